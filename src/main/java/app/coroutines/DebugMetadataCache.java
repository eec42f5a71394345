/*
 * Keeps one static, assignable MethodHolder slot, each holder grouping three reflected Method
 * handles, plus a shared EMPTY holder whose handles are all null.
 */
package app.coroutines;

import java.lang.reflect.Method;

/**
 * Holds a set of reflected methods.
 */
public final class DebugMetadataCache {

    /**
     * Null until some code assigns it; shared by every caller of the class.
     */
    public static MethodHolder cache;

    /* Entry without any methods. */
    public static final MethodHolder EMPTY = new MethodHolder(null, null, null);

    public static final class MethodHolder {

        public final Method getModule;
        public final Method getLabel;
        public final Method getLineNumber;

        public MethodHolder(Method getModule, Method getLabel, Method getLineNumber) {
            this.getModule = getModule;
            this.getLabel = getLabel;
            this.getLineNumber = getLineNumber;
        }
    }
}
