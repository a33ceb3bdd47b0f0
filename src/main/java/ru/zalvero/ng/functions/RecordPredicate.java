/*
 * Stateless predicate returning EntityParser.matchesRecord for a Block input; the shared instance
 * is reused since it holds no state.
 */
package ru.zalvero.ng.functions;

final class RecordPredicate implements com.annimon.stream.function.Predicate {
    private static final RecordPredicate INSTANCE = new RecordPredicate();

    private RecordPredicate() {}

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.matchesRecord((ru.zalvero.database.model.Block) input);
    }
}
