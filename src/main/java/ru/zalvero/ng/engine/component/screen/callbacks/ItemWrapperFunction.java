/*
 * Shared, stateless function that wraps each EntityObject in a new ViewComponentObject.
 * SectionListMapper uses it to turn a section's entities into the list rows that follow the
 * optional header.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.function.Function;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;

final class ItemWrapperFunction implements Function {
    private static final ItemWrapperFunction INSTANCE = new ItemWrapperFunction();

    private ItemWrapperFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return new ViewComponentObject((EntityObject) o);
    }
}
