/*
 * Builds a linked graph of Realm-style model objects from one Gson payload. Screens (Block) and
 * containers (ViewComponentModel) go into viewsById, templates into templatesById, and content
 * entities (TreeNode) into entitiesByType by type and id; actions, filters, sort sections and
 * params are attached along the way. parseEntities runs a fixed order: it hoists nested "data"
 * objects, applies the theme, parses templates and each top-level array, then runs linking passes
 * that read the maps earlier steps filled. After each step it posts cumulative progress on
 * EventBus. findContentByPath picks the returned entities from the request path, and the async
 * wrappers run all of this on Rx schedulers.
 */
package ru.zalvero.ng.functions;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.database.model.Block;
import ru.zalvero.database.model.ContainerChild;
import ru.zalvero.database.model.DataItem;
import ru.zalvero.database.model.DataItemHolder;
import ru.zalvero.database.model.Filter;
import ru.zalvero.database.model.Group;
import ru.zalvero.database.model.Location;
import ru.zalvero.database.model.Param;
import ru.zalvero.database.model.ScreenComponentModel;
import ru.zalvero.database.model.Section;
import ru.zalvero.database.model.TreeNode;
import ru.zalvero.database.model.ViewComponentModel;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.PreferenceStore;
import ru.zalvero.ng.engine.manager.SessionManager;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ui.activity.LaunchScreenActivity;
import ru.zalvero.util.JsonUtils;
import ru.zalvero.util.Profiler;
import ru.zalvero.util.RealmUtils;

import rx.Observable;

public class EntityParser {
    final static String TAG = EntityParser.class.getSimpleName();

    /**
     * Components keyed by their JSON id, filled only through addItem. parseComponent checks it
     * first, so an id already seen is never rebuilt. linkScreenRegions, linkRegionsToTemplates and
     * linkActionsToComponents read it after parsing.
     */
    final SparseArray<DataItemHolder> viewsById = new SparseArray<DataItemHolder>();
    /**
     * Templates registered by parseTemplatesById and read by applyBlock, which swaps a screen's
     * inline marker for the registered template with the same id.
     */
    final SparseArray<ScreenComponentModel> templatesById = new SparseArray<ScreenComponentModel>();
    /**
     * Entity type to (entity id to node), both insertion-ordered. createEntity writes into it, so
     * a later entity with the same type and id replaces the earlier one. The linking passes and
     * findContentByPath read from it.
     */
    final Map<String,Map<Integer, TreeNode>> entitiesByType = new LinkedHashMap<>();


    /**
     * Every DataItem built by parseAction, in creation order. linkActionsToComponents resolves
     * each one's componentId against viewsById once all components exist.
     */
    private final Set<DataItem> actions = new LinkedHashSet<>();


    /**
     * Progress is kept in ten-thousandths: updateProgress adds step * 10000 and posts the sum
     * divided by 10000, so the starting 3300 is first seen as 0.33.
     */
    private AtomicInteger progress = new AtomicInteger(3300);

    /**
     * Milliseconds spent in createProperty and the number of Params it created. Nothing here
     * resets them, so both add up across parse calls and are only logged at the end of
     * parseEntities.
     */
    long paramsParsingTime = 0l;
    int paramsCount = 0;

    /*
     *  Utilities
     */

    private static String optString(JsonObject json, String key) {
        // A missing key yields an empty string, so type checks such as "screen" simply fail
        // instead of throwing.
        return json.has(key) ? json.get(key).getAsString() : "";
    }

    /**
     * The element is fetched before the has check, but it is only read when the key exists; a
     * missing key gives 0, which every id lookup here treats as "no entity".
     */
    private static int optInt(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return json.has(key) ? element.getAsInt() : 0;
    }

    /**
     * A missing key gives a fresh empty array, so optObjects and the stream pipelines built on it
     * see zero items instead of null.
     */
    private static JsonArray optArray(JsonObject json, String key) {
        return json.has(key) ? json.getAsJsonArray(key) : new JsonArray();
    }

    private static int optId(JsonObject json) {
        return json.has("id") ? json.get("id").getAsInt() : 0;
    }


    /*
     *  Entity list parsing
     */


