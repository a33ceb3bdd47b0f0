/*
 * Stateless Consumer that casts each input to android.util.Pair and hands it to
 * EntityParser.consumePair. getInstance always returns one shared instance.
 */
package ru.zalvero.ng.functions;

import android.util.Pair;

final class PairConsumer implements com.annimon.stream.function.Consumer {
    private static final PairConsumer instance = new PairConsumer();

    private PairConsumer() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object input) {
        EntityParser.consumePair((Pair) input);
    }
}
