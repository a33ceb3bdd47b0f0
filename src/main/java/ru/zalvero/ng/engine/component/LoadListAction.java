/*
 * An Rx action that holds a component and a name. Each call casts the emitted value to a List and
 * passes all three to the static DCCollectionComponent.onListLoaded, so the component need not
 * expose an instance callback.
 */
package ru.zalvero.ng.engine.component;

import java.util.List;

import rx.functions.Action1;

final class LoadListAction implements Action1<Object> {

    private final DCCollectionComponent component;
    private final String name;

    private LoadListAction(final DCCollectionComponent component, final String name) {
        this.component = component;
        this.name = name;
    }

    public static Action1<Object> create(final DCCollectionComponent component, final String name) {
        return new LoadListAction(component, name);
    }

    @Override
    public void call(final Object objectEntityList) {
        DCCollectionComponent.onListLoaded(component, name, (List) objectEntityList);
    }
}
