/*
 * Keeps a list of entities for display and rebuilds it whenever its inputs change. The constructor
 * reads sub-components, filters, a sort chain and entities from the ViewComponentObject data. A
 * single "request" entity starts a remote load, and any other entities become sourceEntities.
 * updateEntities builds the shown list from either the configured filters' own values or
 * sourceEntities, then applies the selected filters, the sort and removeFilteredOut. Remote loads
 * run through Rx: records are tagged with their url and saved, then LoadedCallback hands the list
 * to onLoaded, and errors go to handleError through ComponentErrorHandler.
 */
package ru.zalvero.ng.engine.component;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.database.model.TreeNode;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCSortObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.database.object.filter.ContentFilter;
import ru.zalvero.database.object.filter.FilterObject;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.ComponentFactory;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.SessionManager;
import ru.zalvero.util.RealmUtils;

public abstract class DCCollectionComponent extends BaseComponent {
    /**
     * READY means local data. loadRemote sets LOADING, and both onLoaded and onError set LOADED.
     * updateEntities chooses its source from this value, so every status change affects the next
     * rebuild.
     */
    @NonNull
    protected DataStatus status = DataStatus.READY;
    /**
     * Head of a chain of sorts linked through getInternalSort; setSort appends each new sort at
     * the end of that chain.
     */
    private DCSortObject sort;
    private String listType;
    private List<ViewComponentObject> viewComponents = new ArrayList<>();
    /**
     * The shown list, replaced by each updateEntities call. sourceEntities holds the unfiltered
     * input that the rebuild starts from, and setEntities, onLoaded and clear change it.
     */
    private List<EntityObject> entities = new ArrayList<>();
    private List<EntityObject> sourceEntities = new ArrayList<>();

    /**
     * Filters configured in the data. selectedFilters holds the choices made at run time, and a
     * later choice replaces an earlier one matched for the same type.
     */
    private List<FilterObject> filters = new ArrayList<>();
    private List<FilterObject> selectedFilters = new ArrayList<>();

    public DCCollectionComponent(ComponentObject data, BaseComponent parent) {
        super(data, parent);

        // Filters and sort must be in place before any updateEntities call below, because that
        // method reads both.
        ViewComponentObject viewComponent = (ViewComponentObject) this.data;
        viewComponents.addAll(viewComponent.getViewComponents());
        IterableUtils.forEachItem(viewComponent.getFilters(), this::addFilter);
        DCSortObject sort = viewComponent.getSort();
        if(sort != null) {
            setSort(sort);
        }


        // A lone entity of type "request" describes a remote source: loadRemote sets LOADING and
        // the list fills when the load completes. An empty data list still calls updateEntities,
        // which can produce the filters' own entities.
        List<EntityObject> entities = viewComponent.getEntities();
        if(!entities.isEmpty()) {
            if (entities.size() == 1) {
                EntityObject entityObject = entities.get(0);
                if (entityObject.hasType("request")) {
                    loadRemote();
                } else {
                    sourceEntities.add(entityObject);
                    updateEntities();
                }
            } else {
                sourceEntities.addAll(entities);
                updateEntities();
            }
        } else {
            updateEntities();
        }
        // For a remote source the shown list is still empty at this point, so the type comes from
        // the content filters.
        updateListType();
    }

    public static String resolveListType(Collection<EntityObject> entityList) {
        // Collects the distinct types that TypeExtractor gives. For example, {news, news} gives
        // "news", {news, event} gives "complexListType", and an empty collection gives null.
        List<String> types = new ArrayList<>(Stream.of(entityList)
                .map(TypeExtractor.getInstance())
                .collect(com.annimon.stream.Collectors.toSet()));
        if (!types.isEmpty()) {
            if (types.size() == 1) {
                return types.get(0);
            } else {
                return "complexListType";
            }
        }
        return null;
    }

    private static Collection<EntityObject> filterWith(Collection<EntityObject> entities, Collection<FilterObject> filters) {
        // Copying first keeps the caller's collection, such as sourceEntities, out of the filters'
        // hands; with no filters the copy itself is returned. Each filter works on the result of
        // the one before it.
        entities = new ArrayList<>(entities);
        for(FilterObject filter : filters) {
            entities = filter.filterEntities(entities);
        }
        return entities;
    }

    public void onError(Throwable e) {
        // LOADED rather than READY, so later updateEntities calls read sourceEntities without the
        // configured filters.
        setStatus(DataStatus.LOADED);
    }

