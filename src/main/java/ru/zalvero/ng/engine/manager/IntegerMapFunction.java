package ru.zalvero.ng.engine.manager;

/**
 * Stateless, so one shared instance. Maps each emitted Integer to the result of resolveInstance.
 */
final class IntegerMapFunction implements rx.b.e {

    private static final IntegerMapFunction INSTANCE = new IntegerMapFunction();

    private IntegerMapFunction() {
    }

    public static rx.b.e instance() {
        return INSTANCE;
    }

    @Override
    public Object bb(Object o) {
        return DCLifecycleManager.resolveInstance((Integer) o);
    }
}
