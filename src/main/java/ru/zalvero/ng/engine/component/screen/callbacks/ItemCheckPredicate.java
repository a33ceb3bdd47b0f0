package ru.zalvero.ng.engine.component.screen.callbacks;

import ru.zalvero.database.object.ViewComponentObject;

/**
 * Item Check Predicate
 */

final class ItemCheckPredicate implements com.annimon.stream.function.Predicate {

    private static final ItemCheckPredicate INSTANCE = new ItemCheckPredicate();

    private ItemCheckPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object viewComponentObject) {
        // Delegates to TemplateScreenComponent.isFilterList; any input other than a ViewComponentObject
        // throws ClassCastException.
        return TemplateScreenComponent.isFilterList((ViewComponentObject) viewComponentObject);
    }
}