    public void setSort(DCSortObject sort) {
        // Example: setting A, then B, then C gives the chain A, B, C, with B as A's internal sort
        // and C as B's.
        if(this.sort == null) {
            this.sort = sort;
        } else {
            DCSortObject subSort = this.sort;
            while (subSort.getInternalSort() != null) {
                subSort = subSort.getInternalSort();
            }
            subSort.setInternalSort(sort);
        }
    }

    public void addFilter(FilterObject filter) {
        filters.add(filter);
    }

    public void addSelectedFilter(FilterObject filter) {
        // A new selection takes the place of the first selected filter that FilterMatcher matches
        // for its type, in the same position; if none matches, it is appended. The shown list is
        // rebuilt afterwards.
        String type = filter.getType();
        FilterObject selectedFilter = IterableUtils.findFirst(selectedFilters,
                FilterMatcher.create(type));
        boolean hasFilter = selectedFilter != null;
        if(hasFilter) {
            Collections.replaceAll(selectedFilters, selectedFilter, filter);
        } else {
            selectedFilters.add(filter);
        }
        updateEntities();
    }

    static boolean matchesFilter(String type, FilterObject candidate) {
        return candidate.hasType(type);
    }

    public void updateEntities() {
        Collection<EntityObject> filteredEntities = new ArrayList<>();
        Collection<EntityObject> entities = new ArrayList<>(sourceEntities);
        // With filters present and status READY, the list comes from the filters' own values and
        // sourceEntities is ignored; the selected filters and the sort then narrow and order it.
        // Otherwise sourceEntities is used, and it passes through the configured filters only
        // while LOADING.
        if(!filters.isEmpty() && status == DataStatus.READY) {
            if(status == DataStatus.READY) {
                Collection<EntityObject> filterEntities = new ArrayList<>(collectFilterEntities());
                String filterListType = resolveListType(filterEntities);
                filterEntities = applySelectedFilters(filterEntities);
                filterEntities = sortEntities(filterEntities);
                filteredEntities = filterEntities;
            }
        } else {
            if(status != DataStatus.READY && status != DataStatus.LOADED)  {
                entities = applyFilters(entities);
            }
            filteredEntities = sortEntities(applySelectedFilters(entities));
        }
        // filteredEntities comes from filterWith's copy or from the sort's result, so the removals
        // here never touch sourceEntities.
        removeFilteredOut(filteredEntities);
        // This replaces this.entities; a later call starts again from the unfiltered entities.
        this.entities.clear();
        this.entities.addAll(filteredEntities);
    }

    private void removeFilteredOut(Collection<EntityObject> filteredEntities) {
        // Matches are collected into their own list before removeAll, so the collection is not
        // changed while it is being streamed.
        filteredEntities.removeAll(
                Stream.of(filteredEntities)
                    .filter(RecordPredicate.getInstance())
                    .toList());
    }


    // true for an entity limited to authorized or to anonymous users when the session doesn't match that limit
    static boolean matchesRecord(EntityObject entity) {
        // Because of the hasParam checks, an entity with neither param never matches, whatever
        // getBoolean returns for it. Example: isAuthorizedOnly is true and the session is logged
        // out, so the method returns true and removeFilteredOut drops the entity.
        boolean authorizedOnlyParam = entity.hasParam("isAuthorizedOnly");
        boolean anonymousOnlyParam = entity.hasParam("isAnonymousOnly");
        boolean filtered = false;
        boolean authorizedOnly = entity.getBoolean("isAuthorizedOnly");
        boolean anonymousOnly = entity.getBoolean("isAnonymousOnly");
        filtered = filtered || (authorizedOnly && !SessionManager.isLoggedIn());
        filtered = filtered || (anonymousOnly && SessionManager.isLoggedIn());
        boolean test = authorizedOnlyParam || anonymousOnlyParam;
        return test && filtered;
    }

    private Collection<EntityObject> applySelectedFilters(Collection<EntityObject> entities) {
        return filterWith(entities, selectedFilters);
    }

    private Collection<EntityObject> applyFilters(Collection<EntityObject> entities) {
        return filterWith(entities, filters);
    }

    private List<EntityObject> collectFilterEntities() {
        // Concatenates, in filter order, the entities that FilterValueFunction gives for each
        // filter.
        return Stream.of(filters)
                .map(FilterValueFunction.getInstance())
                .flatMap(ListToStreamFunction.getInstance())
                .toList();
    }

    /**
     * A record's date is its "dateStart", the field that date pagers read from a collection.
     */
    static Long mapRecordDate(DCCollectionComponent component, EntityObject entity) {
        return entity.getLong("dateStart");
    }

