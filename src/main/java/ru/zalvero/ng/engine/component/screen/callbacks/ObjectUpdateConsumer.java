/*
 * Adds each ViewComponentObject passed to accept to the single DCRegion given to create, so a
 * stream of components is collected into that region; other argument types throw
 * ClassCastException.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import ru.zalvero.database.object.DCRegion;
import ru.zalvero.database.object.ViewComponentObject;

/**
 * Object Update Consumer
 */

final class ObjectUpdateConsumer implements com.annimon.stream.function.Consumer {

    private final DCRegion target;

    private ObjectUpdateConsumer(DCRegion dcRegion) {
        this.target = dcRegion;
    }

    public static com.annimon.stream.function.Consumer create(DCRegion dcRegion) {
        return new ObjectUpdateConsumer(dcRegion);
    }

    @Override
    public void accept(Object viewComponentObject) {
        target.addViewComponent((ViewComponentObject) viewComponentObject);
    }
}
