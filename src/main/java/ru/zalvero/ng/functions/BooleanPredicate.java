/*
 * Stateless Predicate that casts each input to DataItemHolder and keeps it only when
 * EntityParser.isHolderValid returns true. getInstance always returns the single eagerly built
 * instance.
 */
package ru.zalvero.ng.functions;

final class BooleanPredicate implements com.annimon.stream.function.Predicate {
    private static final BooleanPredicate instance = new BooleanPredicate();

    private BooleanPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.isHolderValid((ru.zalvero.database.model.DataItemHolder) input);
    }
}