    protected Collection<EntityObject> sortEntities(Collection<EntityObject> entities) {
        // With no sort, the same collection comes back unchanged.
        return sort != null ? sort.sortEntities(entities) : entities;
    }

    @NonNull
    public List<BaseComponent> getComponents() {
        // Creates new child components on each call, one per shown entity, each wrapped in a
        // ViewComponentObject with this component as parent.
        return Stream.of(getEntities())
                .map(entity -> ComponentFactory.createWithParent(new ViewComponentObject(entity), this))
                .collect(com.annimon.stream.Collectors.toList());
    }

    @NonNull
    protected List<BaseComponent> getAllComponents() {
        // Entity components come first, followed by those for the static sub-components; all of
        // them are newly created.
        List<BaseComponent> components = getComponents();
        components.addAll(Stream.of(getViewComponents())
                .map(viewComponent -> ComponentFactory.createWithParent(viewComponent, this))
                .collect(com.annimon.stream.Collectors.toList()));

        return components;
    }

    public void setEntities(Collection<EntityObject> entities) {
        // Both lists are set, so a later updateEntities starts from these entities; filters and
        // sort are not applied until then.
        this.entities.clear();
        this.entities.addAll(entities);
        sourceEntities.clear();
        sourceEntities.addAll(entities);
    }

    @NonNull
    protected List<EntityObject> getEntities() {
        // Returns a copy, so callers cannot change the shown list.
        return new ArrayList<>(entities);
    }

    public void clear() {
        // listType keeps its last value. scheduleRefresh clears the lists before reloading,
        // because onLoaded appends to sourceEntities.
        entities.clear();
        sourceEntities.clear();
    }

    @NonNull
    protected List<ViewComponentObject> getViewComponents() {
        return viewComponents;
    }

    /**
     * Hook run at the end of onLoaded, after the shown list has been rebuilt.
     */
    protected void onEntitiesLoaded() {

    }

    /**
     * Reloads the collection: a remote source is requested again into an emptied list, any other
     * collection recomputes its shown list from the filters or from the entities a subclass set.
     */
    public void scheduleRefresh() {
        // Example: a remote collection is LOADED after its first load and its data list still
        // holds the request entity, so it takes the reload branch.
        if (status == DataStatus.READY || ((ViewComponentObject) data).getEntities().isEmpty()) {
            updateEntities();
        } else {
            clear();
            loadRemote();
        }
    }

    /**
     * A collection of local data shows it when its screen is created; a remote one is shown when
     * its load, started by the constructor, completes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (status == DataStatus.READY) {
            scheduleRefresh();
        }
    }

    /**
     * Called when a load has finished; subclasses show the result.
     */
    public void onLoadComplete() {
    }

    public String updateListType() {
        // Uses the shown entities when there are any; otherwise it falls back to the entity types
        // of the content filters.
        if(entities != null && !this.entities.isEmpty()) {
            listType = resolveListType(entities);
        } else {
            listType = computeListType();
        }
        return listType;
    }

    private String computeListType() {
        // Example: content filters with entityType "news" and "news" give "news", while "news" and
        // "event" give "complexListType". Filters of which none is a ContentFilter, or no filters
        // at all, give null.
        boolean hasFilters = filters != null && !filters.isEmpty();
        if(hasFilters) {
            List<ContentFilter> contentFilters = Stream.of(filters)
                    .select(ContentFilter.class)
                    .collect(com.annimon.stream.Collectors.toList());
            String listType = null;
            boolean hasContentFilters = !contentFilters.isEmpty();
            if(hasContentFilters) {
                ContentFilter firstFilter = contentFilters.get(0);
                String firstFilterType = firstFilter.getString("entityType");
                listType = firstFilterType;
                boolean singleFilterMode = Stream.of(contentFilters)
                        .allMatch(TypeFilterPredicate.create(firstFilterType));
                if(!singleFilterMode) {
                    listType = "complexListType";
                }
            }
            return listType;
        } else {
            return null;
        }
    }

    static boolean matchesType(String firstFilterType, ContentFilter contentFilter) {
        // TextUtils.equals treats two nulls as equal, so filters without an entityType match a
        // first filter that also lacks one.
        return TextUtils.equals(firstFilterType,
                contentFilter.getString("entityType"));
    }

    /**
     * Returns the value from the last updateListType call; it is not recomputed here.
     */
    protected String getListType() {
        return listType;
    }

