package reflect

import java.lang.reflect.Method

/**
 * Reflection helper for `Throwable.addSuppressed`.
 *
 * Callers should treat [addSuppressedMethod] as a nullable capability.
 */
internal object ThrowableSuppression {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        // methods includes inherited public members only.
        val throwableMethods = Throwable::class.java.methods
        // Null when the runtime has no public addSuppressed(Throwable); callers must check before
        // invoking.
        addSuppressedMethod = throwableMethods
            .firstOrNull { m ->
                m.name == "addSuppressed" &&
                    m.parameterTypes.size == 1 &&
                    m.parameterTypes[0] == Throwable::class.java
            }
        // getSuppressed is looked up as well, but the result is not kept.
        throwableMethods.firstOrNull { m -> m.name == "getSuppressed" }
    }
}
