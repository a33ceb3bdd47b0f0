package ru.zalvero.ng.engine.component.screen.callbacks;

import com.a.a.a.c;
import com.a.a.m;

import java.util.Collection;

import ru.zalvero.database.object.DCRegion;

/**
 * For a given DCRegion, passes each component in the target collection to ObjectUpdateConsumer
 * created for that region.
 */
final class AddToCollectionConsumer implements c {
    private final Collection target;

    private AddToCollectionConsumer(Collection target) {
        this.target = target;
    }

    public static c of(Collection target) {
        return new AddToCollectionConsumer(target);
    }

    @Override
    public void accept(Object value) {
        m.a(target)
                .c(ObjectUpdateConsumer.create((DCRegion) value));
    }
}
