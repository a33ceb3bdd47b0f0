package ru.zalvero.ng.functions;

import java.util.Collection;

final class CollectionPredicate implements com.a.a.a.i {
    private static final CollectionPredicate instance = new CollectionPredicate();

    private CollectionPredicate() {
    }

    public static com.a.a.a.i getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object input) {
        // The input must be a Collection; a plain Iterable or a Map throws ClassCastException
        // here.
        return EntityParser.isNotEmptyCollection((Collection) input);
    }
}
