/*
 * Function bound to an EntityParser that maps each JsonObject input through that parser's instance
 * method parseRegion, rather than through a static EntityParser helper.
 */
package ru.zalvero.ng.functions;

final class JsonParser implements com.annimon.stream.function.Function {
    private final EntityParser service;

    private JsonParser(EntityParser service) {
        this.service = service;
    }

    public static com.annimon.stream.function.Function of(EntityParser entityParser) {
        return new JsonParser(entityParser);
    }

    @Override
    public Object apply(Object input) {
        return service.parseRegion((com.google.gson.JsonObject) input);
    }
}
