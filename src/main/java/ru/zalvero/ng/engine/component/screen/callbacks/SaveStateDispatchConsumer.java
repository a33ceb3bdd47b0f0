/*
 * Consumer that captures the outgoing Bundle and calls onSaveInstanceState with that same bundle
 * on every BaseComponent. All composites therefore write their state into one shared object.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import android.os.Bundle;

import com.annimon.stream.function.Consumer;

import ru.zalvero.ng.engine.component.BaseComponent;

final class SaveStateDispatchConsumer implements Consumer {
    private final Bundle bundle;

    private SaveStateDispatchConsumer(Bundle bundle) {
        this.bundle = bundle;
    }

    public static Consumer of(Bundle bundle) {
        return new SaveStateDispatchConsumer(bundle);
    }

    @Override
    public void accept(Object value) {
        ((BaseComponent) value).onSaveInstanceState(bundle);
    }
}
