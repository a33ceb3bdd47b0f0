/*
 * Consumer that binds one ActionObject at creation and, for each ListComponent it accepts, calls
 * ActionHandler.handleEntry with that same action, so one action runs against many entries.
 */
package ru.zalvero.ng.engine.manager;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.ng.engine.component.list.event.ListComponent;

final class ObjectEntryConsumer implements com.annimon.stream.function.Consumer {

    private final ActionObject dbObject;

    private ObjectEntryConsumer(ActionObject dbObject) {
        this.dbObject = dbObject;
    }

    public static com.annimon.stream.function.Consumer of(ActionObject dbObject) {
        return new ObjectEntryConsumer(dbObject);
    }

    @Override
    public void accept(Object componentModel) {
        ActionHandler.handleEntry(dbObject, (ListComponent) componentModel);
    }

}
