/*
 * Stateless shared RxJava mapping function that turns each emitted Integer into the result of
 * DCLifecycleManager.resolveInstance; a non-Integer emission fails with ClassCastException.
 */
package ru.zalvero.ng.engine.manager;

final class IntegerMapFunction implements rx.functions.Func1 {

    private static final IntegerMapFunction INSTANCE = new IntegerMapFunction();

    private IntegerMapFunction() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return DCLifecycleManager.resolveInstance((Integer) o);
    }
}
