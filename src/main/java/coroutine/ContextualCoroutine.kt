/*
 * Runs a receiver-taking block as a continuation with its own context. The first resume calls the
 * block with this object as its continuation, and the next resume returns the block's result,
 * which the base class passes on to completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextualCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Any?
) : ContinuationImpl(completion, context) {

    // 0: not started, 1: block invoked, 2: completed
    private var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (state) {
            0 -> {
                state = 1
                // A failure passed to the first resume is rethrown here, so the block never runs.
                result.getOrThrow()
                block(receiver, this)
            }
            1 -> {
                state = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
