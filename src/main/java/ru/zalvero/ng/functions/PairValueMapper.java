package ru.zalvero.ng.functions;

import android.util.Pair;

final class PairValueMapper implements com.a.a.a.d {
    private static final PairValueMapper instance = new PairValueMapper();

    private PairValueMapper() {
    }

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        // The input must be an android.util.Pair; other types throw ClassCastException.
        return EntityParser.valueOfPair((Pair) input);
    }
}
