/*
 * Consumer bound to one ScreenComponentModel. Each input is cast to Location and handed with that
 * model to the static EntityParser.addRegionLocation, so every Location from one pass goes to the
 * same model.
 */
package ru.zalvero.ng.functions;

final class ItemConsumer2 implements com.annimon.stream.function.Consumer {
    private final ru.zalvero.database.model.ScreenComponentModel row;

    private ItemConsumer2(ru.zalvero.database.model.ScreenComponentModel row) {
        this.row = row;
    }

    public static com.annimon.stream.function.Consumer of(ru.zalvero.database.model.ScreenComponentModel screenComponentModel) {
        return new ItemConsumer2(screenComponentModel);
    }

    @Override
    public void accept(Object input) {
        EntityParser.addRegionLocation(row, (ru.zalvero.database.model.Location) input);
    }
}
