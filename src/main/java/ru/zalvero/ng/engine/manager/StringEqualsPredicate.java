/*
 * Predicate matching strings equal to the value given at creation; a null input tests false, and a
 * non-String input throws ClassCastException.
 */
package ru.zalvero.ng.engine.manager;

import com.annimon.stream.function.Predicate;

final class StringEqualsPredicate implements Predicate {

    private final String value;

    private StringEqualsPredicate(String value) {
        this.value = value;
    }

    public static Predicate of(String value) {
        return new StringEqualsPredicate(value);
    }

    @Override
    public boolean test(Object other) {
        return value.equals((String) other);
    }

}
