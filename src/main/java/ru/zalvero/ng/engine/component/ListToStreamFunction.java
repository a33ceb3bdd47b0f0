package ru.zalvero.ng.engine.component;

import com.a.a.a.d;

import java.util.List;

import ru.zalvero.database.object.EntityObject;

final class ListToStreamFunction implements d<List<EntityObject>, com.a.a.m<EntityObject>> {

    private static final ListToStreamFunction INSTANCE = new ListToStreamFunction();
    private ListToStreamFunction() {
    }

    public static d<List<EntityObject>, com.a.a.m<EntityObject>> getInstance() {
        return INSTANCE;
    }
    @Override
    public com.a.a.m<EntityObject> apply(List<EntityObject> entityObjects) {
        // The list is passed unchanged to com.a.a.m.a. The instance is shared because it holds no
        // state.
        return com.a.a.m.a(entityObjects);
    }
}
