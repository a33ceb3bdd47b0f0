/*
 * Stateless shared function mapping a ViewComponentObject to its getType value; inputs of another
 * type throw ClassCastException at the cast.
 */
package ru.zalvero.ng.engine.manager;

import com.annimon.stream.function.Function;

import ru.zalvero.database.object.ViewComponentObject;

final class TypeExtractor implements Function {

    private static final TypeExtractor INSTANCE = new TypeExtractor();

    private TypeExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((ViewComponentObject) value).getType();
    }

}
