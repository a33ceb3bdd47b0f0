/*
 * Function bound to one owner that forwards each JsonObject input to owner.typeAndData and returns
 * the result; unlike the shared stateless mappers, a new instance is made per owner through
 * create().
 */
package ru.zalvero.ng.functions;

final class JsonHandler implements com.annimon.stream.function.Function {
    private final EntityParser owner;

    private JsonHandler(EntityParser owner) {
        this.owner = owner;
    }

    public static com.annimon.stream.function.Function create(EntityParser owner) {
        return new JsonHandler(owner);
    }

    @Override
    public Object apply(Object input) {
        // Input must be a com.google.gson.JsonObject, or the cast throws ClassCastException.
        return owner.typeAndData((com.google.gson.JsonObject) input);
    }
}
