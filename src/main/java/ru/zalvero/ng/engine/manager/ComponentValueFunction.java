package ru.zalvero.ng.engine.manager;

import com.a.a.a.d;

import ru.zalvero.ng.engine.component.CompositeComponent;

/**
 * Stateless. Maps a CompositeComponent to its ListComponent, and other inputs throw
 * ClassCastException.
 */
final class ComponentValueFunction implements d {

    private static final ComponentValueFunction INSTANCE = new ComponentValueFunction();

    private ComponentValueFunction() {
    }

    public static d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object componentModel) {
        return ((CompositeComponent) componentModel).getListComponent();
    }

}
