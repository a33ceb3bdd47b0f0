package ru.zalvero.ng.engine.manager;

import com.a.a.a.d;

import ru.zalvero.database.object.EntityObject;

/**
 * Stateless. Keys an EntityObject by getGeneratedId2, and other inputs throw ClassCastException.
 */
final class ItemKeyFunction implements d {

    private static final ItemKeyFunction INSTANCE = new ItemKeyFunction();

    private ItemKeyFunction() {
    }

    public static d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return ((EntityObject) object).getGeneratedId2();
    }

}
