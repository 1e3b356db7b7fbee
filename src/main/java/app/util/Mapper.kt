package app.util

/** Small mapping lambdas chosen by kind: 11 writes a byte as two lowercase hex digits. */
class Mapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        11 -> "%02x".format(value as Byte)
        else -> value
    }
}
