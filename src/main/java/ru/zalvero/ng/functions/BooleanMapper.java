/*
 * Stateless Function that casts each input to DataItemHolder and returns what
 * EntityParser.mapHolder gives for it. getInstance always hands out the one instance built when
 * the class loads.
 */
package ru.zalvero.ng.functions;

final class BooleanMapper implements com.annimon.stream.function.Function {
    private static final BooleanMapper instance = new BooleanMapper();

    private BooleanMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return EntityParser.mapHolder((ru.zalvero.database.model.DataItemHolder) input);
    }
}
