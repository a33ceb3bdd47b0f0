/*
 * Consumer bound to one EntityObject that adds each DCParamObject it receives through addParam, so
 * every consumed param accumulates on that entity.
 */
package ru.zalvero.ng.functions;

import ru.zalvero.database.object.DCParamObject;
import ru.zalvero.database.object.EntityObject;

final class ParamConsumer implements com.annimon.stream.function.Consumer {
    private final EntityObject target;

    private ParamConsumer(EntityObject target) {
        this.target = target;
    }

    public static com.annimon.stream.function.Consumer create(EntityObject entity) {
        return new ParamConsumer(entity);
    }

    @Override
    public void accept(Object input) {
        // A non-DCParamObject input fails this cast with ClassCastException.
        target.addParam((DCParamObject) input);
    }
}
