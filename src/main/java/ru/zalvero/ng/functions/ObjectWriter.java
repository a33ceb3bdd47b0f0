/*
 * Consumer bound to one ScreenComponentModel. Each input is cast to Location and added to it
 * through addRegion, so all Locations from one stream end up on the same model in delivery order.
 */
package ru.zalvero.ng.functions;

final class ObjectWriter implements com.annimon.stream.function.Consumer {
    private final ru.zalvero.database.model.ScreenComponentModel row;

    private ObjectWriter(ru.zalvero.database.model.ScreenComponentModel row) {
        this.row = row;
    }

    public static com.annimon.stream.function.Consumer of(ru.zalvero.database.model.ScreenComponentModel screenComponentModel) {
        return new ObjectWriter(screenComponentModel);
    }

    @Override
    public void accept(Object input) {
        row.addRegion((ru.zalvero.database.model.Location) input);
    }
}
