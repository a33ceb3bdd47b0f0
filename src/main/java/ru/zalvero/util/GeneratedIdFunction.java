/*
 * Adapts RealmUtils.generatedIdOf to the stream library's untyped Function, so a stream of
 * RealmItem values maps to their generated ids.
 */
package ru.zalvero.util;

import ru.zalvero.database.model.RealmItem;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class GeneratedIdFunction implements com.annimon.stream.function.Function {
    private static final GeneratedIdFunction INSTANCE = new GeneratedIdFunction();

    private GeneratedIdFunction() {}

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Any input that is not a RealmItem fails this cast with ClassCastException.
        return RealmUtils.generatedIdOf((RealmItem) input);
    }
}
