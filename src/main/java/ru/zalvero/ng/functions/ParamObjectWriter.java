/*
 * Consumer bound to one DCScreenComponentObject. Each input is cast to DCParamObject and added
 * through addParam, so a stream of params is gathered into the same object in order. An input of
 * another type throws ClassCastException and stops the pass at that element.
 */
package ru.zalvero.ng.functions;

import ru.zalvero.database.object.DCParamObject;

final class ParamObjectWriter implements com.annimon.stream.function.Consumer {
    private final ru.zalvero.database.object.DCScreenComponentObject store;

    private ParamObjectWriter(ru.zalvero.database.object.DCScreenComponentObject store) {
        this.store = store;
    }

    public static com.annimon.stream.function.Consumer of(ru.zalvero.database.object.DCScreenComponentObject dcScreenComponentObject) {
        return new ParamObjectWriter(dcScreenComponentObject);
    }

    @Override
    public void accept(Object input) {
        store.addParam((DCParamObject) input);
    }
}
