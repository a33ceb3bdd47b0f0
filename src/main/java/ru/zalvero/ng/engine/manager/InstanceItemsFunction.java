/*
 * Rx mapping step that turns a DCInstance into the entities EntityParser.parseEntities reads from
 * its data under the key given at creation.
 */
package ru.zalvero.ng.engine.manager;

import ru.zalvero.ng.model.server.DCInstance;
import ru.zalvero.ng.functions.EntityParser;

import rx.functions.Func1;

final class InstanceItemsFunction implements Func1 {

    private final String value;

    private InstanceItemsFunction(String value) {
        this.value = value;
    }

    public static Func1 of(String value) {
        return new InstanceItemsFunction(value);
    }

    @Override
    public Object call(Object item) {
        DCInstance instance = (DCInstance) item;
        // Throwing here instead of parsing null data makes the Observable that maps with this
        // function end in an error.
        if (instance.data == null) {
            throw new DCInstance.NoDataException();
        }
        return new EntityParser().parseEntities(instance.data, value);
    }

}
