/*
 * Predicate holding a fixed name string. Each input is cast to Location and tested by
 * EntityParser.isNameMatching(name, location), with the same name applied to every element.
 */
package ru.zalvero.ng.functions;

final class StringEntityPredicate implements com.annimon.stream.function.Predicate {
    private final String name;

    private StringEntityPredicate(String name) {
        this.name = name;
    }

    public static com.annimon.stream.function.Predicate of(String s) {
        return new StringEntityPredicate(s);
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.isNameMatching(name, (ru.zalvero.database.model.Location) input);
    }
}
