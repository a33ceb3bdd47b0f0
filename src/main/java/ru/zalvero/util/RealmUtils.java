/*
 * Realm helpers: transaction wrappers that join an already open transaction instead of starting
 * another, id collection, and a check for favorite events whose time range overlaps a given event.
 * It also has TreeNode query filters by Param key and value. whereString and whereBool first find
 * matching Param rows, then whereKeysIn narrows the TreeNode query to nodes whose params include
 * one of those generatedIds.
 */
package ru.zalvero.util;

import android.annotation.SuppressLint;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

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
        // Try-with-resources closes this Realm reference on every path. nested records whether the
        // caller already holds a transaction; if so, begin, commit and cancel are left to that
        // caller.
        try(Realm realm = Realm.getDefaultInstance()) {
            boolean nested = realm.isInTransaction();
            
            if(!nested)
                realm.beginTransaction();
            
            try {
                update.run();
            } catch (RuntimeException | Error e) {
                if(!nested && realm.isInTransaction())
                    realm.cancelTransaction();
                throw e;
            }
            
            if(!nested)
                realm.commitTransaction();
        }
    }
    
    @SuppressLint("NewApi")
    public static <T> T getInTransaction(ValueSupplier<T> supplier) {
        try(Realm realm = Realm.getDefaultInstance()) {
            boolean nested = realm.isInTransaction();
            
            if(!nested)
                realm.beginTransaction();
            
            // The value is returned after any transaction started here has been committed.
            T value = supplier.getValue();
            
            if(!nested)
                realm.commitTransaction();
            
            return value;
        }
    }
    
    public static <T> T handleTransaction(ValueSupplier<T> supplier) {
        return getInTransaction(supplier);
    }
    
    static Integer generatedIdOf(RealmItem item) {
        return item.getGeneratedId();
    }
    
    static EntityObject toEntityObject(TreeNode node) {
        return new EntityObject(node);
    }
    
    public interface ValueSupplier<T> {
        T getValue();
    }
    
    /**
     * Maps each item to its generatedId through GeneratedIdFunction into a new list; an empty
     * input gives an empty list.
     */
    public static <T extends RealmItem> Collection<Integer> collectIds(Collection<T> items) {
        return (Collection) Stream.of(items)
                .map(GeneratedIdFunction.getInstance())
                .collect(Collectors.toList());
    }
    
    /**
     * Looks for other event notes (excluding this event's generatedId) that have favorite=true.
     * Returns true if any of them overlaps this event's dateStart to dateEnd range.
     */
    public static boolean hasFavoriteOverlap(EntityObject event) {
        RealmQuery<TreeNode> favoriteEvents = NoteDataManager.queryNotesOfType("event")
                .notEqualTo("generatedId", event.getGeneratedId());
        
        // whereBool adds its conditions to favoriteEvents in place and returns that same query.
        whereBool(favoriteEvents, "favorite", true);
        
        Collection<EntityObject> favorites = (Collection<EntityObject>) Stream.of(favoriteEvents.findAll())
                .map(ToEntityObjectFunction.getInstance())
                .collect(Collectors.toList());
        
        if (favorites.isEmpty())
            return false;
        
        Date start = event.getDate("dateStart");
        Date end = event.getDate("dateEnd");
        
        return Stream.of(favorites)
                .anyMatch((Predicate<EntityObject>) other -> isOverlapping(start, end, other));
    }
    
    /**
     * Counts as overlap when the other event starts strictly inside, ends strictly inside, or
     * fully covers this range. E.g. against 10:00–12:00, 11:00–13:00 matches by its start, while
     * 12:00–13:00 shares only an endpoint and does not match.
     */
    static boolean isOverlapping(Date start, Date end, EntityObject other) {
        Date otherStart = other.getDate("dateStart");
        Date otherEnd = other.getDate("dateEnd");
        
        return otherStart.after(start) && otherStart.before(end)
                || otherEnd.after(start) && otherEnd.before(end)
                || otherStart.getTime() <= start.getTime() && otherEnd.getTime() >= end.getTime();
    }
    
    /**
     * E.g. ("params", "generatedId") gives "params.generatedId", a Realm link path.
     */
    public static String joinPath(String... path) {
        return Stream.of(path).collect(Collectors.joining("."));
    }
    
    public static RealmQuery<TreeNode> whereString(RealmQuery<TreeNode> query,
                                                   String key,
                                                   String value) {
        RealmQuery<Param> filterQuery = queryByKey(key).equalTo("fString", value);
        
        Collection<Param> params = filterQuery.findAll();
        
        return whereKeysIn(query, params);
    }
    
    public static RealmQuery<TreeNode> whereBool(RealmQuery<TreeNode> query,
                                                 String key,
                                                 Boolean value) {
        RealmQuery<Param> filterQuery = queryByKey(key).equalTo("fBool", value);
        
        Collection<Param> params = filterQuery.findAll();
        
        return whereKeysIn(query, params);
    }
    
    private static RealmQuery<Param> queryByKey(String key) {
        return NoteDataManager.createQuery(Param.class).equalTo("key", key);
    }
    
    /**
     * With matching params, the id filter on params.generatedId is wrapped in a group so it
     * combines as one condition. With none, it requires generatedId -1, so an empty match narrows
     * the result instead of leaving the query unfiltered.
     */
    public static RealmQuery<TreeNode> whereKeysIn(RealmQuery<TreeNode> query,
                                                   Collection<Param> params) {
        if(!params.isEmpty()) {
            query.beginGroup();
            Collection<Integer> relIds = collectIds(params);
            
            NoteDataManager.applyIdFilter(query, RealmUtils.joinPath("params", "generatedId"), relIds);
            
            query.endGroup();
        } else {
            query.equalTo("generatedId", -1);
        }
        return query;
    }
}
