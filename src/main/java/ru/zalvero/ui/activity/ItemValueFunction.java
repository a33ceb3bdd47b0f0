package ru.zalvero.ui.activity;

import ru.zalvero.database.object.ActionObject;

/**
 * Shared stateless mapper to getComponent2; non-ActionObject input throws ClassCastException, null
 * throws NullPointerException.
 */
final class ItemValueFunction implements com.a.a.a.d {

    private static final ItemValueFunction INSTANCE = new ItemValueFunction();

    private ItemValueFunction() {
    }

    public static com.a.a.a.d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((ActionObject) (value)).getComponent2();
    }
}
