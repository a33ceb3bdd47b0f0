/*
 * Matches a DCRegion whose name equals the given one. ScreenBuilder.addGroup uses it to skip names
 * already present and checks the name for null before building it.
 */
package ru.zalvero.ng.navigation;

import ru.zalvero.database.object.DCRegion;

final class GroupNameEqualsPredicate implements com.annimon.stream.function.Predicate {
    private final String name;

    private GroupNameEqualsPredicate(String name) {
        this.name = name;
    }

    public static com.annimon.stream.function.Predicate of(String name) {
        return new GroupNameEqualsPredicate(name);
    }

    @Override
    public boolean test(Object o) {
        return name.equals(((DCRegion) o).getName());
    }
}
