package ru.zalvero.ng.functions;

/**
 * Calls addRegion on the captured row directly, whereas ItemConsumer2 goes through EntityParser.
 */
final class ObjectWriter implements com.a.a.a.c {
    private final ru.zalvero.database.model.ScreenComponentModel row;

    private ObjectWriter(ru.zalvero.database.model.ScreenComponentModel row) {
        this.row = row;
    }

    public static com.a.a.a.c of(ru.zalvero.database.model.ScreenComponentModel screenComponentModel) {
        return new ObjectWriter(screenComponentModel);
    }

    @Override
    public void accept(Object input) {
        row.addRegion((ru.zalvero.database.model.Location) input);
    }
}
