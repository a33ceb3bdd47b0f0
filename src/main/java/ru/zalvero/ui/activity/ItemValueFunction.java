package ru.zalvero.ui.activity;

import ru.zalvero.database.object.ActionObject;

/**
 * Shared stateless mapper to getComponent; non-ActionObject input throws ClassCastException, null
 * throws NullPointerException.
 */
final class ItemValueFunction implements com.annimon.stream.function.Function {

    private static final ItemValueFunction INSTANCE = new ItemValueFunction();

    private ItemValueFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((ActionObject) (value)).getComponent();
    }
}
