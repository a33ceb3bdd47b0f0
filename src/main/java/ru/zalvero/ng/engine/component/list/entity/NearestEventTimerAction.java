/*
 * Rx action run on each interval tick. It ignores the tick count and calls the component's
 * refresh, which does nothing until the row is bound and attached.
 */
package ru.zalvero.ng.engine.component.list.entity;

final class NearestEventTimerAction implements rx.functions.Action1 {
    private final NearestEventComponent component;

    private NearestEventTimerAction(final NearestEventComponent component) {
        this.component = component;
    }

    public static rx.functions.Action1 create(final NearestEventComponent component) {
        return new NearestEventTimerAction(component);
    }

    @Override
    public void call(final Object aLong) {
        component.refresh();
    }
}
