package unit

/**
 * Density that converts between Sp and other units through [converter].
 */
internal data class DensityWithConverter(
    val density: Float,
    val fontScale: Float,
    val converter: X0.a_2
) : W0.b_2 {
    // 4294967296L is the Sp unit type.
    override fun I(f: Float): Long {
        // Packs the Sp unit type with the converted value.
        return c3.b_2.d0(4294967296L, converter.a(f))
    }

    override fun f(): Float = density

    override fun k0(l: Long): Float {
        // Any packed unit type other than Sp throws IllegalStateException.
        check(W0.n_2.a(W0.m_2.b(l), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.b(W0.m_2.c(l))
    }

    override fun v(): Float = fontScale
}
