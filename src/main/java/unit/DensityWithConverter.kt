/*
 * Implements Density with a fixed density and font scale, but routes Dp and Sp conversions through
 * the converter, so nonlinear font scaling applies.
 */
package unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/**
 * Density that converts between Sp and other units through [converter].
 */
internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {
    override fun Dp.toSp(): TextUnit {
        return TextUnit(converter.convertDpToSp(value), TextUnitType.Sp)
    }

    override fun TextUnit.toDp(): Dp {
        // Any other unit type, such as Em or Unspecified, throws IllegalStateException.
        check(type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return Dp(converter.convertSpToDp(value))
    }
}
