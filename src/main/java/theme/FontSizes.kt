package theme

/** Font sizes as lowered code passes them: the packed value of a TextUnit in sp (unit type 1 in the high word). */
object FontSizes {
    private fun sp(value: Float): Long = 0x1_0000_0000L or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL)

    @JvmField val caption: Long = sp(13f)
    @JvmField val body: Long = sp(15f)
    @JvmField val cardTitle: Long = sp(16f)
    @JvmField val heading: Long = sp(20f)
    @JvmField val title: Long = sp(22f)
    @JvmField val price: Long = sp(17f)
}
