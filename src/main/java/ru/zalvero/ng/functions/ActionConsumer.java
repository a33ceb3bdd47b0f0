package ru.zalvero.ng.functions;

import com.a.a.a.c;

import ru.zalvero.database.model.Block;
import ru.zalvero.database.model.Location;

/**
 * Hands each Location to EntityParser.addLocation for the Block fixed at creation.
 */
final class ActionConsumer implements c {
    private final Block target;

    private ActionConsumer(Block target) {
        this.target = target;
    }

    public static c create(Block target) {
        return new ActionConsumer(target);
    }

    @Override
    public void accept(Object o) {
        EntityParser.addLocation(target, (Location) o);
    }
}
