/*
 * Suspending lambda base built on the restricted continuation that reports a fixed arity of 2
 * through FunctionBase.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * Restricted suspending lambda with an arity of 2.
 */
public abstract class LambdaImpl extends RestrictedContinuationImpl implements FunctionBase<Object> {

    public LambdaImpl(Continuation<Object> completion) {
        super(completion);
        this.arity = 2;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    public final int arity;

    private static String renderLambdaToString(FunctionBase<?> lambda) {
        return Reflection.renderLambdaToString(lambda);
    }

    @Override
    public final String toString() {
        // Without a completion, it is printed in lambda form by Kotlin Reflection; otherwise the
        // continuation's own text is used.
        return getCompletion() == null ? renderLambdaToString(this) : super.toString();
    }
}
