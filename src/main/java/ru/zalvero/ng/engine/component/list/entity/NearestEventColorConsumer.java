/*
 * Adapts a stream Consumer to a nearest-event row: the accepted value is cast to Integer and
 * applied through setColor. setColor still greys the row when the event is finished and not
 * current.
 */
package ru.zalvero.ng.engine.component.list.entity;

final class NearestEventColorConsumer implements com.annimon.stream.function.Consumer {
    private final NearestEventComponent component;

    private NearestEventColorConsumer(final NearestEventComponent component) {
        this.component = component;
    }

    public static com.annimon.stream.function.Consumer create(final NearestEventComponent component) {
        return new NearestEventColorConsumer(component);
    }

    @Override
    public void accept(final Object userColor) {
        component.setColor((Integer) userColor);
    }
}
