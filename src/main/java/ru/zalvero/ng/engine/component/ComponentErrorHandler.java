/*
 * RxJava error callback that binds a DCCollectionComponent and a key, so an error reaching call is
 * passed with both to the static DCCollectionComponent.handleError.
 */
package ru.zalvero.ng.engine.component;

import rx.functions.Action1;

final class ComponentErrorHandler implements Action1<Throwable> {

    private final DCCollectionComponent component;
    private final String key;

    private ComponentErrorHandler(DCCollectionComponent component, String key) {
        this.component = component;
        this.key = key;
    }

    public static Action1<Throwable> create(DCCollectionComponent component, String key) {
        return new ComponentErrorHandler(component, key);
    }

    @Override
    public void call(Throwable throwable) {
        DCCollectionComponent.handleError(component, key, throwable);
    }
}
