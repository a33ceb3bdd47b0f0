/*
 * Predicate used by ApplicationState.fromString: it accepts a DCInstance.ApplicationState whose
 * name equals the expected string ignoring case, so "Production" matches PRODUCTION.
 */
package ru.zalvero.ng.model.server;

import com.annimon.stream.function.Predicate;

final class ApplicationStateMatcher implements Predicate {

    private final String expected;

    private ApplicationStateMatcher(String expected) {
        this.expected = expected;
    }

    public static Predicate of(String expected) {
        return new ApplicationStateMatcher(expected);
    }

    @Override
    public boolean test(Object o) {
        return ((DCInstance.ApplicationState) o).toString().equalsIgnoreCase(expected);
    }
}
