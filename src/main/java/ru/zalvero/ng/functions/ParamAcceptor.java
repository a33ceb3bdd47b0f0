/*
 * Consumer bound to one ActionObject that adds each DCParamObject it receives through addParam, so
 * every consumed param accumulates on that action.
 */
package ru.zalvero.ng.functions;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.DCParamObject;

final class ParamAcceptor implements com.annimon.stream.function.Consumer {
    private final ActionObject target;

    private ParamAcceptor(ActionObject target) {
        this.target = target;
    }

    public static com.annimon.stream.function.Consumer create(ActionObject action) {
        return new ParamAcceptor(action);
    }

    @Override
    public void accept(Object input) {
        // A non-DCParamObject input fails this cast with ClassCastException.
        target.addParam((DCParamObject) input);
    }
}
