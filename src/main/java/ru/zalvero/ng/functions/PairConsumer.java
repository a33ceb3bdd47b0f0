package ru.zalvero.ng.functions;

import android.util.Pair;

final class PairConsumer implements com.a.a.a.c {
    /**
     * Holds no state, so the one shared instance can serve every caller.
     */
    private static final PairConsumer instance = new PairConsumer();

    private PairConsumer() {
    }

    public static com.a.a.a.c getInstance() {
        return instance;
    }

    @Override
    public void accept(Object input) {
        EntityParser.consumePair((Pair) input);
    }
}
