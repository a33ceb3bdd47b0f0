/*
 * A stateless shared function that maps a BaseComponent to its ComponentObject through getData;
 * setItems uses it to reach each row's data before tagging it with a param.
 */
package ru.zalvero.ng.engine.component.list.event;

import ru.zalvero.ng.engine.component.BaseComponent;

final class ItemObjectFunc implements com.annimon.stream.function.Function {

    private static final ItemObjectFunc INSTANCE = new ItemObjectFunc();

    private ItemObjectFunc() {}

    public static com.annimon.stream.function.Function getInstance() { return INSTANCE; }

    @Override public Object apply(Object o) { return ((BaseComponent) o).getData(); }
}
