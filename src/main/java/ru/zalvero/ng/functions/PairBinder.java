/*
 * Function holding one android.util.Pair that returns EntityParser.bindValue(pair, input), passing
 * the same captured pair alongside every input.
 */
package ru.zalvero.ng.functions;

import android.util.Pair;

final class PairBinder implements com.annimon.stream.function.Function {
    private final Pair pair;

    private PairBinder(Pair pair) {
        this.pair = pair;
    }

    public static com.annimon.stream.function.Function create(Pair pair) {
        return new PairBinder(pair);
    }

    @Override
    public Object apply(Object input) {
        return EntityParser.bindValue(pair, input);
    }
}
