package ru.zalvero.ng.functions;

final class BooleanMapper implements com.a.a.a.d {
    private static final BooleanMapper instance = new BooleanMapper();

    private BooleanMapper() {
    }

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        // The input must be a DataItemHolder; other types throw ClassCastException before
        // mapHolder runs.
        return EntityParser.mapHolder((ru.zalvero.database.model.DataItemHolder) input);
    }
}
