package ru.zalvero.util;

import com.a.a.a.d;
import com.a.a.m;

import java.util.List;

import ru.zalvero.database.object.EntityObject;

/**
 * Stateless; wraps each entity list via m.a. Only the shared instance exists, because the
 * constructor is private.
 */
final class ListToStreamFunction implements d<List<EntityObject>, m<EntityObject>> {
    
    private static final ListToStreamFunction INSTANCE = new ListToStreamFunction();
    
    private ListToStreamFunction() {
    }
    
    public static d<List<EntityObject>, m<EntityObject>> getInstance() {
        return INSTANCE;
    }
    
    @Override
    public m<EntityObject> apply(List<EntityObject> entities) {
        return m.a(entities);
    }
}
