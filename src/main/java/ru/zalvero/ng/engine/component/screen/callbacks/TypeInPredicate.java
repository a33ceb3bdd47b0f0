/*
 * Predicate that holds a list of type names and matches a ViewComponentObject whose type is in
 * that list. hasAnyTypeIn uses it for both the plain-layout list and the sponsor-excluded list.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.function.Predicate;

import java.util.List;

import ru.zalvero.database.object.ViewComponentObject;

final class TypeInPredicate implements Predicate {
    private final List types;

    private TypeInPredicate(List types) {
        this.types = types;
    }

    public static Predicate of(List types) {
        return new TypeInPredicate(types);
    }

    @Override
    public boolean test(Object value) {
        return types.contains(((ViewComponentObject) value).getType());
    }
}
