/*
 * Matches a DCRegion whose name equals the given one; ScreenBuilder.findGroup uses it to pick the
 * first region that receives a block.
 */
package ru.zalvero.ng.navigation;

import ru.zalvero.database.object.DCRegion;

final class GroupNameFindPredicate implements com.annimon.stream.function.Predicate {
    private final String name;

    private GroupNameFindPredicate(String name) {
        this.name = name;
    }

    public static com.annimon.stream.function.Predicate of(String name) {
        return new GroupNameFindPredicate(name);
    }

    @Override
    public boolean test(Object o) {
        return name.equals(((DCRegion) o).getName());
    }
}
