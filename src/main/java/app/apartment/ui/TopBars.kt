package app.apartment.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

object TopBars {

    /** The back arrow of a top bar. */
    @JvmStatic
    @Composable
    fun BackButton(onClick: () -> Unit) {
        IconButton(onClick = onClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") }
    }
}
