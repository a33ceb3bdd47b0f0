package ru.zalvero.ng.engine.component.list.entity;

final class NearestEventTimerAction implements rx.b.b {
    private final NearestEventComponent component;

    private NearestEventTimerAction(final NearestEventComponent component) {
        this.component = component;
    }

    public static rx.b.b create(final NearestEventComponent component) {
        return new NearestEventTimerAction(component);
    }

    @Override
    public void call(final Object aLong) {
        component.refresh();
    }
}
