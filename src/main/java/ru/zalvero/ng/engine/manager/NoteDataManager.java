/*
 * Static helpers that read cached notes, blocks and templates from the default Realm and fetch
 * notes from the server. Most lookups build a query through createQuery, narrow it by type with
 * queryByType, add id or QueryFilter conditions, then wrap the resulting TreeNode or Block models
 * in EntityObject or DCScreenComponentObject values. Server fetches return Observables that parse
 * each DCInstance off the main thread and deliver one list on it. A single DCInstance can also be
 * kept as JSON in shared preferences between runs.
 */
package ru.zalvero.ng.engine.manager;

import java.util.Collection;
import java.util.List;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.Stream;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmModel;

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
import ru.zalvero.util.PreferenceUtils;
import ru.zalvero.util.RealmUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

public class NoteDataManager {

    /**
     * Filters run in list order on a query over every TreeNode, of any type; an empty list returns
     * all cached entries.
     */
    public static List<EntityObject> findNotesByFilters(List<QueryFilter> filters) {
        RealmQuery<TreeNode> query = queryCacheEntries();
        for (QueryFilter filter : filters) {
            filter.applyQuery(query);
        }
        return EntityObject.fromModels(query.findAll());
    }

    public static EntityObject findNote(String type, int noteId) {
        TreeNode cacheEntry = queryNotesOfType(type).equalTo("id", noteId).findFirst();
        // Returns null when no node of that type has the id.
        return cacheEntry != null ? new EntityObject(cacheEntry) : null;
    }

    /**
     * Every query starts here, bound to the default Realm instance fetched at the time of the
     * call.
     */
    public static <T extends RealmModel> RealmQuery<T> createQuery(Class<T> realmType) {
        return Realm.getDefaultInstance().where(realmType);
    }

    public static <T extends RealmModel> RealmQuery<T> queryByType(String type, Class<T> realmType) {
        return createQuery(realmType).equalTo("type", type);
    }

    public static RealmQuery<TreeNode> queryNotesOfType(String type) {
        return queryByType(type, TreeNode.class);
    }

    public static RealmQuery<TreeNode> queryCacheEntries() {
        return createQuery(TreeNode.class);
    }

    public static List<TreeNode> findCacheEntriesOfType(String type) {
        return queryNotesOfType(type).findAll();
    }

    public static List<EntityObject> findNotesOfType(String type) {
        return ListUtils.mapToList(findCacheEntriesOfType(type), NoteWrapFunction.getInstance());
    }

    public static List<EntityObject> findNotesByIds(String type, Collection<Integer> itemIds) {
        List<EntityObject> notes;
        // An empty id collection means no id restriction, so all notes of the type come back
        // rather than none.
        if (itemIds.isEmpty()) {
            notes = findNotesOfType(type);
        } else {
            RealmQuery<TreeNode> query = queryNotesOfType(type);
            // Adds a grouped OR of id matches: ids {3, 7} give type equal to the given type and
            // (id == 3 or id == 7).
            applyIdFilter(query, "id", itemIds);
            notes = EntityObject.fromModels(query.findAll());
        }
        return notes;
    }

    public static List<EntityObject> findNotesByIdsAndFilters(
            String type,
            Collection<Integer> entityIds,
            List<QueryFilter> filters) {
        RealmQuery<TreeNode> query = queryNotesOfType(type);
        // Here ids go through a single in condition instead of an OR group; as in findNotesByIds,
        // an empty collection leaves ids unrestricted.
        if (!entityIds.isEmpty()) {
            query.in("id", entityIds.toArray(new Integer[0]));
        }
        ListUtils.forEachItem(filters, QueryFilterConsumer.of(query));
        return EntityObject.fromModels(query.findAll());
    }

    public static <T extends RealmModel> RealmQuery<T> applyIdFilter(RealmQuery<T> query,
                                                             String filterField,
                                                             Collection<Integer> itemIds) {
        // Wires one equalTo on filterField per id into applyEach, which places the or calls and
        // the surrounding group.
        return applyEach(query, itemIds, QueryFieldConsumer.of(query, filterField));
    }

