/*
 * Stream Consumer that hands each element, cast to Location, to EntityParser.addLocation with the
 * Block fixed at creation; a non-Location element throws ClassCastException.
 */
package ru.zalvero.ng.functions;

import com.annimon.stream.function.Consumer;

import ru.zalvero.database.model.Block;
import ru.zalvero.database.model.Location;

final class ActionConsumer implements Consumer {
    private final Block target;

    private ActionConsumer(Block target) {
        this.target = target;
    }

    public static Consumer create(Block target) {
        return new ActionConsumer(target);
    }

    @Override
    public void accept(Object o) {
        EntityParser.addLocation(target, (Location) o);
    }
}
