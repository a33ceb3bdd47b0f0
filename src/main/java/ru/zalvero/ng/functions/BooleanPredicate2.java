/*
 * Stateless Predicate that casts each input to DataItemHolder and tests it with
 * EntityParser.isHolderPresent. getInstance always returns the one shared instance, so no state is
 * carried between calls.
 */
package ru.zalvero.ng.functions;

final class BooleanPredicate2 implements com.annimon.stream.function.Predicate {
    private static final BooleanPredicate2 instance = new BooleanPredicate2();

    private BooleanPredicate2() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.isHolderPresent((ru.zalvero.database.model.DataItemHolder) input);
    }
}
