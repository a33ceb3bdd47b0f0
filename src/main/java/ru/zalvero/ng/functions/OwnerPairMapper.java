package ru.zalvero.ng.functions;

import android.util.Pair;

final class OwnerPairMapper implements com.a.a.a.d {
    /**
     * The Pair given to of is held by reference and passed with every input to mapOwner.
     */
    private final Pair pair;

    private OwnerPairMapper(Pair pair) {
        this.pair = pair;
    }

    public static com.a.a.a.d of(Pair pair) {
        return new OwnerPairMapper(pair);
    }

    @Override
    public Object apply(Object input) {
        return EntityParser.mapOwner(pair, (ru.zalvero.database.model.ViewComponentModel) input);
    }
}
