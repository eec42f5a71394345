/*
 * Follows the same three-state sequence as ContextualCoroutine, but built on the restricted base
 * class, which takes no context and keeps an empty one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class StartCoroutine(
    private val receiver: Any?,
    completion: Continuation<Any?>,
    private val block: (Any?, Continuation<Any?>) -> Any?
) : RestrictedContinuationImpl(completion) {

    // 0: not started, 1: block invoked, 2: completed
    private var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (state) {
            0 -> {
                state = 1
                result.getOrThrow()
                // If the block suspends, it later resumes this object, which lands in state 1 with
                // the block's outcome.
                block(receiver, this)
            }
            1 -> {
                state = 2
                // getOrThrow turns a failed outcome back into a thrown exception.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
