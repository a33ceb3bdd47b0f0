package ru.zalvero.ng.functions;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class RecordFilter implements com.a.a.a.i {
    private static final RecordFilter INSTANCE = new RecordFilter();

    private RecordFilter() {}

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        // Input must be a Block, or the cast throws ClassCastException.
        return EntityParser.matchesBlock((ru.zalvero.database.model.Block) input);
    }
}
