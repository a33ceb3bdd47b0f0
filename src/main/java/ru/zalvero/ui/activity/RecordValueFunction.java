package ru.zalvero.ui.activity;

import ru.zalvero.database.object.EntityObject;

/**
 * Shared stateless mapper to getAction; non-EntityObject input throws ClassCastException, null
 * throws NullPointerException.
 */
final class RecordValueFunction implements com.annimon.stream.function.Function {

    private static final RecordValueFunction INSTANCE = new RecordValueFunction();

    private RecordValueFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((EntityObject) (value)).getAction();
    }
}
