/*
 * Predicate that holds a region name and matches a DCRegion whose name equals it exactly.
 * findChildrenNamed builds one for each lookup and keeps only the first match.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.function.Predicate;

import ru.zalvero.database.object.DCRegion;

final class NameMatchPredicate implements Predicate {
    private final String name;

    private NameMatchPredicate(String name) {
        this.name = name;
    }

    public static Predicate of(String name) {
        return new NameMatchPredicate(name);
    }

    @Override
    public boolean test(Object t) {
        return name.equals(((DCRegion) t).getName());
    }
}
