/*
 * Function bound to an EntityParser and a Block. Each JsonObject input is mapped by
 * EntityParser.mapWithFilter(parser, block, json), with the same Block passed for every element.
 * Inputs other than JsonObject throw ClassCastException before the parser runs.
 */
package ru.zalvero.ng.functions;

final class JsonMapper implements com.annimon.stream.function.Function {
    private final EntityParser service;
    private final ru.zalvero.database.model.Block filter;

    private JsonMapper(EntityParser service, ru.zalvero.database.model.Block filter) {
        this.service = service;
        this.filter = filter;
    }

    public static com.annimon.stream.function.Function of(EntityParser entityParser, ru.zalvero.database.model.Block block) {
        return new JsonMapper(entityParser, block);
    }

    @Override
    public Object apply(Object input) {
        return EntityParser.mapWithFilter(service, filter, (com.google.gson.JsonObject) input);
    }
}
