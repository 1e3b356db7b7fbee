package text

/** Small text helpers of the deep link and the forms. */
object TextUtils {

    /** The first [maxLength] characters of [text]. */
    @JvmStatic
    fun truncate(text: String, maxLength: Int): String = text.take(maxLength)

    /** [text] without leading and trailing whitespace. */
    @JvmStatic
    fun normalize(text: String): String = text.trim()
}
