/*
 * Consumer bound to an owner that passes each Block it receives to EntityParser.applyBlock with
 * that owner; any effect happens inside applyBlock.
 */
package ru.zalvero.ng.functions;

final class RecordConsumer2 implements com.annimon.stream.function.Consumer {
    private final EntityParser owner;

    private RecordConsumer2(EntityParser owner) {
        this.owner = owner;
    }

    public static com.annimon.stream.function.Consumer create(EntityParser owner) {
        return new RecordConsumer2(owner);
    }

    @Override
    public void accept(Object input) {
        EntityParser.applyBlock(owner, (ru.zalvero.database.model.Block) input);
    }
}
