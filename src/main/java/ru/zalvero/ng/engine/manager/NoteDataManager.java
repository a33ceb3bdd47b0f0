package ru.zalvero.ng.engine.manager;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executors;

import com.a.a.a.c;
import com.a.a.m;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.ai;

import ru.zalvero.base.util.ListUtils;
import ru.zalvero.database.model.Block;
import ru.zalvero.database.model.ScreenComponentModel;
import ru.zalvero.database.model.TreeNode;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.TemplateObject;
import ru.zalvero.database.object.filter.QueryFilter;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.model.server.DCInstance;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.PrefsHelper;
import ru.zalvero.util.RealmUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Static lookups over the default Realm, plus server fetches that turn a DCInstance into
 * EntityObject lists.
 */
public class NoteDataManager {

    /**
     * Every filter is applied to the same query in list order. An empty list leaves the query
     * covering all cache entries.
     */
    public static List<EntityObject> findNotesByFilters(List<QueryFilter> filters) {
        RealmQuery<TreeNode> query = queryCacheEntries();
        for (QueryFilter filter : filters) {
            filter.applyQuery(query);
        }
        return EntityObject.fromModels(query.JC());
    }

    /**
     * Returns null when no entry of this type has the given id.
     */
    public static EntityObject findNote(String type, int noteId) {
        TreeNode cacheEntry = queryNotesOfType(type).c("id", noteId).JE();
        return cacheEntry != null ? new EntityObject(cacheEntry) : null;
    }

    /**
     * Every query in this class starts here, on the default Realm instance.
     */
    public static <T extends ai> RealmQuery<T> createQuery(Class<T> realmType) {
        return Realm.getDefaultInstance().where(realmType);
    }

    /**
     * All typed lookups go through here with the field name "type".
     */
    public static <T extends ai> RealmQuery<T> queryByType(String type, Class<T> realmType) {
        return createQuery(realmType).z("type", type);
    }

    public static RealmQuery<TreeNode> queryNotesOfType(String type) {
        return queryByType(type, TreeNode.class);
    }

    public static RealmQuery<TreeNode> queryCacheEntries() {
        return createQuery(TreeNode.class);
    }

    public static List<TreeNode> findCacheEntriesOfType(String type) {
        return queryNotesOfType(type).JC();
    }

    public static List<EntityObject> findNotesOfType(String type) {
        return ListUtils.mapToList(findCacheEntriesOfType(type), NoteWrapFunction.getInstance());
    }

    /**
     * An empty id collection means no id restriction, so all notes of the type are returned rather
     * than none.
     */
    public static List<EntityObject> findNotesByIds(String type, Collection<Integer> itemIds) {
        List<EntityObject> notes;
        if (itemIds.isEmpty()) {
            notes = findNotesOfType(type);
        } else {
            RealmQuery<TreeNode> query = queryNotesOfType(type);
            applyIdFilter(query, "id", itemIds);
            notes = EntityObject.fromModels(query.JC());
        }
        return notes;
    }

    /**
     * Empty entityIds adds no id condition. The filters still apply, in list order, to the same
     * query.
     */
    public static List<EntityObject> findNotesByIdsAndFilters(
            String type,
            Collection<Integer> entityIds,
            List<QueryFilter> filters) {
        RealmQuery<TreeNode> query = queryNotesOfType(type);
        if (!entityIds.isEmpty()) {
            query.in("id", entityIds.toArray(new Integer[0]));
        }
        ListUtils.forEachItem(filters, QueryFilterConsumer.of(query));
        return EntityObject.fromModels(query.JC());
    }

    public static <T extends ai> RealmQuery<T> applyIdFilter(RealmQuery<T> query,
                                                             String filterField,
                                                             Collection<Integer> itemIds) {
        return applyEach(query, itemIds, QueryFieldConsumer.of(query, filterField));
    }

    // Applies one condition per value inside a group, joined with OR.
    public static <T extends ai, Arg> RealmQuery<T> applyEach(RealmQuery<T> query,
                                                              Collection<Arg> entityIds,
                                                              c<Arg> filterConsumer) {
        // The counter skips JA for the first value, so JA runs only between values: three ids give
        // two calls. An empty collection still runs Jw and Jy.
        query.Jw();
        int i = 0;
        for (Arg entityId : entityIds) {
            if (i != 0) {
                query.JA();
            }
            filterConsumer.accept(entityId);
            i++;
        }
        query.Jy();
        return query;
    }

    /**
     * Returns null when nothing matches.
     */
    public static TreeNode findCacheEntryByGeneratedId(int generatedId) {
        return queryCacheEntries().c("generatedId", generatedId).JE();
    }

    public static Observable<List<EntityObject>> fetchNotesFromServer(String type) {
        return ZalveroApiManager.fetchInstance(type).compose(notesTransformer(type));
    }

    /**
     * The parse key is the id prefixed with "content/": id "42" gives "content/42".
     */
    public static Observable<List<EntityObject>> fetchContentNotes(String id, long version) {
        return ZalveroApiManager.fetchContentInstance(id, version).compose(notesTransformer("content/".concat(id)));
    }

    /**
     * Each call builds a new single-thread executor, so each fetch gets its own worker thread.
     */
    private static Observable.Transformer<DCInstance, List<EntityObject>> notesTransformer(String type) {
        return ObservableTransformer.of(Schedulers.from(Executors.newSingleThreadExecutor()), type);
    }

    /**
     * Looks up by a long id, unlike findItemByGeneratedId, which takes an int.
     */
    public static DCScreenComponentObject findItemById(long itemId) {
        Block block = createQuery(Block.class).b("id", itemId).JE();
        return block != null ? new DCScreenComponentObject(block) : null;
    }

    public static DCScreenComponentObject findItemByGeneratedId(int itemId) {
        Block block = createQuery(Block.class).c("generatedId", itemId).JE();
        return block != null ? new DCScreenComponentObject(block) : null;
    }

    /**
     * Returns null when no model has this name.
     */
    public static TemplateObject findItemByName(String name) {
        ScreenComponentModel model = createQuery(ScreenComponentModel.class).z("name", name).JE();
        return model != null ? new TemplateObject(model) : null;
    }

    /**
     * Images are notes stored under the type "image".
     */
    public static EntityObject findImage(int imageId) {
        return findNote("image", imageId);
    }

    public static Boolean isCacheEmpty() {
        return !Realm.getDefaultInstance().isEmpty();
    }

    public static boolean isNoteValid(EntityObject note) {
        return RealmUtils.hasFavoriteOverlap(note);
    }

    /**
     * Yields 0 when the chain ends without a value.
     */
    public static int getNoteIntField(EntityObject note, String field) {
        return (int) m.a(note.getOtherEntitiesOfType(field))
                .c(ItemKeyFunction.getInstance())
                .np()
                .orElse(0);
    }

    /**
     * Stored as JSON under the same key that loadTemporaryInstance reads. apply commits to memory
     * at once and writes to disk in the background.
     */
    public static void saveTemporaryInstance(DCInstance instance) {
        PrefsHelper.getDefaultPrefs()
                .edit()
                .putString("EXTRA_TEMPORARY_INSTANCE", CommonUtils.gson.toJson(instance))
                .apply();
    }

    public static DCInstance loadTemporaryInstance() {
        // With nothing stored, json is null and Gson returns null, so callers must handle a null
        // instance.
        String json = PrefsHelper.getDefaultPrefs().getString("EXTRA_TEMPORARY_INSTANCE", null);
        return CommonUtils.gson.fromJson(json, DCInstance.class);
    }

}
