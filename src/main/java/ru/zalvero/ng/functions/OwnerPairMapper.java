/*
 * Function holding an android.util.Pair. Each ViewComponentModel input is mapped by
 * EntityParser.mapOwner(pair, model), with the same Pair shared by every element mapped.
 */
package ru.zalvero.ng.functions;

import android.util.Pair;

final class OwnerPairMapper implements com.annimon.stream.function.Function {
    private final Pair pair;

    private OwnerPairMapper(Pair pair) {
        this.pair = pair;
    }

    public static com.annimon.stream.function.Function of(Pair pair) {
        return new OwnerPairMapper(pair);
    }

    @Override
    public Object apply(Object input) {
        return EntityParser.mapOwner(pair, (ru.zalvero.database.model.ViewComponentModel) input);
    }
}
