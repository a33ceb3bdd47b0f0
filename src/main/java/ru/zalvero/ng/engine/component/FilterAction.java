package ru.zalvero.ng.engine.component;

import com.a.a.a.c;

import ru.zalvero.database.object.filter.FilterObject;

final class FilterAction implements c<Object> {

    private final DCCollectionComponent component;

    private FilterAction(final DCCollectionComponent component) {
        this.component = component;
    }

    public static c<Object> create(final DCCollectionComponent component) {
        return new FilterAction(component);
    }

    @Override
    public void accept(final Object object) {
        component.applyFilter((FilterObject) object);
    }
}
