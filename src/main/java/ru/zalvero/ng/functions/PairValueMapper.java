/*
 * Stateless Function that casts each input to android.util.Pair and returns
 * EntityParser.valueOfPair for it. The single instance is reused through getInstance.
 */
package ru.zalvero.ng.functions;

import android.util.Pair;

final class PairValueMapper implements com.annimon.stream.function.Function {
    private static final PairValueMapper instance = new PairValueMapper();

    private PairValueMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return EntityParser.valueOfPair((Pair) input);
    }
}
