/*
 * Stream filter bound to one ComponentObject. test casts each element to DCScreenComponentObject
 * and asks ScreenActivity.isSameComponent whether it matches the captured item, so each item needs
 * its own instance.
 */
package ru.zalvero.ui.activity;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCScreenComponentObject;

final class ItemMatchPredicate implements com.annimon.stream.function.Predicate {

    private final ComponentObject item;

    private ItemMatchPredicate(ComponentObject item) {
        this.item = item;
    }

    public static com.annimon.stream.function.Predicate create(ComponentObject item) {
        return new ItemMatchPredicate(item);
    }

    @Override
    public boolean test(Object value) {
        return ScreenActivity.isSameComponent(item, (DCScreenComponentObject) value);
    }
}
