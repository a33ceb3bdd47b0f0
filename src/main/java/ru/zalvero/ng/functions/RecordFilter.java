/*
 * Stateless predicate returning EntityParser.matchesBlock for a Block input; the shared instance
 * is reused since it holds no state.
 */
package ru.zalvero.ng.functions;

final class RecordFilter implements com.annimon.stream.function.Predicate {
    private static final RecordFilter INSTANCE = new RecordFilter();

    private RecordFilter() {}

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.matchesBlock((ru.zalvero.database.model.Block) input);
    }
}
