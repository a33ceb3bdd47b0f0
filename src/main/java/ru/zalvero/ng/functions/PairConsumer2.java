/*
 * Consumer bound to an owner that hands each android.util.Pair it receives to
 * EntityParser.bindPair with that owner; it returns nothing, so any effect happens inside
 * bindPair.
 */
package ru.zalvero.ng.functions;

import android.util.Pair;

final class PairConsumer2 implements com.annimon.stream.function.Consumer {
    private final EntityParser owner;

    private PairConsumer2(EntityParser owner) {
        this.owner = owner;
    }

    public static com.annimon.stream.function.Consumer create(EntityParser owner) {
        return new PairConsumer2(owner);
    }

    @Override
    public void accept(Object input) {
        EntityParser.bindPair(owner, (Pair) input);
    }
}
