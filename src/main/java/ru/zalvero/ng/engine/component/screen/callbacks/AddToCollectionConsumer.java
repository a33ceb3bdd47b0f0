/*
 * Consumer that takes a DCRegion and runs an ObjectUpdateConsumer built from that region over each
 * element of the collection it captured when it was created. TemplateScreenComponent.addItemsTo
 * passes it to Optional.ifPresent, so nothing happens when no region matched.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.Stream;

import java.util.Collection;

import ru.zalvero.database.object.DCRegion;

final class AddToCollectionConsumer implements Consumer {
    private final Collection target;

    private AddToCollectionConsumer(Collection target) {
        this.target = target;
    }

    public static Consumer of(Collection target) {
        return new AddToCollectionConsumer(target);
    }

    @Override
    public void accept(Object value) {
        Stream.of(target)
                .forEach(ObjectUpdateConsumer.create((DCRegion) value));
    }
}
