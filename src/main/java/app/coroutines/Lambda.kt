/*
 * Non-suspending lambda base with an arity; toString uses Reflection's lambda rendering when
 * completion is null.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class Lambda(override val arity: Int, completion: Continuation<Any?>?) :
    BaseLambda(completion),
    FunctionBase<Any?> {

    override fun toString(): String = if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
