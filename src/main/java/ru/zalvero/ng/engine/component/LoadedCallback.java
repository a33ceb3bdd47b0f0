/*
 * Hands a load result to the collection's onLoaded, casting the raw Rx value to a list of
 * entities; a value that is not a List fails with ClassCastException.
 */
package ru.zalvero.ng.engine.component;

import java.util.List;

import ru.zalvero.database.object.EntityObject;
import rx.functions.Action1;

final class LoadedCallback implements Action1 {
    private final DCCollectionComponent component;

    private LoadedCallback(DCCollectionComponent component) {
        this.component = component;
    }

    public static Action1 create(DCCollectionComponent component) {
        return new LoadedCallback(component);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void call(Object result) {
        component.onLoaded((List<EntityObject>) result);
    }
}
