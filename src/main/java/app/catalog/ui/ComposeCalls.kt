/*
 * Wraps four Compose library calls as plain static methods with ordinary names. Text forwards
 * every argument to material3 Text, turning a null modifier into Modifier and a null style into
 * the current LocalTextStyle. The modifier helpers take sizes as plain floats and convert them to
 * dp.
 */
package app.catalog.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Library calls the lowered Java code makes whose JVM names carry value-class mangling
 * (Text--4IGK_g, padding-VpY3zN4, clickable-XHw0xAI, size-3ABfNKs), which javac cannot name.
 */
object ComposeCalls {

    /** material3 Text with the same parameters, defaults and flags as the library's. */
    @JvmStatic
    @JvmName("Text")
    @Composable
    fun Text(
        text: String,
        modifier: Modifier? = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle? = LocalTextStyle.current,
    ) {
        // Only the nullable modifier and style are mapped back to library defaults. The other
        // nullable parameters go through as null.
        androidx.compose.material3.Text(
            text, modifier ?: Modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
            textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
            style ?: LocalTextStyle.current,
        )
    }

    /**
     * Floats are read as dp. Example: padding(m, 16f, 8f) equals m.padding(horizontal = 16.dp,
     * vertical = 8.dp).
     */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /**
     * Uses clickable's defaults: enabled, with no label or role.
     */
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    /**
     * Sets width and height to one value, so size(m, 24f) gives a 24.dp square.
     */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
