package app.apartment.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.catalog.AppStyle
import app.catalog.AppTextColors
import app.catalog.AppTextSizes

object AppUtils {

    /** Reached only through ButtonLambdas (AccountFieldLambdas kind 15), which nothing shows; the code says no more of it. */
    @JvmStatic
    @Composable
    fun render() {
    }

    /** A label on the left and its value on the right (the cabinet's deal summary). */
    @JvmStatic
    @Composable
    fun InfoRow(title: String, text: String) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(title, Modifier.weight(1f), color = AppTextColors.secondary, fontSize = AppTextSizes.body)
            Text(
                text,
                Modifier.weight(1f),
                color = AppStyle.textPrimary,
                fontSize = AppTextSizes.body,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.End
            )
        }
    }

    /** Reached only through ComposeScreenStep mode 3, which nothing shows; the code says no more of it. */
    @JvmStatic
    @Composable
    fun ContractSection(@Suppress("UNUSED_PARAMETER") action: () -> Unit) {
    }

    /** Reached only through ScreenDispatchHandler tag 3, which nothing shows; the code says no more of it. */
    @JvmStatic
    @Composable
    fun HowItWorksSection() {
    }
}
