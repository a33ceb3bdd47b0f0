package ru.zalvero.ng.functions;

final class BooleanPredicate implements com.a.a.a.i {
    private static final BooleanPredicate instance = new BooleanPredicate();

    private BooleanPredicate() {
    }

    public static com.a.a.a.i getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object input) {
        // Calls isHolderValid, while BooleanPredicate2 calls isHolderPresent on the same input
        // type.
        return EntityParser.isHolderValid((ru.zalvero.database.model.DataItemHolder) input);
    }
}
