/*
 * Stateless shared predicate that keeps a ListComponent exactly when ActionHandler.isEntryVisible
 * returns true for it; the cast makes other inputs throw ClassCastException.
 */
package ru.zalvero.ng.engine.manager;

import com.annimon.stream.function.Predicate;

import ru.zalvero.ng.engine.component.list.event.ListComponent;

final class ListEntryPredicate implements Predicate {

    private static final ListEntryPredicate INSTANCE = new ListEntryPredicate();

    private ListEntryPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object componentModel) {
        return ActionHandler.isEntryVisible((ListComponent) componentModel);
    }

}
