/*
 * Adapts a DCCollectionComponent into a stream Consumer. Each accepted object is cast to
 * FilterObject and passed to the component's applyFilter, so an object of any other type fails the
 * cast.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Consumer;

import ru.zalvero.database.object.filter.FilterObject;

final class FilterAction implements Consumer<Object> {

    private final DCCollectionComponent component;

    private FilterAction(final DCCollectionComponent component) {
        this.component = component;
    }

    public static Consumer<Object> create(final DCCollectionComponent component) {
        return new FilterAction(component);
    }

    @Override
    public void accept(final Object object) {
        component.applyFilter((FilterObject) object);
    }
}
