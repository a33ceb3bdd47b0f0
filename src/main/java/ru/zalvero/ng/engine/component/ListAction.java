/*
 * A raw Rx action bound to one key. Each call casts its argument to a List and passes it, with the
 * key, to DCCollectionComponent.onKeyedListLoaded.
 */
package ru.zalvero.ng.engine.component;

import java.util.List;

import rx.functions.Action1;

final class ListAction implements Action1 {

    private final String key;

    private ListAction(final String key) {
        this.key = key;
    }

    public static Action1 create(final String key) {
        return new ListAction(key);
    }

    @Override
    public void call(final Object objects) {
        DCCollectionComponent.onKeyedListLoaded(key, (List) objects);
    }
}
