/*
 * Base continuation that carries a coroutine context fixed at construction. The intercepted field
 * holds the wrapper an interceptor made for this continuation. releaseIntercepted passes that
 * wrapper back to the context's ContinuationInterceptor, unless the field is unset or points to
 * this object, and then overwrites the field with the CompletedContinuation sentinel.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

/**
 * Continuation with its own context. When released, its intercepted continuation is handed back
 * to the context's interceptor.
 */
public abstract class ContinuationImpl extends BaseContinuationImpl {

    /**
     * Returned unchanged by getContext and used to look up the interceptor when releasing.
     */
    public final CoroutineContext context;

    public transient Continuation<Object> intercepted;

    public ContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public final void releaseIntercepted() {
        Continuation<Object> interceptedContinuation = this.intercepted;
        // A null field means nothing was intercepted, and self means no separate wrapper exists,
        // so neither is handed back.
        if (interceptedContinuation != null && interceptedContinuation != this) {
            this.context.get(ContinuationInterceptor.Key).releaseInterceptedContinuation(interceptedContinuation);
        }
        // Set on every call, so the field no longer refers to the released wrapper.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }
}
