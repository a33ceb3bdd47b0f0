/*
 * Predicate used by MenuType.fromString: it accepts a DCInstance.MenuType whose name equals the
 * expected string ignoring case, so "no_menu" matches NO_MENU and a null expected matches nothing.
 */
package ru.zalvero.ng.model.server;

import com.annimon.stream.function.Predicate;

final class MenuTypeMatcher implements Predicate {

    private final String expected;

    private MenuTypeMatcher(String expected) {
        this.expected = expected;
    }

    public static Predicate of(String expected) {
        return new MenuTypeMatcher(expected);
    }

    @Override
    public boolean test(Object o) {
        return ((DCInstance.MenuType) o).toString().equalsIgnoreCase(expected);
    }
}
