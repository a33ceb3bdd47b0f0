/*
 * Wraps a component in a one-element stream so the header-sum pipeline can flatMap over it; it
 * holds no state, so one shared instance serves every call.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import com.annimon.stream.function.Function;

import ru.zalvero.ng.engine.component.BaseComponent;

final class ComponentWrapFunction implements Function {
    private static final ComponentWrapFunction instance = new ComponentWrapFunction();

    private ComponentWrapFunction() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ComponentListAdapter.wrapInStream((BaseComponent) obj);
    }
}
