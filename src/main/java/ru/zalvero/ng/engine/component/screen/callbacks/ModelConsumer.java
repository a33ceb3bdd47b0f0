/*
 * Captures a KeyValue model once and, for each BaseComponent passed to accept, sends the pair to
 * TemplateScreenComponent.deliverEvent; any other argument type fails the cast.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.model.KeyValue;

/**
 * Model Consumer
 */

final class ModelConsumer implements com.annimon.stream.function.Consumer {

    private final KeyValue model;

    private ModelConsumer(KeyValue model) {
        this.model = model;
    }

    public static com.annimon.stream.function.Consumer create(KeyValue keyValue) {
        return new ModelConsumer(keyValue);
    }

    @Override
    public void accept(Object baseComponent) {
        TemplateScreenComponent.deliverEvent(model, (BaseComponent) baseComponent);
    }
}
