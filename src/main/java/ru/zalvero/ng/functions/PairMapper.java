/*
 * Function bound to an owner that maps each android.util.Pair through EntityParser.mapPair with
 * that owner and returns the result; a new instance is made per owner.
 */
package ru.zalvero.ng.functions;

import android.util.Pair;

final class PairMapper implements com.annimon.stream.function.Function {
    private final EntityParser owner;

    private PairMapper(EntityParser owner) {
        this.owner = owner;
    }

    public static com.annimon.stream.function.Function create(EntityParser owner) {
        return new PairMapper(owner);
    }

    @Override
    public Object apply(Object input) {
        return EntityParser.mapPair(owner, (Pair) input);
    }
}
