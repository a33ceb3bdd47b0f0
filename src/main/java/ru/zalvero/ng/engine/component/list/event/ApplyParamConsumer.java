/*
 * Adds one fixed DCParamObject to each ComponentObject it receives; setItems passes every row's
 * data through it, so each row gets the current-time indicator param.
 */
package ru.zalvero.ng.engine.component.list.event;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCParamObject;

final class ApplyParamConsumer implements com.annimon.stream.function.Consumer {

    private final DCParamObject param;

    private ApplyParamConsumer(DCParamObject param) { this.param = param; }

    public static com.annimon.stream.function.Consumer of(DCParamObject param) { return new ApplyParamConsumer(param); }

    @Override public void accept(Object o) { ((ComponentObject) o).addParam(param); }
}