    public void setStatus(@NonNull DataStatus status) {
        this.status = status;
    }

    public void setDataStatus(@NonNull DataStatus status) {
        setStatus(status);
    }

    public void applyFilter(FilterObject filter) {
        addSelectedFilter(filter);
    }

    public void performAction(ActionObject action) {
        logRecord(action);
    }

    static com.annimon.stream.Stream<EntityObject> mapCollection(DCCollectionComponent component, ViewComponentObject viewComponent) {
        return Stream.of(viewComponent.getEntities());
    }

    protected String getEntityType() {
        return getListType();
    }

    @NonNull
    protected List<BaseComponent> getChildComponents() {
        return getAllComponents();
    }

    @NonNull
    protected List<EntityObject> getItems() {
        return getEntities();
    }

    public void loadRemote() {
        // Only the first data entity's "url" is requested. The first doOnNext runs on the io
        // scheduler and calls onListLoaded; the second runs on the main thread and saves each
        // record. Both run before the LoadedCallback subscriber hands the list to onLoaded.
        setStatus(DataStatus.LOADING);
        ViewComponentObject viewComponent = (ViewComponentObject) data;
        Collection<EntityObject> entities = viewComponent.getEntities();
        if(!entities.isEmpty()) {
            EntityObject entity = entities.iterator().next();
            final String url = entity.getString("url");
            // cached entities of this url are replaced by the loaded ones and used when there is no connection
            NoteDataManager.fetchNotesFromServer(url)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .doOnNext(list -> {
                        onListLoaded(this, url, list);
                    })
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext(list -> {
                        Stream.of(list).forEach(remoteEntity -> {
                            saveRecord(url, remoteEntity);
                        });
                    })
                    .subscribe(LoadedCallback.create(this), ComponentErrorHandler.create(this, url));
        }
    }

    static void onListLoaded(DCCollectionComponent component, String url, List list) {
        // Runs ComponentRunnable for this component and url inside a Realm transaction.
        RealmUtils.runInTransaction(ComponentRunnable.create(component, url));
    }

    static void refreshComponent(DCCollectionComponent component, String url) {
        // Applies RemoteNodeAction to each record cached for the url.
        Stream.of(component.queryRemoteEntities(url))
                .forEach(RemoteNodeAction.getInstance());
    }

    static void onKeyedListLoaded(String url, List list) {
        // Unchecked cast: each element is treated as an EntityObject and given to RecordSaveAction
        // for the url.
        Stream.of((List<EntityObject>) list).forEach(RecordSaveAction.create(url));
    }

    static void saveRecord(String url, EntityObject remoteEntity) {
        // These are the same two params that queryRemoteEntities filters on.
        remoteEntity.setParam("PARAM_IS_REMOTE", true);
        remoteEntity.setParam("PARAM_REMOTE_URL", url);
        remoteEntity.save();
    }

    static void handleError(DCCollectionComponent component, String url, Throwable e) {
        // With no connection, cached entities for the url are handled as a normal
        // load. If none are cached, or on any other error, status becomes LOADED
        // and the error goes to timber.log.Timber.e.
        if(e instanceof ZalveroApiManager.NoConnectionException) {
            Collection<EntityObject> cachedEntities = Stream.of(component.queryRemoteEntities(url))
                    .map(NodeToEntityFunction.getInstance())
                    .collect(com.annimon.stream.Collectors.toList());
            if(!cachedEntities.isEmpty()) {
                component.onLoaded(cachedEntities);
                return;
            }
        }
        component.onError(e);
        timber.log.Timber.e(e);
    }

    public void onLoaded(Collection<EntityObject> list) {
        // LOADED is set first, so updateEntities reads sourceEntities rather than the filters'
        // values and skips the configured filters. The loaded list is appended to the entities
        // already there.
        setStatus(DataStatus.LOADED);
        sourceEntities.addAll(list);
        updateEntities();
        onEntitiesLoaded();
    }

    final RealmResults<TreeNode> queryRemoteEntities(final String url) {
        // Matches records flagged as remote and tagged with this url. RealmResults is live, so it
        // reflects later changes to matching records.
        RealmQuery<TreeNode> query = Realm.getDefaultInstance().where(TreeNode.class);
        RealmUtils.whereBool(query,
                "PARAM_IS_REMOTE", true);
        RealmUtils.whereString(query,
                "PARAM_REMOTE_URL", url);
        return query.findAll();
    }


    public enum DataStatus {
        READY,
        LOADING,
        LOADED;
    }
}
