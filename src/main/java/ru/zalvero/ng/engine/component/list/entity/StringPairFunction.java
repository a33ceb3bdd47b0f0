/*
 * Shared stateless stream BiFunction that casts both arguments to String and returns
 * SectionComponent.getPairKey for them; an argument of any other type throws.
 */
package ru.zalvero.ng.engine.component.list.entity;

final class StringPairFunction implements com.annimon.stream.function.BiFunction {
    private static final StringPairFunction instance = new StringPairFunction();

    private StringPairFunction() {
    }

    public static com.annimon.stream.function.BiFunction getInstance() {
        return instance;
    }

    @Override
    public Object apply(final Object key, final Object value) {
        return SectionComponent.getPairKey((String) key, (String) value);
    }
}