    public Observable<List<TreeNode>> parseEntitiesAsync(
            final JsonObject json, final String key) {

        // Emits one ignored value, runs parseEntities on the computation scheduler through
        // loadPage, and delivers the resulting list, or null when key is null, on the Android main
        // thread.
        return Observable.just(1)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .map(
                        (Integer ignored) -> loadPage(this, json, key, ignored)
                )
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Runs inside RealmUtils.getInTransaction and returns the lambda's result. The order of the
     * steps below matters: each linking pass reads maps and objects that earlier steps created.
     */
    public List<TreeNode> parseEntities(final JsonObject json, final String key) {

        return RealmUtils.getInTransaction(() -> {
            final long startTime = Profiler.now();

            // Hoists the members of every nested "data" object into its enclosing object through
            // parseValue. The entry list below is copied afterwards, so it sees the flattened top
            // level.
            Profiler.measure("expandData", () -> parseObject(json));
            final List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(json.entrySet());
            // Spreads 0.67 of the bar over the calls below. For example, 6 top-level entries give
            // 0.67 / 20, about 0.0335 per step, or roughly 335 progress units once truncated in
            // updateProgress.
            final float step = 0.67F / (entries.size() + 11 + 3);
            JsonUtils.prepare(json);
            updateProgress(step);

            // The theme member is handed over as its serialized JSON text, since toString on a
            // JsonElement produces JSON.
            if (json.has("theme")) {
                ThemeManager.applyTheme(json.get("theme").toString());
            }
            updateProgress(step);

            // Templates must be registered before components, because screens parsed later only
            // get their registered template once linkRegionsToTemplates runs. scaleEntry skips the
            // "template" array for this reason. The returned map is not kept; registration happens
            // in the peek step.
            Profiler.measure("parseTemplates", () -> parseTemplatesById(optObjects(json, "template")));
            updateProgress(step);

            // Parses every top-level member whose value is an array, one progress step each:
            // components into viewsById, content groups and any other array into entitiesByType
            // under its key.
            Profiler.measure("entire parsing", () -> scaleItems(this, entries, step));

            final List<JsonObject> components = optObjects(json, "component");
            updateProgress(step);
            final List<JsonObject> content = optObjects(json, "content");
            updateProgress(step);

            // Links entities inside each content group to the entity of the same type named by
            // their "parent" field.
            Profiler.measure("adoptEntities", () -> parseRelations(content));
            updateProgress(step);
            // Term parents come from the parsed "parent" param instead of the raw JSON, so it also
            // covers terms that came from a top-level "term" array.
            Profiler.measure("adoptTerms", () -> linkTermParents());
            updateProgress(step);
            // Attaches region components to the screens parsed above. This needs viewsById to hold
            // each screen as a Block already.
            Profiler.measure("createLinksBetweenRegionsAndViewComponents", () -> linkScreenRegions(components));
            updateProgress(step);
            // Links terms to vocabularies, then builds the relation groups listed under each
            // content object's "relationships".
            Profiler.measure("createRelations", () -> parseRelationships(content));
            updateProgress(step);
            // Runs after templates and components both exist, swapping each screen's inline
            // template copy for the registered one.
            Profiler.measure("putTemplatesToComponents", () -> linkRegionsToTemplates());
            updateProgress(step);
            Profiler.measure("putComponentsToActions", () -> linkActionsToComponents());
            updateProgress(step);
            Profiler.measure("putImagesToMenus", () -> linkMenuItems());
            updateProgress(step);
            Profiler.measure("addNoteRelations", () -> linkNotes());
            updateProgress(step);
            Profiler.measure("setEntitiesFavorite", () -> addFavorites());
            updateProgress(step);

            Profiler.logElapsed("All", startTime);
            Log.d(TAG, "paramsParsing: " + paramsParsingTime);
            Log.d(TAG, "paramsCreatingCount: " + paramsCount);

            // With a path, the result is the entities it selects. Without one, an extra progress
            // step is posted and null is returned, which is what parseDataAsync receives.
            final List<TreeNode> result;
            if (key != null) {
                result = findContentByPath(key);
            } else {
                updateProgress(step);
                result = null;
            }
            return result;
        });
    }

    final void updateProgress(final float value) {
        // Truncates to whole ten-thousandths before adding. From 3300, a step of 0.0335 adds about
        // 335, and roughly 0.3635 is posted.
        float val = (float) progress.addAndGet((int) (value * 10000.0F));
        EventBus.getDefault().post(new LaunchScreenActivity.ProgressEvent(
                val / 10000.0F
        ));
    }

    public Observable<List<TreeNode>> parseDataAsync(final JsonObject json) {

        // Reuses parseEntitiesAsync with a null key, so the emitted list is null. The result is
        // moved to the io scheduler, where checkLogin runs for each emission.
        return Observable.just(json)
                .flatMap((JsonObject data) -> parseNode(this, data))
                .observeOn(rx.schedulers.Schedulers.io())
                .doOnNext((List<TreeNode> entities) -> consumeList(this, entities));
    }

    /**
     * Keeps the first object for each (id, type) pair and rewrites the collection in place. For
     * example, [{id:1,type:a}, {id:1,type:a}, {id:2}] keeps the first and third. The check is
     * quadratic in the list size.
     */
    final void removeDuplicates(final Collection<JsonObject> data) {
        final ArrayList<JsonObject> result = new ArrayList<>();

        Stream.of(data)
                .forEach(
                        (JsonObject item) -> appendToList(this, result, item)
                );

        data.clear();
        data.addAll(result);
    }
    
    /**
     * A missing id counts as 0 and a missing type as "", so two objects that both lack id and type
     * count as the same entity.
     */
    private boolean isSameEntity(final JsonObject left, final JsonObject right) {

        int otherId = left.has("id") ? left.get("id").getAsInt() : 0;
        int currentId = right.has("id") ? right.get("id").getAsInt() : 0;


        String otherType = (left.has("type") ? left.get("type").getAsString() : "");
        String currentType = (right.has("type") ? right.get("type").getAsString() : "");

        return (otherId == currentId) && TextUtils.equals(otherType, currentType);
    }


    /*
     *  Single entity parsing
     */

    final void parseValue(final JsonElement value) {

        // Walks the tree recursively. Objects go through consumeEntry, which hoists "data"
        // objects, and arrays recurse into each element; primitives and nulls are left alone.
        if (value.isJsonObject()) {

            final JsonObject json = value.getAsJsonObject();
            // Iterates a copy of the entry set because consumeEntry adds and removes members of
            // json while the loop runs.
            Stream.of(new ArrayList<>(json.entrySet()))
                    .forEach(
                            (Map.Entry<String, JsonElement> entry) -> consumeEntry(this, json, entry)
                    );

        } else if (value.isJsonArray()) {

            Stream.of(value.getAsJsonArray())
                    .forEach(
                            this::parseValue
                    );
        }
    }


    /*
     * View link
     */


    final void linkRegionsToTemplates() {
        // Walks the SparseArray by index, since it has no iterator. Only Blocks whose marker has a
        // non-zero id are touched; a marker id missing from templatesById becomes null, because
        // SparseArray.get returns null for unknown keys.
        Stream.range(0, viewsById.size())
                .map(
                        viewsById::valueAt
                )
                .select(Block.class)
                .filter((Block screen) -> matchesBlock(screen))
                .filter((Block screen) -> matchesRecord(screen))
                .forEach(
                        (Block screen) -> applyBlock(this, screen)
                );
    }

    /**
     * Expands each content group into (type, data object) pairs and keeps only objects that have a
     * "parent" key. Each kept object is linked to its parent within the same type.
     */
    final void parseRelations(final List<JsonObject> data) {
        Stream.of(data)
                .map(this::typeAndData)
                .flatMap((Pair<String, List<JsonObject>> pair) -> mapPair(this, pair))
                .filter((Pair<String, JsonObject> pair) -> isPairValid(pair))
                .forEach(
                        (Pair<String, JsonObject> pair) -> bindPair(this, pair)
                );
    }


    final void linkTermParents() {

        // Uses get instead of getEntitiesByType, so no empty "term" map is created when there are
        // no terms.
        final Map<Integer, TreeNode> terms = entitiesByType.get("term");
        if (terms != null) {
            Stream.of(terms)
                    .map(
                            (Map.Entry<Integer, TreeNode> entry) -> mapEntry(this, entry)
                    )
                    .filter(
                            (TreeNode term) -> isCursorValid(term)
                    )
                    .forEach(
                            (TreeNode term) -> consumeMapped(this, terms, term)
                    );
        }
    }


    /**
     * Pairs a content group's type with its data objects; a missing type becomes "" and a missing
     * data array an empty list.
     */
    final Pair<String,List<JsonObject>> typeAndData(final JsonObject json) {
        return new Pair<>(optString(json, "type"), optObjects(json, "data"));
    }

    /**
     * Turns (type, [a, b]) into the stream (type, a), (type, b).
     */
    private <F,S> Stream<Pair<F, S>> pairEach(final Pair<F,List<S>> pair) {
        return Stream.of(pair.second)
                .map(
                        (S item) -> bindValue(pair, item)
                );
    }

    /**
     * Child and parent are looked up in the same type's map. A missing id or parent reads as 0,
     * and a missing entity on either side leaves both nodes untouched. For example, {id:5,
     * parent:2} of type "category" makes node 2 the parent of node 5 and adds 5 to 2's children.
     */
    private void linkParentChild(final Pair<String, JsonObject> pair) {

        final JsonObject json = pair.second;

        final TreeNode child = getEntitiesByType(pair.first)
                .get(optInt(json, "id"));

        if (child != null) {
            final TreeNode parent = getEntitiesByType(pair.first)
                    .get(optInt(json, "parent"));
            if (parent != null) {

                child.setParent(parent);
                parent.addChild(child);
            }
        }
    }


    /**
     * Creates and registers one TreeNode per object under the given type, keeping the input order.
     */
    private List<TreeNode> parseEntityList(final List<JsonObject> objects, final String type) {
        return IterableUtils.mapToList(
                objects, json -> parseParam(this, type, json)
        );
    }

    /**
     * Builds an entity from id, type, an optional action and params from all other members. The
     * action gets a back-reference to its node. Registering by type and id replaces any earlier
     * node with the same key.
     */
    private TreeNode createEntity(final String type, final JsonObject json) {

        final TreeNode entity = TreeNode.COMPANION.create();
        entity.setId(optId(json));
        entity.setType(type);

        // parseAttributes drops the "action" key, so the action reaches the entity only through
        // this path and not as flattened params.
        final DataItem action = parseActionOf(json);
        if (action != null) {
            entity.setAction(action);
            action.setParentNode(entity);
        }

        Stream.of(parseAttributes(json))
                .forEach(
                        entity::addParam
                );
        getEntitiesByType(type).put(entity.getId(), entity);

        return entity;
    }


    final void addFavorites() {
        final List<TreeNode> favorites = Stream.of(entitiesByType.values())
                .map(
                        (Map<Integer, TreeNode> entities) -> entities.values()
                )
                .flatMap(
                        (Collection<TreeNode> values) -> Stream.of(values)
                )
                .collect(
                        Collectors.toList()
                );

        // Marks an entity as favorite when the preference store has the "favorite" flag for its
        // type and id. The whole entity graph is flattened first so every type is checked.
        final PreferenceStore store = PreferenceStore.getInstance();
        Stream.of(favorites)
                .forEach(
                        (TreeNode entity) -> storeNode(store, entity)
                );

    }

    /**
     * Creates and registers an empty map for an unknown type. Callers can use the result without a
     * null check, but it also leaves empty entries in entitiesByType, which findContentByPath can
     * match.
     */
    final Map<Integer, TreeNode> getEntitiesByType(final String type) {

        Map<Integer, TreeNode> entities = entitiesByType.get(type);
        if (entities == null) {
            entities = new LinkedHashMap<>();
            entitiesByType.put(type, entities);
        }
        return entities;
    }


    /**
     * Each group is {type, data: [...]}. The static parseObject dedupes the data list and creates
     * the entities under the group's type.
     */
    final void parseEntityGroups(final List<JsonObject> data) {
        Stream.of(data)
                .forEach(
                        (JsonObject group) -> parseObject(this, group)
                );
    }

    /**
     * Returns null when there is no "action" member; otherwise the action's own members also
     * become its params.
     */
    private DataItem parseActionOf(final JsonObject json) {
        DataItem action = null;

        if (json.has("action")) {
            final JsonObject obj = json.getAsJsonObject("action");
            action = parseAction(obj);

            // The nested component object is flattened without its "id", so the component id
            // reaches the action only as the componentId param set in parseAction.
            Stream.of(parseAttributes(obj))
                    .forEach(
                            action::addParam
                    );
        }

        return action;
    }

    /**
     * Every action built here is also recorded in the actions set for linkActionsToComponents.
     */
    private DataItem parseAction(final JsonObject json) {
        DataItem item = DataItem.COMPANION2.create();
        item.setType(optString(json, "type"));

        // Needs component.id to be present. It is stored as an int param because the component
        // itself may not be parsed yet; linking happens later.
        if (json.has("component")) {
            final JsonObject componentObj = json.getAsJsonObject("component");
            final int value = componentObj.get("id").getAsInt();
            final Param componentId = Param.COMPANION.create();
            componentId.setKey("componentId");
            componentId.setValue(value);
            item.addParam(componentId);
        }
        Stream.of(parseFilters(optObjects(json, "filters")))
                .forEach(
                        item::addFilter
                );
        actions.add(item);

        return item;
    }


    /*
     *  Parse Components
     */
    final List<DataItemHolder> parseComponents(final List<JsonObject> data) {

        // Parses each object, drops nulls (id-only references to unseen components), and registers
        // every remaining item in viewsById through peek as toList runs. Already-known items are
        // registered again under the same id.
        return
            Stream.of(data)
                .map(
                    this::parseComponent
                )
                .filter(
                    (DataItemHolder item) -> isValidItem(item)
                )
                .peek(
                    (DataItemHolder item) -> addItem(this, item)
                )
                .toList();
    }


    final DataItemHolder parseComponent(final JsonObject json) {

        final int id = optId(json);

        // An id already in viewsById returns the existing holder unchanged, so a component listed
        // both at top level and inside a region is built once.
        DataItemHolder item = viewsById.get(id);

        // Skips objects that carry nothing but an id
        if (item == null && !(json.entrySet().size() == 1 && id != 0)) {
            // Only "screen" and "hamburger_menu" become a Block; every other type, including "",
            // becomes a ViewComponentModel container.
            final String type = optString(json, "type");
            if (type.equals("screen") || type.equals("hamburger_menu")) {
                item = parseScreen(json);
            } else {
                item = parseContainer(json);
            }
            item.setId(id);
            item.setType(type);
            item.setAction(
                    parseActionOf(json)
            );

            if (item instanceof ViewComponentModel) {

                final ViewComponentModel container = (ViewComponentModel) item;

                final List<ViewComponentModel> views = Stream.of(
                        parseComponents(
                                optObjects(json, "components")
                        )
                ).select(
                        ViewComponentModel.class
                ).collect(
                        Collectors.toList()
                );
                // Nested entities are created under type "", which also registers them in the ""
                // map. The map is emptied below so these container-owned nodes do not stay in
                // entitiesByType.
                final List<TreeNode> entities = parseEntityList(
                        optObjects(json, "entities"), ""
                );
                container.setEntities(entities);

                Map<Integer, TreeNode> subtypes = entitiesByType.get("");
                if (subtypes != null) {
                    subtypes.clear();
                }

                final List<Filter> filters = parseFilters(optObjects(json, "filters"));

                // Sets the container back-reference on every child view, entity and filter; each
                // must implement ContainerChild for the cast in addRealmModel.
                Stream.of(
                        new List[]{ views, entities, filters}
                ).flatMap(
                        (List list) -> Stream.of((Iterable<io.realm.RealmModel>) list)
                ).filter(
                        (io.realm.RealmModel child) -> isRealmModelValid(child)
                ).forEach(
                        (io.realm.RealmModel child) -> addRealmModel(container, child)
                );
                container.setFilters(filters);
                container.setViewComponents(views);

                // The request becomes its own "request" entity tied to the container. Removing it
                // from the JSON keeps its members from being flattened into the container's params
                // below.
                if (json.has("request")) {
                    final TreeNode request = createEntity("request", json.getAsJsonObject("request"));
                    request.setContainer(container);
                    container.setRequest(request);

                    json.remove("request");
                }
            }

            // A container's sort was already turned into a Section by parseContainer. Removing it
            // stops parseAttributes from flattening its keys into item params.
            if (json.has("sort")) {
                json.remove("sort");
            }


            // Array members such as components, entities, filters and regions yield no params,
            // because parseAttributes only keeps primitives, objects and "coordinates".
            Stream.of(parseAttributes(json))
                    .forEach(
                            item::addParam
                    );
        }


        return item;
    }

    /**
     * The inline template becomes the marker as an unregistered copy; linkRegionsToTemplates later
     * replaces it by id.
     */
    private Block parseScreen(final JsonObject json) {
        final Block model = Block.COMPANION.create();

        if (json.has("template")) {
            final ScreenComponentModel template = parseTemplate(json.getAsJsonObject("template"));
            model.setMarker(template);
        }

        // Each region gets a back-reference to the screen. Components are attached by name later
        // in linkScreenRegions.
        if (json.has("regions")) {
            final List<Location> regions = parseRegions(optObjects(json, "regions"));
            Stream.of(regions)
                    .forEach(
                            (Location region) -> addLocation(model, region)
                    );
        }
        return model;
    }

    private ViewComponentModel parseContainer(final JsonObject json) {
        final ViewComponentModel model = ViewComponentModel.factory.create();

        if (json.has("sort")) {
            model.setSort(parseSort(json.getAsJsonObject("sort")));
        }


        return model;
    }

    /**
     * Nested "sort" objects form a chain through setParent, the inner sort becoming the parent.
     * The "sort" key is removed from json so only the remaining members, including "type", become
     * params.
     */
    private Section parseSort(final JsonObject json) {
        final Section section = Section.COMPANION.create();
        section.setType(optString(json, "type"));

        if (json.has("sort")) {
            section.setParent(parseSort(json.getAsJsonObject("sort")));
        }

        json.remove("sort");

        section.addParams(parseAttributes(json));

        return section;
    }


    /*
     *  Parse Filters
     */
    private List<Filter> parseFilters(final List<JsonObject> data) {
        return Stream.of(data)
                .map(
                        this::parseFilter
                )
                .collect(
                        Collectors.toList()
                );
    }

    /**
     * The "identifiers" array is stored as comma-joined tags, for example [3, 7] gives "3,7".
     * Nested filters are parsed recursively, and each child gets this filter as parent before
     * being added.
     */
    final Filter parseFilter(final JsonObject json) {
        final Filter filter = Filter.COMPANION3.create();
        filter.setType(optString(json, "type"));
        final String identifiers = optStringList(json, "identifiers");
        filter.setTags(identifiers);

        final List<Filter> filters = parseFilters(optObjects(json, "filters"));

        Stream.of(filters)
                .peek(
                    (Filter child) -> addFilter(filter, child)
                )
                .forEach(
                    filter::addFilter
                );

        // Only primitive and object members become params here, so the identifiers and filters
        // arrays handled above are not repeated.
        filter.addParams(
                parseAttributes(json)
        );

        return filter;
    }


    /*
     *  Regions and templates
     */
    final Map<Integer, ScreenComponentModel> parseTemplatesById(final List<JsonObject> data) {
        // The peek step registers each template in templatesById. The returned map is built from
        // the same templates keyed by id.
        return Stream.of(data)
                .map(
                        this::parseTemplate
                )
                .peek(
                        (ScreenComponentModel template) -> consumeScreenComponent(this, template)
                )
                .collect(
                        Collectors.toMap(
                                (ScreenComponentModel template) -> template.getId(),
                                (ScreenComponentModel template) -> template
                        )
                );
    }

    final ScreenComponentModel parseTemplate(final JsonObject json) {
        final ScreenComponentModel template = ScreenComponentModel.factory.create();
        template.setId(optId(json));
        template.setName(optString(json, "name"));

        final List<Location> regions = parseRegions(optObjects(json, "regions"));

        // Adds each region to the template and gives the region a back-reference to it.
        Stream.of(regions)
                .peek(
                        template::addRegion
                ).forEach(
                        (Location region) -> addRegionLocation(template, region)
                );

        return template;
    }

    private List<Location> parseRegions(final List<JsonObject> data) {

        return Stream.of(data)
                .map(
                        this::parseRegion
                )
                .collect(
                        Collectors.toList()
                );
    }

    /**
     * Only the region's name is read; components named inside the region are handled by
     * linkScreenRegions.
     */
    final Location parseRegion(final JsonObject json) {
        return Location.COMPANION.create(optString(json, "name"));
    }


    /*
     *  Param parsing
     */

    final Collection<Param> parseAttributes(final JsonObject json) {

        // The "id" and "action" keys are dropped
        return Stream.of(json.entrySet())
                .filterNot(
                        (Map.Entry<String, JsonElement> entry) -> isValidEntry(entry)
                )
                .filterNot(
                        (Map.Entry<String, JsonElement> entry) -> matchesEntry(entry)
                )
                .map(
                        (Map.Entry<String, JsonElement> entry) -> {
                            // Per member, this produces a Param collection, or null for arrays
                            // other than "coordinates" and for JSON null; nulls are dropped before
                            // flattening.
                            final String key = entry.getKey();
                            final JsonElement value = entry.getValue();
                            final Collection<Param> params;
                            if (value.isJsonPrimitive()) {
                                params = Collections.singletonList(createProperty(key, value.getAsJsonPrimitive()));
                            } else if (value.isJsonObject()) {
                                // Nested objects are flattened under their own keys, without the
                                // outer key, and they lose their own "id" and "action" members
                                // too. Only color, leftColor and rightColor keep the outer key as
                                // a prefix: {"color": {"red": 1}} yields the key "colorred".
                                final JsonObject obj = value.getAsJsonObject();
                                params = !key.equals("color") && !key.equals("leftColor") && !key.equals("rightColor")
                                        ? parseAttributes(obj)
                                        : parsePrefixedAttributes(obj, key);
                            } else if (TextUtils.equals(key, "coordinates")) {
                                // Each point must be an object with x and y. For example,
                                // [{x:1,y:2}, {x:3,y:4}] becomes the single string param
                                // "1:2;3:4".
                                final String coordinates = Stream.of(value.getAsJsonArray())
                                        .map((JsonElement point) -> point.getAsJsonObject())
                                        .map((JsonObject point) -> point.get("x").getAsString()
                                                .concat(":")
                                                .concat(point.get("y").getAsString()))
                                        .collect(Collectors.joining(";"));
                                final Param param = Param.COMPANION.create();
                                param.setKey(key);
                                param.setValue(coordinates);
                                params = Collections.singletonList(param);
                            } else {
                                params = null;
                            }
                            return params;
                        }
                )
                .filter(
                        (Collection<Param> params) -> isNotEmptyCollection(params)
                )
                .flatMap(
                        (Collection<Param> params) -> Stream.of(params)
                )
                .collect(
                        Collectors.toList()
                );
    }

    /**
     * Concatenates prefix and member name with no separator. Every member value must be a
     * primitive, since getAsJsonPrimitive throws otherwise.
     */
    private Collection<Param> parsePrefixedAttributes(final JsonObject json, final String prefix) {

        return Stream.of(json.entrySet())
                .map(
                        (Map.Entry<String, JsonElement> entry) -> mapKeyedEntry(this, prefix, entry)
                )
                .collect(
                        Collectors.toList()
                );
    }

    /**
     * Numbers keep their Number value, booleans their Boolean, and any other primitive is stored
     * as a string. The elapsed time and count feed the totals logged at the end of parseEntities.
     */
    private Param createProperty(final String name, final JsonPrimitive item) {

        final Long startTime = (new Date().getTime());
        final Param param = Param.COMPANION.create();
        param.setKey(name);
        if (item.isNumber()) {
            param.setValue(item.getAsNumber());
        } else if (item.isBoolean()) {
            param.setValue(item.getAsBoolean());
        } else {
            param.setValue(item.getAsString());
        }
        paramsCount++;

        paramsParsingTime += (new Date().getTime()) - startTime;

        return param;
    }


    /**
     * Only screen and hamburger_menu objects are handled, and they need an "id". The viewsById
     * entry is cast to Block, which holds when parseComponent built it from the same type. Region
     * components are parsed, or fetched if already known, and added to the screen's region with
     * the same name.
     */
    final void linkScreenRegions(final List<JsonObject> data) {
        for (final JsonObject json : data) {
            String type = optString(json, "type");

            boolean useRegions = type.equals("screen") || type.equals("hamburger_menu");
            if (useRegions) {
                final int id = json.get("id").getAsInt();
                final Block screen = (Block) viewsById.get(id);
                Stream.of(optObjects(json, "regions"))
                        .map((JsonObject region) -> mapWithFilter(this, screen, region))
                        .flatMap(
                                (Pair<Location, List<ViewComponentModel>> pair) -> valueOfPair(pair)
                        )
                        .forEach(
                                (Pair<Location, ViewComponentModel> pair) -> consumePair(pair)
                        );
            }
        }
    }

    /**
     * Each content group must have a "type". Only data objects with "relationships" produce
     * groups, and terms are linked to their vocabularies first.
     */
    final void parseRelationships(final List<JsonObject> data) {

        linkTermsToVocabularies();

        for (final JsonObject entry : data) {
            final String type = entry.get("type").getAsString();

            Stream.of(optObjects(entry, "data"))
                    .filter(
                            (JsonObject item) -> isJsonValid(item)
                    )
                    .forEach(
                            (JsonObject item) -> consumeStringKey(this, type, item)
                    );
        }
    }

    /**
     * Each relationship {type, identifiers, relType} becomes one group around the root entity
     * found by this object's type and id.
     */
    private void linkRelationships(final String type, final JsonObject json) {
        final int id = json.get("id").getAsInt();
        final TreeNode root = getEntitiesByType(type).get(id);

        Stream.of(optObjects(json, "relationships"))
                .forEach(
                        (JsonObject relation) -> consumeWithCursor(this, root, relation)
                );
    }


    /**
     * Looks the ids up in the parsed map, skipping misses. Only when none match does it fall back
     * to NoteDataManager's stored notes of that type filtered by the same ids.
     */
    private List<TreeNode> findEntities(final String type, final List<Integer> ids) {

        final Map<Integer, TreeNode> entities = getEntitiesByType(type);

        final List<TreeNode> result = Stream.of(ids)
                .map(
                        entities::get
                )
                .filter(
                        (TreeNode entity) -> isTreeNodeValid(entity)
                )
                .collect(
                        Collectors.toList()
                );
        if (result.isEmpty()) {
            result.addAll(
                    NoteDataManager.applyIdFilter(
                            NoteDataManager.queryNotesOfType(type), "id", ids
                    ).findAll()
            );
        }
        return result;
    }
    /**
     * The group holds the root first, then the children, and is added to the root and every child.
     * The title is set only for a non-empty customType, so addRelation leaves it unset.
     */
    private void addRelationGroup(final TreeNode root, final List<TreeNode> children, final String customType) {

        final Group group = Group.COMPANION.create();
        if (!TextUtils.isEmpty(customType)) {
            group.setTitle(customType);
        }
        root.addGroup(group);

        Stream.of(children)
                .forEach(
                        (TreeNode child) -> addGroupCursor(group, child)
                );

        group.addEntity(root);

        group.addEntities(children);
    }


    private void addTypedRelation(final TreeNode root, final TreeNode child, final String customType) {
        addRelationGroup(root, Collections.singletonList(child), customType);
    }

    private void addRelation(final TreeNode root, final TreeNode child) {
        addTypedRelation(root, child, null);
    }


    /**
     * Each term whose vocabularyId matches a parsed vocabulary gets a single-child relation group
     * with that vocabulary.
     */
    private void linkTermsToVocabularies() {

        final Map<Integer, TreeNode> terms = getEntitiesByType("term");
        // Registers the vocabulary map even when there are no terms; consumeTree looks each
        // term's vocabulary up in it.
        getEntitiesByType("vocabulary");

        Stream.of(terms.entrySet())
                .map(
                    (Map.Entry<Integer, TreeNode> entry) -> mapEntry(this, entry)
                )
                .forEach(
                    (TreeNode term) -> consumeTree(this, term)
                );
    }


    /**
     * Only components that are Blocks are attached; an action pointing at a container or at an
     * unknown id keeps no component.
     */
    final void linkActionsToComponents() {
        Stream.of(actions)
                .forEach(
                    (DataItem action) -> consumeDataItem(this, action)
                );
    }

    /**
     * A menu whose "image" param matches a parsed image entity gets a relation group with it.
     */
    final void linkMenuItems() {

        Stream.of(getEntitiesByType("menu").values())
                .forEach(
                    (TreeNode menu) -> consumeNode(this, menu)
                );
    }


    /**
     * Resolves note parents saved in the preference store. For example, "article,42" links the
     * note to the article with id 42. A stored type that was not parsed, or an id not found under
     * it, deletes the stored reference; a value without exactly two parts is left as it is.
     */
    final void linkNotes() {
        Stream.of(NoteDataManager.findCacheEntriesOfType("note"))
                .forEach(
                    (TreeNode note) -> {
                        final String parentRef = PreferenceStore.getInstance()
                                .getValue("note", note.getUid(), "noteParentId");
                        if (!TextUtils.isEmpty(parentRef)) {
                            // Stored as "<type>,<id>"
                            final String[] parts = parentRef.split(",");
                            if (parts.length == 2) {
                                final long parentId = Long.valueOf(parts[1]);
                                final String parentType = parts[0];
                                if (entitiesByType.containsKey(parentType)) {
                                    final TreeNode parent = Stream.of(entitiesByType.get(parentType))
                                            .map((Map.Entry<Integer, TreeNode> entry) -> mapEntry(this, entry))
                                            .filter((TreeNode entity) -> isIdMatching(parentId, entity))
                                            .findFirst()
                                            .orElse(null);
                                    if (parent != null) {
                                        linkEntities(note, parent);
                                    } else {
                                        PreferenceStore.getInstance()
                                                .removeValue("note", note.getUid(), "noteParentId");
                                    }
                                } else {
                                    PreferenceStore.getInstance()
                                            .removeValue("note", note.getUid(), "noteParentId");
                                }
                            }
                        }
                    }
                );
    }

    /**
     * Unlike addRelationGroup, the group is registered on both nodes and carries no title.
     */
    public void linkEntities(final TreeNode root, final TreeNode child) {

        final Group group = Group.COMPANION.create();
        group.addEntity(root);
        group.addEntity(child);
        root.addGroup(group);
        child.addGroup(group);
    }


    final void checkLogin() {

        ensureLogin();
    }

    // Drops the session when there is neither an authorization nor a user id
    private void ensureLogin() {

        // Both conditions must hold before the session is cleared.
        if (!ZalveroApiManager.isAuthorized() && SessionManager.getUserId() == 0) {
            SessionManager.clearSession();
        }
    }


    /*
     *  Common & Utils
     */


    final List<JsonObject> optObjects(final JsonObject json, final String key) {
        // Every element of the array must be a JSON object, since getAsJsonObject throws for other
        // kinds; a missing key gives an empty list.
        return toObjectList(
                optArray(json, key)
        );
    }

    /**
     * Joins the int array with commas: [3, 7] gives "3,7", and a missing key gives "".
     */
    private String optStringList(final JsonObject json, final String key) {
        return Stream.of(optIntList(json, key))
                .map(
                        (Integer id) -> String.valueOf(id)
                )
                .collect(
                        Collectors.joining(",")
                );
    }

    /**
     * Missing key gives a new empty list; every element must be readable as an int.
     */
    final List<Integer> optIntList(final JsonObject json, final String key) {

        return json.has(key) ? toIntList(
                json.getAsJsonArray(key)
        ) : new ArrayList<Integer>();
    }

    private List<Integer> toIntList(final JsonArray array) {
        return Stream.of(array)
                .map(
                        (JsonElement element) -> element.getAsInt()
                )
                .collect(
                        Collectors.toList()
                );
    }

    private List<JsonObject> toObjectList(final JsonArray array) {

        return Stream.of(array)
                .map(
                        (JsonElement element) -> element.getAsJsonObject()
                )
                .collect(
                        Collectors.toList()
                );
    }


    /**
     * Entities with an "image" param are linked to the image entity with that id through
     * linkEntities, so the image also gets the group. An unknown image id is skipped.
     */
    private void linkImages(final List<TreeNode> data) {
        Stream.of(data)
                .filter(
                        (TreeNode entity) -> entity.hasParam("image")
                )
                .forEach(
                        (TreeNode entity) -> consumeTreeNode(this, entity)
                );
    }


    /*
     *  The bodies of the lambdas above, which call them as the function classes of this package do
     */

    static void addLocation(final Block screen, final Location region) {
        region.setScreen(screen);
        screen.addRegion(region);
    }

    static void addRegionLocation(final ScreenComponentModel template, final Location region) {
        region.setTemplate(template);
    }

    /**
     * Together with isHolderPresent, this drops the two types parseComponent builds as Block, so
     * region components passed to mapHolder are the containers built by parseContainer.
     */
    static boolean isHolderValid(final DataItemHolder view) {
        return !"screen".equals(view.getType());
    }

    static boolean isHolderPresent(final DataItemHolder view) {
        return !"hamburger_menu".equals(view.getType());
    }

    static ViewComponentModel mapHolder(final DataItemHolder view) {
        return (ViewComponentModel) view;
    }

    static boolean isValidItem(final DataItemHolder item) {
        return item != null;
    }

    /**
     * The holder's id is the key, so a second holder with the same id replaces the first.
     */
    static void addItem(final EntityParser parser, final DataItemHolder item) {
        parser.viewsById.put(item.getId(), item);
    }

    static boolean isNameMatching(final String name, final Location candidate) {
        return TextUtils.equals(candidate.getName(), name);
    }

    /**
     * parseAttributes uses this with filterNot, so members named "id" never become params.
     */
    static boolean isValidEntry(final Map.Entry<String, JsonElement> entry) {
        return entry.getKey().equals("id");
    }

    static boolean matchesEntry(final Map.Entry<String, JsonElement> entry) {
        return entry.getKey().equals("action");
    }

    /**
     * Marks the top-level members scaleItems parses; primitive and object members at top level are
     * skipped there.
     */
    static boolean isPresentEntry(final Map.Entry<String, JsonElement> entry) {
        return entry.getValue().isJsonArray();
    }

    /**
     * Only null is filtered out; an empty collection passes and just contributes no params.
     */
    static boolean isNotEmptyCollection(final Collection<Param> params) {
        return params != null;
    }

    static <V> V mapEntry(final EntityParser parser, final Map.Entry<?, V> entry) {
        return entry.getValue();
    }

    static Param mapKeyedEntry(final EntityParser parser, final String prefix, final Map.Entry<String, JsonElement> entry) {
        return parser.createProperty(
                prefix.concat(entry.getKey()), entry.getValue().getAsJsonPrimitive());
    }

    /**
     * Raw map type: the entity's id is used as the key of whatever map is passed.
     */
    static void putNode(final Map map, final TreeNode entity) {
        map.put(entity.getId(), entity);
    }

    static void storeNode(final PreferenceStore store, final TreeNode entity) {
        // The flag is looked up by the entity's type and id.
        if (store.hasFlag(entity.getType(), entity.getId(), "favorite")) {
            entity.markFavorite();
        }
    }

    static void addFilter(final Filter filter, final Filter child) {
        child.setParent(filter);
    }

    static void addRealmModel(final ViewComponentModel container, final io.realm.RealmModel child) {
        ((ContainerChild) child).setContainer(container);
    }

    static boolean isRealmModelValid(final io.realm.RealmModel child) {
        return child != null;
    }

    static boolean isPairValid(final Pair<String, JsonObject> pair) {
        // Content data objects without "parent" are skipped by parseRelations.
        return pair.second.has("parent");
    }

    static void bindPair(final EntityParser parser, final Pair<String, JsonObject> pair) {
        parser.linkParentChild(pair);
    }

    static <F, S> Stream<Pair<F, S>> mapPair(final EntityParser parser, final Pair<F, List<S>> pair) {
        return parser.pairEach(pair);
    }

    static <F, S> Pair<F, S> bindValue(final Pair<F, ?> pair, final S item) {
        return new Pair<>(pair.first, item);
    }

    static Pair<Location, ViewComponentModel> mapOwner(final Pair<Location, ?> pair, final ViewComponentModel view) {
        return new Pair<>(pair.first, view);
    }

    static void consumePair(final Pair<Location, ViewComponentModel> pair) {
        pair.first.addComponent(pair.second);
        pair.second.setLocation(pair.first);
    }

    static boolean isJsonValid(final JsonObject item) {
        return item.has("relationships");
    }

    static void consumeStringKey(final EntityParser parser, final String type, final JsonObject item) {
        parser.linkRelationships(type, item);
    }

    static void consumeScreenComponent(final EntityParser parser, final ScreenComponentModel template) {
        parser.templatesById.put(template.getId(), template);
    }

    static boolean matchesBlock(final Block screen) {
        return screen.getMarker() != null;
    }

    static boolean matchesRecord(final Block screen) {
        // Called only after matchesBlock, so the marker is known to be non-null here.
        return screen.getMarker().getId() != 0;
    }

    static void applyBlock(final EntityParser parser, final Block screen) {
        screen.setMarker(parser.templatesById.get(screen.getMarker().getId()));
    }

    static void consumeDataItem(final EntityParser parser, final DataItem action) {
        // The id comes from the componentId param set in parseAction.
        final int componentId = action.getInt("componentId");
        final DataItemHolder component = parser.viewsById.get(componentId);
        if (component instanceof Block) {
            action.setComponent((Block) component);
        }
    }

    static void addGroupCursor(final Group group, final TreeNode child) {
        child.addGroup(group);
    }

    static boolean isTreeNodeValid(final TreeNode entity) {
        return entity != null;
    }

    static boolean isCursorValid(final TreeNode term) {
        // A term whose parsed "parent" param is 0 is treated as having no parent.
        return term.getInt("parent") != 0;
    }

    static boolean isIdMatching(final long id, final TreeNode entity) {
        return entity.getId() == id;
    }

    static void consumeMapped(final EntityParser parser, final Map<Integer, TreeNode> terms, final TreeNode term) {
        // The parent must be another term; parents of other types are not searched.
        final TreeNode parent = terms.get(term.getInt("parent"));
        if (parent != null) {
            parent.addChild(term);
            term.setParent(parent);
        }
    }

    static void consumeTreeNode(final EntityParser parser, final TreeNode entity) {
        // The image param's numeric value is truncated to an int to match entity ids.
        final int imageId = (int) entity.getParam("image").getNumericValue();
        final TreeNode image = parser.getEntitiesByType("image").get(imageId);
        if (image != null) {
            parser.linkEntities(entity, image);
        }
    }

    static void consumeTree(final EntityParser parser, final TreeNode term) {
        // Reads the term's vocabularyId param and looks it up in the vocabulary map that
        // linkTermsToVocabularies registered.
        final TreeNode vocabulary = parser.getEntitiesByType("vocabulary").get(Integer.valueOf(term.getInt("vocabularyId")));
        if (vocabulary != null) {
            parser.addRelation(term, vocabulary);
        }
    }

    static void consumeNode(final EntityParser parser, final TreeNode menu) {
        final int imageId = menu.getInt("image");
        final TreeNode image = parser.getEntitiesByType("image").get(imageId);
        if (image != null) {
            parser.addRelation(menu, image);
        }
    }

    static void consumeEntry(final EntityParser parser, final JsonObject json, final Map.Entry<String, JsonElement> entry) {
        final JsonElement child = entry.getValue();
        // The members of a "data" object are moved up into the enclosing object
        if (child.isJsonObject() && entry.getKey().equals("data")) {
            Stream.of(child.getAsJsonObject().entrySet())
                    .forEach((Map.Entry<String, JsonElement> dataEntry) -> consumeJsonEntry(parser, json, dataEntry));
            // Removing the emptied "data" object keeps it from being parsed again as a nested
            // value.
            json.remove("data");
        } else {
            parser.parseValue(child);
        }
    }

    static boolean isJsonEntry(final EntityParser parser, final JsonObject item, final JsonObject existing) {
        return parser.isSameEntity(item, existing);
    }

    static void appendToList(final EntityParser parser, final List<JsonObject> result, final JsonObject item) {
        // Linear scan of the kept list for the same id and type; the first occurrence wins.
        if (!Stream.of(result).anyMatch((JsonObject existing) -> isJsonEntry(parser, item, existing))) {
            result.add(item);
        }
    }

    static void consumeList(final EntityParser parser, final List<TreeNode> entities) {
        // The parsed list is ignored; this only runs the session check.
        parser.checkLogin();
    }

    static List<TreeNode> loadPage(final EntityParser parser, final JsonObject json, final String key, final Integer ignored) {
        return parser.parseEntities(json, key);
    }

    static Observable<List<TreeNode>> parseNode(final EntityParser parser, final JsonObject data) {
        // Passes a null key, so parseEntities returns null after the extra progress step.
        return parser.parseEntitiesAsync(data, null);
    }

    static List<TreeNode> buildItems(final EntityParser parser, final List<JsonObject> objects, final String type) {
        return parser.parseEntityList(objects, type);
    }

    static TreeNode parseParam(final EntityParser parser, final String type, final JsonObject json) {
        return parser.createEntity(type, json);
    }

    /**
     * Dedupes the group's data copy before creating entities, so a repeated id and type in one
     * group is only created once. The JSON itself is not changed.
     */
    static void parseObject(final EntityParser parser, final JsonObject group) {
        final String type = optString(group, "type");
        final List<JsonObject> objects = parser.optObjects(group, "data");
        parser.removeDuplicates(objects);
        parser.parseEntityList(objects, type);
    }

    static void scaleItems(final EntityParser parser, final List<Map.Entry<String, JsonElement>> entries, final float step) {
        Stream.of(entries)
                .filter((Map.Entry<String, JsonElement> entry) -> isPresentEntry(entry))
                .forEach((Map.Entry<String, JsonElement> entry) -> scaleEntry(parser, step, entry));
    }

    static void scaleEntry(final EntityParser parser, final float step, final Map.Entry<String, JsonElement> entry) {
        final String type = entry.getKey();
        // Every element of the array must be an object, because toObjectList casts each one.
        final List<JsonObject> objects = parser.toObjectList(entry.getValue().getAsJsonArray());
        switch (type) {
            case "component":
                Profiler.measure("components parsing", () -> parser.parseComponents(objects));
                break;
            case "template":
                // Templates were already parsed before this pass, so the array is skipped here but
                // still counts as one progress step.
                break;
            case "content":
                Profiler.measure("content parsing", () -> parser.parseEntityGroups(objects));
                break;
            // Any other top-level array is read as a list of entities whose type is the key; for
            // example "image": [...] becomes entities of type "image".
            default:
                parser.removeDuplicates(objects);
                Profiler.measure("entities parsing", () -> buildItems(parser, objects, type));
                break;
        }
        // Posted once per array member, whichever branch ran.
        parser.updateProgress(step);
    }

    static Stream<Pair<Location, ViewComponentModel>> valueOfPair(final Pair<Location, List<ViewComponentModel>> pair) {
        return Stream.of(pair.second)
                .map((ViewComponentModel view) -> mapOwner(pair, view));
    }

    static Pair<Location, List<ViewComponentModel>> mapWithFilter(final EntityParser parser, final Block screen, final JsonObject region) {
        // The region is matched by name against the regions the screen got in parseScreen; if none
        // matches, the location in the pair is null.
        final String name = optString(region, "name");
        final Location location = Stream.of(screen.getRegions())
                .filter((Location candidate) -> isNameMatching(name, candidate))
                .findFirst()
                .orElse(null);
        final List<ViewComponentModel> views = Stream.of(
                parser.parseComponents(parser.optObjects(region, "components")))
                .filter((DataItemHolder view) -> isHolderValid(view))
                .filter((DataItemHolder view) -> isHolderPresent(view))
                .map((DataItemHolder view) -> mapHolder(view))
                .collect(Collectors.toList());
        return new Pair<>(location, views);
    }

    /**
     * The relation needs a "type". Missing identifiers give an empty id list, which still triggers
     * the NoteDataManager fallback in findEntities.
     */
    static void consumeWithCursor(final EntityParser parser, final TreeNode root, final JsonObject relation) {
        parser.addRelationGroup(
                root,
                parser.findEntities(relation.get("type").getAsString(), parser.optIntList(relation, "identifiers")),
                optString(relation, "relType")
        );
    }

    static Object countJsonItems(final JsonObject json) {
        // Counts only the top-level members of the object.
        return json.entrySet().size();
    }

    static Object readValue(final EntityParser parser, final JsonObject json, final String key) {
        return parser.parseEntities(json, key);
    }

    static Object extractValue(final EntityParser parser, final JsonObject json) {
        return parser.parseEntities(json, null);
    }

    final void parseObject(final JsonObject json) {
        parseValue(json);
    }

    /**
     * Adding overwrites any same-named member. The moved value is then parsed so its own "data"
     * objects are hoisted too.
     */
    static void consumeJsonEntry(final EntityParser parser, final JsonObject json, final Map.Entry<String, JsonElement> entry) {
        final JsonElement dataValue = entry.getValue();
        json.add(entry.getKey(), dataValue);
        parser.parseValue(dataValue);
    }

    final List<TreeNode> findContentByPath(final String path) {
        // The query string is dropped before splitting. For example, "api/content/article?page=2"
        // gives the segments api, content and article.
        final String[] parts = path
                .split("\\?")[0]
                .split("/");

        for (int i = 0; i < parts.length; i++) {
            if (TextUtils.equals(parts[i], "content")) {
                // A path ending in "content" returns every parsed entity of every type, without
                // image linking.
                if (i + 1 >= parts.length) {
                    return Stream.of(entitiesByType.values())
                            .map(
                                (Map<Integer, TreeNode> entities) -> entities.values()
                            )
                            .flatMap(
                                (Collection<TreeNode> values) -> Stream.of(values)
                            )
                            .collect(
                                Collectors.toList()
                            );
                }

                String nextPart = parts[i + 1];

                // A following segment that matches a parsed type returns that type's entities
                // after linking their images. Otherwise the scan goes on to any later "content"
                // segment and finally returns null.
                if (entitiesByType.containsKey(nextPart)) {
                    final List<TreeNode> result = Stream.of(entitiesByType.get(nextPart))
                            .map(
                                (Map.Entry<Integer, TreeNode> entry) -> mapEntry(this, entry)
                            )
                            .collect(
                                Collectors.toList()
                            );

                    linkImages(result);
                    return result;
                }
            }
        }

        return null;
    }
}
