package ru.zalvero.ng.engine.component.list.entity;

final class NearestEventColorConsumer implements com.a.a.a.c {
    private final NearestEventComponent component;

    private NearestEventColorConsumer(final NearestEventComponent component) {
        this.component = component;
    }

    public static com.a.a.a.c create(final NearestEventComponent component) {
        return new NearestEventColorConsumer(component);
    }

    @Override
    public void accept(final Object userColor) {
        component.setColor((Integer) userColor);
    }
}
