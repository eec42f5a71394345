/*
 * Continuation base bound to EmptyCoroutineContext: getContext returns it unconditionally, and the
 * constructor rejects any completion running in another context.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/**
 * Base class of continuations with restricted suspension; they only run in the empty context.
 */
public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {

    public RestrictedContinuationImpl(Continuation<Object> completion) {
        super(completion);
        // A null completion is accepted without a check, while a non-null one must report the
        // EmptyCoroutineContext instance itself, compared by reference.
        if (completion != null) {
            if (completion.getContext() == EmptyCoroutineContext.INSTANCE) {
                return;
            }
            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
