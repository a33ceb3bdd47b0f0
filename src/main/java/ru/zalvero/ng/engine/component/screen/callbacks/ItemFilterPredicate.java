/*
 * A stateless Predicate that asks TemplateScreenComponent.isListComponent whether a
 * ViewComponentObject is a list component; it has no fields, so one shared instance is handed out.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import ru.zalvero.database.object.ViewComponentObject;

/**
 * Item Filter Predicate
 */

final class ItemFilterPredicate implements com.annimon.stream.function.Predicate {

    /**
     * Created eagerly when the class loads, so getInstance needs no null check.
     */
    private static final ItemFilterPredicate INSTANCE = new ItemFilterPredicate();

    private ItemFilterPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object viewComponentObject) {
        // Delegates to TemplateScreenComponent.isListComponent; any input other than a ViewComponentObject
        // throws ClassCastException.
        return TemplateScreenComponent.isListComponent((ViewComponentObject) viewComponentObject);
    }
}
