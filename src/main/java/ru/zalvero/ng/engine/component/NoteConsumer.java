/*
 * Stream consumer that hands each EntityObject to IndoorComponent.handleEntity together with the
 * IndoorComponent it was created for.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Consumer;

final class NoteConsumer implements Consumer {

    private final IndoorComponent component;

    private NoteConsumer(final IndoorComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new consumer bound to the given component, unlike the singleton mappers
     * and predicates.
     */
    public static Consumer create(final IndoorComponent component) {
        return new NoteConsumer(component);
    }

    @Override
    public void accept(final Object o) {
        IndoorComponent.handleEntity(this.component, (ru.zalvero.database.object.EntityObject) o);
    }
}