    // Applies one condition per value inside a group, joined with OR.
    public static <T extends RealmModel, Arg> RealmQuery<T> applyEach(RealmQuery<T> query,
                                                              Collection<Arg> entityIds,
                                                              Consumer<Arg> filterConsumer) {
        // The counter skips or for the first value, so or runs only between values: three ids give
        // two calls. An empty collection still runs beginGroup and endGroup.
        query.beginGroup();
        int i = 0;
        for (Arg entityId : entityIds) {
            if (i != 0) {
                query.or();
            }
            filterConsumer.accept(entityId);
            i++;
        }
        query.endGroup();
        return query;
    }

    public static TreeNode findCacheEntryByGeneratedId(int generatedId) {
        // Searches every TreeNode regardless of type and returns null when none matches.
        return queryCacheEntries().equalTo("generatedId", generatedId).findFirst();
    }

    public static Observable<List<EntityObject>> fetchNotesFromServer(String type) {
        // The type serves twice: to request the instance and as the key EntityParser reads from
        // its data.
        return ZalveroApiManager.fetchInstance(type).compose(notesTransformer(type));
    }

    public static Observable<List<EntityObject>> fetchContentNotes(String id, long version) {
        // The parse key becomes content/ plus the id, so id 42 is parsed under content/42.
        return ZalveroApiManager.fetchContentInstance(id, version).compose(notesTransformer("content/".concat(id)));
    }

    /**
     * Each fetch runs on its own io worker thread, taken from a shared pool that retires idle threads.
     */
    private static Observable.Transformer<DCInstance, List<EntityObject>> notesTransformer(String type) {
        return ObservableTransformer.of(Schedulers.io(), type);
    }

    public static DCScreenComponentObject findItemById(long itemId) {
        // Matches the id field as a long and returns null when no block has it;
        // findItemByGeneratedId below matches the int generatedId field instead.
        Block block = createQuery(Block.class).equalTo("id", itemId).findFirst();
        return block != null ? new DCScreenComponentObject(block) : null;
    }

    public static DCScreenComponentObject findItemByGeneratedId(int itemId) {
        Block block = createQuery(Block.class).equalTo("generatedId", itemId).findFirst();
        return block != null ? new DCScreenComponentObject(block) : null;
    }

    public static TemplateObject findItemByName(String name) {
        // Returns null when no ScreenComponentModel has that name.
        ScreenComponentModel model = createQuery(ScreenComponentModel.class).equalTo("name", name).findFirst();
        return model != null ? new TemplateObject(model) : null;
    }

    public static EntityObject findEntity(String type, int entityId) {
        return findNote(type, entityId);
    }

    public static TemplateObject findTemplate(String name) {
        return findItemByName(name);
    }

    public static EntityObject findImage(int imageId) {
        // Images are notes stored under the type image.
        return findNote("image", imageId);
    }

    public static Boolean hasCachedData() {
        // True when the default Realm holds any object at all, not only notes.
        return !Realm.getDefaultInstance().isEmpty();
    }

    public static boolean isNoteValid(EntityObject note) {
        return RealmUtils.hasFavoriteOverlap(note);
    }

    public static int getNoteIntField(EntityObject note, String field) {
        // Takes the generated id of the first related entity of that type; an empty list yields 0.
        return (int) Stream.of(note.getOtherEntitiesOfType(field))
                .map(ItemKeyFunction.getInstance())
                .findFirst()
                .orElse(0);
    }

    public static void saveTemporaryInstance(DCInstance instance) {
        // apply updates the preferences in memory at once and writes to disk in the background; a
        // later save replaces the earlier one under the same key.
        PreferenceUtils.getDefaultPrefs()
                .edit()
                .putString("EXTRA_TEMPORARY_INSTANCE", CommonUtils.gson.toJson(instance))
                .apply();
    }

    public static DCInstance loadTemporaryInstance() {
        // With nothing saved the JSON is null, and Gson returns null for it, so callers get null.
        String json = PreferenceUtils.getDefaultPrefs().getString("EXTRA_TEMPORARY_INSTANCE", null);
        return CommonUtils.gson.fromJson(json, DCInstance.class);
    }

}
