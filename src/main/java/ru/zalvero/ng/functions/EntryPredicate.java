package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryPredicate implements com.a.a.a.i {
    /**
     * Uses isPresentEntry, not the isValidEntry check that EntryFilter applies.
     */
    private static final EntryPredicate instance = new EntryPredicate();

    private EntryPredicate() {
    }

    public static com.a.a.a.i getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.isPresentEntry((Map.Entry) input);
    }
}
