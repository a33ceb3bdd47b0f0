/*
 * Maps a component to its view for stream pipelines such as the header sum; it holds no state, so
 * one shared instance serves every caller.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import com.annimon.stream.function.Function;

import ru.zalvero.ng.engine.component.BaseComponent;

final class ComponentKeyFunction implements Function {
    private static final ComponentKeyFunction instance = new ComponentKeyFunction();

    private ComponentKeyFunction() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ((BaseComponent) obj).getView();
    }
}
