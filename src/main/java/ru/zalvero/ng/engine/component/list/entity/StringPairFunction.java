package ru.zalvero.ng.engine.component.list.entity;

final class StringPairFunction implements com.a.a.a.b {
    private static final StringPairFunction instance = new StringPairFunction();

    private StringPairFunction() {
    }

    public static com.a.a.a.b getInstance() {
        return instance;
    }

    @Override
    public Object apply(final Object key, final Object value) {
        return SectionComponent.getPairKey((String) key, (String) value);
    }
}
