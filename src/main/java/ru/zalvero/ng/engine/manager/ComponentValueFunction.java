/*
 * Stateless shared function that maps a CompositeComponent to its getListComponent result; any
 * other input makes the cast in apply throw ClassCastException.
 */
package ru.zalvero.ng.engine.manager;

import com.annimon.stream.function.Function;

import ru.zalvero.ng.engine.component.CompositeComponent;

final class ComponentValueFunction implements Function {

    private static final ComponentValueFunction INSTANCE = new ComponentValueFunction();

    private ComponentValueFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object componentModel) {
        return ((CompositeComponent) componentModel).getListComponent();
    }

}
