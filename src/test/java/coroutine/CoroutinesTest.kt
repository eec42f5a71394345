/*
 * Exercises the app's coroutine building blocks with Completion continuations that record the
 * result they receive. StartCoroutine must pass its receiver to the block and forward a later
 * result after the block suspends. A second resume must reach the completion as a failure, and a
 * failed start must reach it without the block running. ContextualCoroutine must run its block in
 * the given context, and the continuation classes must keep their context rules. The suppression
 * gives access to internal coroutine library members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutine

import app.coroutines.ContinuationImpl
import app.coroutines.RestrictedContinuationImpl
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CompletedContinuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class CoroutinesTest {

    /**
     * Keeps only the latest result, so at the second resume the failure replaces the earlier 42.
     */
    private class Completion(override val context: CoroutineContext = EmptyCoroutineContext) : Continuation<Any?> {
        var result: Result<Any?>? = null
        override fun resumeWith(result: Result<Any?>) {
            this.result = result
        }
    }

    @Test
    fun startCoroutineHandsItsResultsToTheCompletion() {
        val direct = Completion()
        StartCoroutine("unit", direct) { receiver, _ -> "$receiver 1" }.resume(Unit)
        assertEquals("unit 1", direct.result!!.getOrThrow())

        var suspended: Continuation<Any?>? = null
        val later = Completion()
        // Returning COROUTINE_SUSPENDED leaves the completion empty; the result arrives only when
        // the saved continuation is resumed.
        StartCoroutine(null, later) { _, continuation -> suspended = continuation; COROUTINE_SUSPENDED }.resume(Unit)
        assertNull(later.result)
        suspended!!.resume(42)
        assertEquals(42, later.result!!.getOrThrow())
        suspended!!.resume(43)
        assertEquals("This coroutine had already completed", later.result!!.exceptionOrNull()!!.message)

        var ran = false
        val failed = Completion()
        // A failure passed to the first resume goes straight to the completion, and the block
        // never runs.
        StartCoroutine(null, failed) { _, _ -> ran = true }.resumeWith(Result.failure(IllegalStateException("refused")))
        assertFalse(ran)
        assertEquals("refused", failed.result!!.exceptionOrNull()!!.message)
    }

    @Test
    fun contextualCoroutineRunsInItsContext() {
        val name = CoroutineName("chapter")
        val done = Completion()
        // The block reads the CoroutineName through its continuation's context and pairs it with
        // the receiver 7.
        ContextualCoroutine(done, name, { receiver, continuation -> continuation.context[CoroutineName] to receiver }, 7).resume(Unit)
        assertEquals(name to 7, done.result!!.getOrThrow())
    }

    @Test
    fun continuationImplsKeepTheirContextRules() {
        var released: Continuation<*>? = null
        // Passes continuations through unchanged and records the one it is asked to release.
        val interceptor = object : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
            override fun <T> interceptContinuation(continuation: Continuation<T>) = continuation
            override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
                released = continuation
            }
        }
        val step = object : ContinuationImpl(null, interceptor) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
        val intercepted = Completion()
        step.intercepted = intercepted
        // Releasing hands the stored intercepted continuation to the context's interceptor, then
        // replaces it with CompletedContinuation.
        step.releaseIntercepted()
        assertSame(intercepted, released)
        assertSame(CompletedContinuation, step.intercepted)

        // Construction fails when the completion's context holds a CoroutineName rather than being
        // empty.
        assertThrows(IllegalArgumentException::class.java) {
            object : RestrictedContinuationImpl(Completion(CoroutineName("other"))) {
                override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
            }
        }
    }
}
