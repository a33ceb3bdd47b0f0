package ru.zalvero.util;

import android.annotation.SuppressLint;

import com.a.a.a.i;
import com.a.a.b_2;
import com.a.a.m;

import java.util.Collection;
import java.util.Date;

import io.realm.Realm;
import io.realm.RealmQuery;
import ru.zalvero.database.model.Param;
import ru.zalvero.database.model.RealmItem;
import ru.zalvero.database.model.TreeNode;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.NoteDataManager;

public class RealmUtils {
    
    @SuppressLint("NewApi")
    public static void runInTransaction(Runnable update) {
        try(Realm realm = Realm.getDefaultInstance()) {
            boolean nested = realm.Hx();
            
            if(!nested)
                realm.beginTransaction();
            
            update.run();
            
            if(!nested)
                realm.Hy();
        }
    }
    
    @SuppressLint("NewApi")
    public static <T> T getInTransaction(ValueSupplier<T> supplier) {
        try(Realm realm = Realm.getDefaultInstance()) {
            boolean nested = realm.Hx();
            
            if(!nested)
                realm.beginTransaction();
            
            T value = supplier.getValue();
            
            if(!nested)
                realm.Hy();
            
            return value;
        }
    }
    
    public interface ValueSupplier<T> {
        T getValue();
    }
    
    /**
     * Returns the value GeneratedIdFunction yields for each item.
     */
    public static <T extends RealmItem> Collection<Integer> collectIds(Collection<T> items) {
        return (Collection) m.a(items)
                .c(GeneratedIdFunction.getInstance())
                .a(b_2.mQ());
    }
    
    /**
     * Checks favourite "event" notes, narrowed by this event's generatedId, against its
     * dateStart..dateEnd span. With no favourites it returns false.
     */
    public static boolean hasFavoriteOverlap(EntityObject event) {
        RealmQuery<TreeNode> favoriteEvents = NoteDataManager.queryNotesOfType("event")
                .e("generatedId", event.getGeneratedId2());
        
        whereBool(favoriteEvents, "favorite", true);
        
        Collection<EntityObject> favorites = (Collection<EntityObject>) m.a(favoriteEvents.JC())
                .c(ToEntityObjectFunction.getInstance())
                .a(b_2.mQ());
        
        if (favorites.isEmpty())
            return false;
        
        Date start = event.getDate2("dateStart");
        Date end = event.getDate2("dateEnd");
        
        return m.a(favorites)
                .d((i<EntityObject>) other -> isOverlapping(start, end, other));
    }
    
    /**
     * Counts as overlapping when the other event starts or ends strictly inside (start, end), or
     * covers it entirely. 10:00–11:00 against 10:30–12:00 overlaps; against 11:00–12:00, which
     * only touches, it does not. Null dates throw NullPointerException.
     */
    static boolean isOverlapping(Date start, Date end, EntityObject other) {
        Date otherStart = other.getDate2("dateStart");
        Date otherEnd = other.getDate2("dateEnd");
        
        return otherStart.after(start) && otherStart.before(end)
                || otherEnd.after(start) && otherEnd.before(end)
                || otherStart.getTime() <= start.getTime() && otherEnd.getTime() >= end.getTime();
    }
    
    /**
     * joinPath("params", "generatedId") gives the field path "params.generatedId".
     */
    public static String joinPath(String... path) {
        return m.b(path).a(b_2.u("."));
    }
    
    /**
     * Finds the Params under key whose fString matches value, then limits query to them through
     * whereKeysIn.
     */
    public static RealmQuery<TreeNode> whereString(RealmQuery<TreeNode> query,
                                                   String key,
                                                   String value) {
        RealmQuery<Param> filterQuery = queryByKey(key).z("fString", value);
        
        Collection<Param> params = filterQuery.JC();
        
        return whereKeysIn(query, params);
    }
    
    /**
     * Does the same as whereString, using the fBool field.
     */
    public static RealmQuery<TreeNode> whereBool(RealmQuery<TreeNode> query,
                                                 String key,
                                                 Boolean value) {
        RealmQuery<Param> filterQuery = queryByKey(key).a("fBool", value);
        
        Collection<Param> params = filterQuery.JC();
        
        return whereKeysIn(query, params);
    }
    
    private static RealmQuery<Param> queryByKey(String key) {
        return NoteDataManager.createQuery(Param.class).z("key", key);
    }
    
    /**
     * With no params, the query is constrained on generatedId -1. Ids from IdGenerator start at 1.
     */
    public static RealmQuery<TreeNode> whereKeysIn(RealmQuery<TreeNode> query,
                                                   Collection<Param> params) {
        if(!params.isEmpty()) {
            query.Jw();
            Collection<Integer> relIds = collectIds(params);
            
            NoteDataManager.applyIdFilter(query, RealmUtils.joinPath("params", "generatedId"), relIds);
            
            query.Jy();
        } else {
            query.c("generatedId", -1);
        }
        return query;
    }
}
