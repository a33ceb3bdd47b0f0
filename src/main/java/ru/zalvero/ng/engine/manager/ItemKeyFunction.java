package ru.zalvero.ng.engine.manager;

import com.annimon.stream.function.Function;

import ru.zalvero.database.object.EntityObject;

/**
 * Stateless. Keys an EntityObject by getGeneratedId, and other inputs throw ClassCastException.
 */
final class ItemKeyFunction implements Function {

    private static final ItemKeyFunction INSTANCE = new ItemKeyFunction();

    private ItemKeyFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return ((EntityObject) object).getGeneratedId();
    }

}
