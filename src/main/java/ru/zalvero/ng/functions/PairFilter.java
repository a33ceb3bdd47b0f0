/*
 * Stateless predicate returning EntityParser.isPairValid for an android.util.Pair input; the one
 * shared instance is reused.
 */
package ru.zalvero.ng.functions;

import android.util.Pair;

final class PairFilter implements com.annimon.stream.function.Predicate {
    private static final PairFilter INSTANCE = new PairFilter();

    private PairFilter() {}

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.isPairValid((Pair) input);
    }
}
