/*
 * Shared stateless stream mapper from ServerConfig.ServerEntry to its getName result. Any other
 * input type throws ClassCastException, and null throws NullPointerException.
 */
package ru.zalvero.ui.activity;

import ru.zalvero.ng.engine.manager.ServerConfig;

final class ManagerItemValueFunction implements com.annimon.stream.function.Function {
    private static final ManagerItemValueFunction INSTANCE = new ManagerItemValueFunction();

    private ManagerItemValueFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((ServerConfig.ServerEntry) (value)).getName();
    }
}
