/*
 * Packs a float size into a long: the low 32 bits are the float's raw bits and bit 32 is set. The
 * 0xFFFFFFFF mask stops a negative float's sign from spreading into the high word. Six sizes are
 * kept as static fields.
 */
package theme

/** A size in sp as lowered code passes it: the packed value of a TextUnit (unit type 1 in the high word). */
fun packedSp(value: Float): Long = 0x1_0000_0000L or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL)

/** Font sizes as lowered code passes them ([packedSp]). */
object FontSizes {
    @JvmField val caption: Long = packedSp(13f)
    @JvmField val body: Long = packedSp(15f)
    @JvmField val cardTitle: Long = packedSp(16f)
    @JvmField val heading: Long = packedSp(20f)
    @JvmField val title: Long = packedSp(22f)
    @JvmField val price: Long = packedSp(17f)
}
