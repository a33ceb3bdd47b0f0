/*
 * Consumer that captures one Bundle and calls onCreate with it on each BaseComponent it receives.
 * TemplateScreenComponent.onCreate applies one instance to every composite.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import android.os.Bundle;

import com.annimon.stream.function.Consumer;

import ru.zalvero.ng.engine.component.BaseComponent;

final class CreateDispatchConsumer implements Consumer {
    private final Bundle bundle;

    private CreateDispatchConsumer(Bundle bundle) {
        this.bundle = bundle;
    }

    public static Consumer of(Bundle bundle) {
        return new CreateDispatchConsumer(bundle);
    }

    @Override
    public void accept(Object value) {
        ((BaseComponent) value).onCreate(bundle);
    }
}
