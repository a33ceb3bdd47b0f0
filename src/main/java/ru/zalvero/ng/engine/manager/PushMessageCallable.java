package ru.zalvero.ng.engine.manager;

/**
 * Captures processor, name and value, so that each call() passes the same three to
 * PushProcessor.loadPushEntity.
 */
final class PushMessageCallable implements rx.functions.Func0 {

    private final PushProcessor processor;
    private final String name;
    private final int value;

    private PushMessageCallable(PushProcessor processor, String name, int value) {
        this.processor = processor;
        this.name = name;
        this.value = value;
    }

    public static rx.functions.Func0 create(PushProcessor processor, String name, int value) {
        return new PushMessageCallable(processor, name, value);
    }

    @Override
    public Object call() {
        return PushProcessor.loadPushEntity(processor, name, value);
    }
}
