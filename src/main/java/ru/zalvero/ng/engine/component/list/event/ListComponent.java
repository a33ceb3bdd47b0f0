/*
 * Shows a component's child components in a RecyclerView, with optional header rows (including a
 * timeline row when a current-time filter is present), footer rows, grouping into titled sections
 * and substring search. Rows flow from refreshData or setItems into the adapter. Each setItems
 * also rebuilds, on a main-thread worker, a lowercase name index that searches read, and
 * searchReady holds back search events until that index is swapped in. createView must run before
 * most methods, since they use holder and the adapter it creates. loadContent performs the list
 * setup only once, and errors are shown on the main thread, with a retry button when the
 * connection is lost.
 */
package ru.zalvero.ng.engine.component.list.event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.annimon.stream.Collectors;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import org.zalvero.optimization.R;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.api.ModelCallback;
import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.base.databinding.model.ObservableInteger;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCParamObject;
import ru.zalvero.database.object.DCSortObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.database.object.filter.FieldFilter;
import ru.zalvero.database.object.filter.FilterObject;
import ru.zalvero.database.object.filter.FilterType;
import ru.zalvero.database.model.Param;
import ru.zalvero.model.item.ItemInfo;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.DCCollectionComponent;
import ru.zalvero.ng.engine.component.SectionHeaderComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter;
import ru.zalvero.ng.engine.component.list.adapter.ScrollSyncListener;
import ru.zalvero.ng.engine.manager.ComponentFactory;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.engine.manager.SnackbarHelper;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.model.view.ViewGroupHolder;
import ru.zalvero.ng.navigation.ContentFactory;
import ru.zalvero.ui.widget.OnScrollingResizableRecyclerView;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.DividerDecoration;
import ru.zalvero.util.DrawableUtils;
import ru.zalvero.util.MultiMap;
import ru.zalvero.util.PreferenceUtils;
import ru.zalvero.util.ViewHelper;

import rx.Observable;
import rx.Scheduler;

public class ListComponent extends DCCollectionComponent implements ModelCallback {
    /**
     * Resolved once when the class loads, from the theme current at that time; used as the normal
     * no-data text colour.
     */
    private static final int gradientStartColor = ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR);

    /**
     * Shared by all instances and reassigned from resources by each constructor; it colours the
     * no-data text when retry is enabled.
     */
    public static int refreshColor;

    /**
     * Created in createView and null before then; most methods below dereference it without
     * checking.
     */
    public ViewHolder holder;
    /**
     * Guards loadContent so that initList, which adds an item decoration, runs only once.
     */
    public boolean loaded = false;
    /**
     * количество значений ДО проведения обновления в адаптере
     */
    protected int previousCount = 0;
    /**
     * Set only by applyFilter. When true, createView adds the timeline header and
     * setItems tags every item with needShowCurrentTimeIndicator.
     */
    boolean timeFilterSet;
    /**
     * The current-time filter that getCurrentTimeItem reads for its pin and range values; the
     * static applyFilter sets it together with timeFilterSet.
     */
    FilterObject filter;
    /**
     * Set in createView to the emptyContentMessage data value, or to the refresh string when that
     * value is empty; getEmptyMessage has no such fallback.
     */
    protected String emptyMessage;
    /**
     * The timeline row, built on the first getCurrentTimeItem call and returned unchanged after
     * that.
     */
    private BaseComponent currentTimeItem;
    private ComponentListAdapter adapter;
    /**
     * Filled lazily by getSectionTitles; its insertion order fixes the order of grouped sections.
     */
    private LinkedHashMap<String, Integer> sectionTitles;
    /**
     * createView hands both lists to the adapter; showMessage and showNothingFound offset their
     * views by the adapter's sumHeaderValues so that the header rows stay visible.
     */
    private List<BaseComponent> headerItems = new ArrayList<>();
    private List<BaseComponent> footerItems = new ArrayList<>();
    /**
     * Read from settings; when true, the empty layout shows whenever the item list is empty.
     */
    private boolean emptyViewEnabled = false;
    /**
     * Maps each lowercase display name to the items that carry it; SetItemsAction swaps in a whole
     * new map after each setItems.
     */
    MultiMap<String, BaseComponent> substringIndex = new MultiMap<>();
    /**
     * Becomes true once resetFilter has run; only then does a favoritesIsUpdated event add or
     * remove the entity from this list.
     */
    boolean mineFilterSet = false;
    /**
     * The pending refresh from scheduleRefresh; a new call cancels the previous one so that only
     * the latest refresh runs.
     */
    private rx.Subscription refreshSubscription;
    /**
     * The running search; a new substring filter and onPause cancel it, so a stale result cannot
     * replace newer rows.
     */
    private rx.Subscription searchSubscription;

    /**
     * Runs the index build. It starts as a computation worker, and each resetSearch unsubscribes
     * it, dropping any queued build, and replaces it with a main-thread worker.
     */
    private Scheduler.Worker worker = rx.schedulers.Schedulers.computation().createWorker();
    //Флаг синхронизации операций установки списка
    //и быстрого поиска по введенному тексту
    AtomicBoolean searchReady = new AtomicBoolean(true);

    /**
     * Follows the recycler's height through onLayoutChanged.
     */
    ObservableInteger listHeight = new ObservableInteger();

    /**
     * Reads the empty-view setting and the refresh colour, then scans the view's filters twice,
     * once for a current-time filter and once for a mine filter.
     */
    public ListComponent(ComponentObject component, BaseComponent parent) {
        super(component, parent);
        emptyViewEnabled = SettingsManager.getInstance().isContentClosed();
        refreshColor = ZalveroApplication.getInstance().getResources().getColor(R.color.refresh_color);
        //Если есть текущий фильтр(пин), включаем строку
        List<FilterObject> list = ((ViewComponentObject) component).getFilters();
        // Each filter becomes the result of findFilter(CURRENT_TIME); the first result the
        // predicate does not reject goes to the consumer built for this component, and when no
        // result survives nothing happens.
        com.annimon.stream.Stream.of(list)
         .map(CurrentTimeFilterFunc.getInstance())
         .filterNot(ValidFilterPredicate.instance())
         .findFirst()
         .ifPresent(FilterApplyConsumer.ofOwner(this));
        //Ищем фильтр "mine" и запоминаем его наличие
        com.annimon.stream.Stream.of(list)
         .map(FilterValueMapper.instance())
         .filterNot(FilterMatchPredicate.instance())
         .findFirst()
         .ifPresent(FilterResetConsumer.ofOwner(this));
    }

    /**
     * Returns true only for a null filter.
     */
    static boolean isReady(FilterObject filter) {
        return filter == null;
    }

    /**
     * Stores the filter and turns on the timeline, so a later createView adds the current-time
     * header and setItems tags each row.
     */
    static void applyFilter(ListComponent owner, FilterObject filter) {
        owner.filter = filter;
        owner.timeFilterSet = true;
    }

    /**
     * Looks up the MINE sub-filter; filter must not be null.
     */
    static FilterObject getFilterValue(FilterObject filter) {
        return filter.findFilter(FilterType.MINE);
    }

    /**
     * Like isReady, this returns true only for null.
     */
    static boolean isMatching(FilterObject filter) {
        return filter == null;
    }

    /**
     * Only records that a mine filter is present; the filter argument is not read.
     */
    static void resetFilter(ListComponent owner, FilterObject filter) {
        owner.mineFilterSet = true;
    }

    /**
     * Builds the list view and keeps its parts in holder; afterwards getAdapter is non-null, which
     * setItems, refreshData and updateItemCount check before doing anything.
     */
    @Override public View createView(Context context, ViewGroup parent) {
        final String msg = data.getString("emptyContentMessage");
        emptyMessage = TextUtils.isEmpty(msg) ? context.getResources().getString(R.string.refresh) : msg;
        View v = LayoutInflater.from(context).inflate(R.layout.component_list, parent, false);
        RecyclerView.OnScrollListener listener;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder = ViewHolder.of(v);
        holder.recyclerView.setLayoutManager(manager);
        holder.recyclerView.addOnLayoutChangeListener(ViewLayoutListener.ofOwner(this));
        // Assigned before getAdapter is called below, because getAdapter reads this field back.
        adapter = new ComponentListAdapter(context);
        //устанавливаем заголовки списка (в данный момент
        //строка с автоматическим текущим временем)
        ComponentListAdapter adapter = getAdapter();
        // Custom headers come first, then the timeline row; getCurrentTimeItem needs filter, which
        // the static applyFilter sets together with timeFilterSet.
        adapter.setHeaderItems(headerItems);
        if (timeFilterSet) {
            adapter.addHeaderItems(Collections.singletonList(getCurrentTimeItem()));
        }
        // The item list is read once and used for both the adapter and the empty check.
        List<BaseComponent> items = getItemList();
        adapter.replaceItems(items);
        // The empty layout shows only when the setting is on and there are no items.
        holder.emptyLayout.setVisibility(emptyViewEnabled && items.isEmpty() ? View.VISIBLE: View.GONE);
        adapter.setFooterItems(footerItems);
        // Keeps multi-touch from being split across rows, so a second finger does not reach
        // another row.
        holder.recyclerView.setMotionEventSplittingEnabled(false);
        holder.recyclerView.setAdapter(adapter);
        // Notifies from 0 to count minus one, or from 0 to 0 for an empty list; for example, 5
        // items give notifyRangeChanged(0, 4).
        adapter.notifyRangeChanged(0, adapter.getDataCount() == 0 ? 0 : adapter.getDataCount() - 1);
        // Passes the context's hash code to the scroll listener along with this component and the
        // recycler.
        listener = new ScrollSyncListener(this, context.hashCode(), holder.recyclerView);
        holder.recyclerView.addOnScrollListener(listener);
        holder.refreshButton.setOnClickListener(createRetryListener());
        holder.noDataText.setText(emptyMessage);
        holder.noDataText.setVisibility(View.VISIBLE);
        // The progress shown here is hidden by onLoadComplete or onError.
        if (status == DataStatus.LOADING) {
            ViewHelper.showProgressWithColor(holder.container, ViewHelper.whiteColor);
        }
        return v;
    }

    /**
     * Layout-change callback that copies the recycler's current height into listHeight; the bound
     * arguments are not read.
     */
    static void onLayoutChanged(ListComponent owner, View view, int left, int top, int right, int bottom,
                                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
        owner.listHeight.set(owner.holder.recyclerView.getHeight());
    }

    /**
     * Cancels any refresh still waiting, runs the base scheduling, then posts a single emission to
     * the main thread for a consumer built for this component.
     */
    @Override public void scheduleRefresh() {
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
        super.scheduleRefresh();
        refreshSubscription = Observable.just(1)
                          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                          .subscribe(IntegerConsumer.ofOwner(this));
    }

    /**
     * Does nothing until createView has made the adapter; otherwise it rebuilds the rows and runs
     * the one-time setup in loadContent. The emitted value is not read.
     */
    static void updateItemCount(ListComponent owner, Integer value) {
        if (owner.getAdapter() != null) {
            owner.refreshData();
            owner.loadContent();
        }
    }

    /**
     * Menu lists use the theme's separator colour; other lists use the divider resource, which
     * needs holder to exist.
     */
    protected int getDividerColor() {
        if (hasType("menu")) {
            return ThemeManager.getColor(ThemeManager.ColorType.SEPARATE_BASE_COLOR);
        }

        return holder.recyclerView.getResources().getColor(R.color.list_elements_divider_color);
    }

    /**
     * Обновление данных на экране по новому списку items
     */
    public void refreshData() {
        // Skipped before createView. Rows come from getItemList, which subclasses may override,
        // and the empty layout follows the same rule as in createView.
        if (getAdapter() != null && holder.emptyLayout != null) {
            List<BaseComponent> items = getItemList();
            setItems(items);
            holder.emptyLayout.setVisibility(emptyViewEnabled && items.isEmpty() ? View.VISIBLE : View.GONE);
            invalidate();
        }
    }

    /**
     * A hook for subclasses that by default returns all child components; refreshData and
     * toggleFavorite build rows from it.
     */
    protected List<BaseComponent> getItemList() {
        return getAllComponents();
    }

    /**
     * A hook that toggleFavorite calls when adding an entity; by default it only sets the
     * entities.
     */
    protected void storeEntities(List<EntityObject> entities) {
        setEntities(entities);
    }

    protected String getComponentType() {
        return getListType();
    }

    protected void setData(List<EntityObject> entities) {
        setEntities(entities);
    }

    protected List<BaseComponent> getDisplayItems() {
        return getAllComponents();
    }

    protected List<EntityObject> getLoadedObjects() {
        return getEntities();
    }

    protected void addSort(DCSortObject sort) {
        setSort(sort);
    }

    /**
     * Entities that arrive after the view exists are shown as a completed load.
     */
    @Override protected void onEntitiesLoaded() {
        onLoadComplete();
    }

    /**
     * Requires holder. It hides the retry button an earlier connection error may have shown,
     * redraws the rows and removes any progress that createView showed.
     */
    @Override public void onLoadComplete() {
        holder.setRetryVisible(false);
        refreshData();
        ViewHelper.hideProgress(holder.container);
    }

    /**
     * super.onError runs on the calling thread; the screen update is posted separately.
     */
    @Override public void onError(final Throwable t) {
        super.onError(t);
        //Отображаем ошибку в главном потоке
        PreferenceUtils.mainHandler.post(ErrorRunnable.of(this, t));
    }

    /**
     * Redraws the rows first, then chooses the message. A lost connection shows the retry button,
     * the refresh text and a snackbar; any other error hides retry and shows the empty message.
     * Progress is hidden in both cases.
     */
    static void onError(ListComponent owner, Throwable error) {
        owner.refreshData();
        if (error instanceof ZalveroApiManager.NoConnectionException) {
            owner.holder.setRetryVisible(true);
            owner.holder.noDataText.setText(R.string.refresh);
            SnackbarHelper.showInfo(R.string.no_connection);
        } else {
            owner.holder.setRetryVisible(false);
            owner.holder.noDataText.setText(owner.getEmptyMessage());
        }
        ViewHelper.hideProgress(owner.holder.container);
    }

    @Override public void invalidate() {
        //pre-condition: данные уже установлены (заменены)
        // The adapter's setItems has notified the removal and insertion of the rows, and showMessage
        // the removal of those it takes away, so nothing is left to notify here.
    }

    /**
     * Takes effect for rows only when added before createView, since createView is where this list
     * reaches the adapter.
     */
    public void addHeaderItems(final List<BaseComponent> items) {
        headerItems.addAll(items);
    }

    public void addFooterItems(final List<BaseComponent> items) {
        footerItems.addAll(items);
    }

    /**
     * Handles screen events by key and ignores unknown keys; events that go to the adapter are
     * dropped while no adapter exists.
     */
    @Override public void onEvent(KeyValue event) {
        ComponentListAdapter adapter = getAdapter();
        switch (event.key) {
            case "filterEventTime":
                applyFilter((FilterObject) event.value);
                break;
            // A picked date becomes a field filter on dateStart with the picked value; it is
            // applied like a time filter and also forwarded to the rows.
            case "filterEventDate": {
                FilterObject filter = new FieldFilter();
                filter.putParam("value", event.value);
                filter.putParam("field", "dateStart");
                applyFilter(filter);
                if (adapter != null) {
                    adapter.dispatchEvent(event);
                }
                break;
            }
            case "listUpdate":
                // Only menu lists reload on listUpdate.
                if (hasType("menu")) {
                    scheduleRefresh();
                }
                break;
            case "favoritesIsUpdated":
                if (adapter != null) {
                    adapter.dispatchEvent(event);
                    // event.value must be an Integer generated id; the entity list itself changes
                    // only when a mine filter is present.
                    if (mineFilterSet) {
                        toggleFavorite((Integer) event.value);
                    }
                }
                break;
            case "notesIsUpdated":
                if (SettingsManager.getInstance().isNoteModeEnabled() && adapter != null) {
                    adapter.dispatchEvent(event);
                }
                break;
            case "substringFilter":
                // Progress goes on the container's parent, and SearchResultConsumer hides it from
                // that same view.
                ViewHelper.showProgress((View) holder.container.getParent());
                // While the index is being rebuilt, the event is held back; SetItemsAction clears
                // held substringFilter events once the new index is in place.
                if (searchReady.get()) {
                    applySubstringFilter((ItemInfo) event.value);
                } else {
                    addPendingEvent(event);
                }
                break;
            case "NOTE_CLICK":
                if (SettingsManager.getInstance().isNoteModeEnabled() && adapter != null) {
                    adapter.dispatchEvent(event);
                }
                break;
            default: break;
        }
    }

    /**
     * Фильтр строки поиска, указанной в view
     * @param filter Данные для синхронизации виджетов
     */
    protected void applySubstringFilter(ItemInfo filter) {
        // The ItemInfo fields carry the query: name is the text, count the minimum length, and
        // enabled whether a shorter query shows a message.
        String substring = filter.getName();
        int minLength = filter.getCount();
        boolean showEmptyMessage = filter.isEnabled();
        // Cancels a search still in flight before starting a new one or skipping it.
        CommonUtils.unsubscribeQuietly(searchSubscription);
        // Example with minLength 3: "abc" is searched, while "ab" shows the search empty message
        // when enabled and otherwise searches "", which matches every indexed name.
        if (substring.length() >= minLength) {
            searchItems(substring);
        } else if (showEmptyMessage) {
            showMessage(getSearchEmptyMessage());
        } else {
            // A query shorter than minLength shows the whole list, as an empty one does.
            searchItems("");
        }
    }

    /**
     * A date or time filter from the screen replaces the selected filter of its type, and the
     * list is rebuilt from the result.
     */
    public void applyFilter(FilterObject filter) {
        addSelectedFilter(filter);
        refreshData();
    }

    protected String getSearchEmptyMessage() {
        return getEmptyMessage();
    }

    /**
     * A null-safe comparison, so a null type matches only a null argument.
     */
    private boolean hasType(String type) {
        return com.annimon.stream.Objects.equals(getComponentType(), type);
    }

    @Override public void onResult(KeyValue event) { dispatchEvent(event); }

    /**
     * Установить данные на список
     * @param items набор данных, которые будут использоваться в адаптере
     */
    public void setItems(List<BaseComponent> items) {
        ComponentListAdapter adapter = getAdapter();
        // Does nothing before createView.
        if (adapter != null) {
            // The index is rebuilt from the ungrouped items, so dividers added by grouping never
            // enter it.
            resetSearch(items);
            List<BaseComponent> source;
            // Grouping applies only when the data has typeOfGrouping, and groupItems leaves the
            // list unchanged for unknown types.
            if (data.hasParam("typeOfGrouping")) {
                String type = data.getString("typeOfGrouping");
                source = (List<BaseComponent>) groupItems(items, type);
            } else {
                source = items;
            }
            previousCount = adapter.getDataCount(); //сохраняем размер
            // With the timeline active, every row, dividers included, gets the
            // needShowCurrentTimeIndicator param set to true, with setSaving(true).
            if (timeFilterSet) {
                DCParamObject param = new DCParamObject();
                param.setKey("needShowCurrentTimeIndicator");
                param.setValue(true);
                param.setSaving(true);
                com.annimon.stream.Stream.of(source).map(ItemObjectFunc.getInstance()).forEach(ApplyParamConsumer.of(param));
            }
            adapter.setItems(source);
            // The no-data view appears only when there are no rows, headers or footers and the
            // status is LOADED or READY; while LOADING the list stays visible.
            if (source.isEmpty() && !adapter.hasHeaders() && !adapter.hasFooters() &&
                (status == DataStatus.LOADED || status == DataStatus.READY)) {
                holder.recyclerView.setVisibility(View.GONE);
                holder.noDataContainer.setVisibility(View.VISIBLE);
                holder.noDataText.setText(getEmptyMessage());
                // The retry button and the refresh colour apply only when isRetryEnabled returns
                // true, which the base class never does.
                holder.refreshButton.setVisibility(isRetryEnabled() ? View.VISIBLE : View.GONE);
                holder.noDataText.setTextColor(isRetryEnabled() ? refreshColor :
                                               gradientStartColor);
                ViewHelper.hideProgress(holder.container);
            } else {
                holder.recyclerView.setVisibility(View.VISIBLE);
                holder.noDataContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For "entityType", builds sections in getSectionTitles order (section, event, user). Each
     * non-empty section gets a divider with its count followed by its items, and items that no
     * section accepts are left out. For example, two events and no users give [divider(events, 2),
     * e1, e2]. Any other type returns the input unchanged.
     */
    final Collection<BaseComponent> groupItems(Collection<BaseComponent> items, String type) {
        switch (type) {
            case "entityType":
                ArrayList<BaseComponent> result = new ArrayList<>();
                Map<String, Integer> titles = getSectionTitles();
                com.annimon.stream.Stream.of(titles.keySet()).forEach(GroupConsumer.create(this, items, result, titles));
                items = result;
                break;
            default:
                break;
        }
        return items;
    }

    /**
     * True when the item's data has the given type.
     */
    static boolean matchesComponentName(String type, BaseComponent item) {
        return item.getData().hasType(type);
    }

    /**
     * Marks search as not ready and drops any unfinished index build before queuing the new build
     * on the main thread.
     */
    private void resetSearch(List<BaseComponent> items) {
        //Сбрасываем предыдущую подписку на индекс
        searchReady.set(false);
        // Unsubscribing the old worker cancels its queued build, so an older list cannot overwrite
        // the new index.
        worker.unsubscribe();
        //Возобновляем асинхронное построение индекса
        worker = rx.android.schedulers.AndroidSchedulers.mainThread().createWorker();
        worker.schedule(SetItemsAction.create(this, items));
    }

    /**
     * Добавляет элемент в индекс поиска по его отображаемому имени
     */
    static void putComponent(MultiMap map, BaseComponent item) {
        ComponentObject data = item.getData();
        EntityObject entity = data.getEntity();
        String name;
        switch (data.getType()) {
            case "user":
                name = String.format("%s %s %s", entity.getString("surName"), entity.getString("name"),
                        entity.getString("patronymic"));
                break;
            case "section_header":
                // Section dividers have no entity and stay out of the index.
                return;
            default:
                name = entity.getString("name");
                break;
        }
        map.putValue(name.toLowerCase(), item);
    }

    /**
     * Needs holder, so it works only after createView; quantity picks the plural form of the title
     * resource.
     */
    final BaseComponent createDivider(int resource, int quantity) {
        Resources resources = holder.container.getResources();
        EntityObject data = new SectionHeaderComponent.Builder(resources)
                .withTextColor(resources.getColor(android.R.color.black))
                .withBackgroundColor(resources.getColor(R.color.default_divider_color))
                .withPluralTitle(resource, quantity).build();
        return ComponentFactory.createWithParent(new ViewComponentObject(data), this);
    }

    /**
     * По умолчанию возвращает поле "emptyContentMessage"
     */
    protected String getEmptyMessage() {
        // Unlike the emptyMessage field, this has no fallback to the refresh string.
        return data.getString("emptyContentMessage");
    }

    /**
     * Флаг, определяющий, возможно ли отображение кнопки "Повторить",
     * если список не содержит данных
     */
    protected boolean isRetryEnabled() {
        // Subclasses return true to show the retry button on an empty list.
        return false;
    }

    /**
     * Получить обработчик, определяющий работу кнопки перезагрузки данных
     * в случае пустого списка
     * @return обработчик на событие клика на кнопку
     */
    protected View.OnClickListener createRetryListener() {
        // The default listener calls onRetryClick, which ends in scheduleRefresh.
        return RetryClickListener.create(this);
    }

    /**
     * Opens the screen of the action.
     */
    protected void dispatchNavigation(ActionObject action) {
        performAction(action);
    }

    /**
     * Override this to change what retry does; by default it reloads through scheduleRefresh.
     */
    protected void onReloadRequested() {
        scheduleRefresh();
    }

    /**
     * The retry button reloads the list.
     */
    void onRetryClick() {
        onReloadRequested();
    }

    public ComponentListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Needs holder for the colour and the adapter, so it is called only after createView.
     */
    protected RecyclerView.ItemDecoration createItemDecoration(Context context) {
        return new DividerDecoration(context, 1, getDividerColor(), getAdapter());
    }

    private BaseComponent getCurrentTimeItem() {
        // Requires filter. Saved pins win, and a pin that reads 0 falls back to its visible
        // variant.
        int leftPin = filter.getInt("left_pin_value");
        int rightPin = filter.getInt("right_pin_value");
        if (leftPin == 0) {
            leftPin = filter.getInt("left_pin_value_visible");
        }
        if (rightPin == 0) {
            rightPin = filter.getInt("right_pin_value_visible");
        }
        if (leftPin == 0 && rightPin == 0) {
            //если не удалось считать пины по "сохраненным" параметрам
            //и есть записи, идущие в текущий момент,
            //то пины определяются по текущему системному времени
            Date today = Calendar.getInstance(TimeZone.getDefault()).getTime();
            // True when some stored param has dateStart at or before now and some has dateEnd at
            // or after now.
            boolean exists = NoteDataManager.createQuery(Param.class)
                                            .equalTo("key", "dateStart")
                                            .lessThanOrEqualTo("fDate", today)
                                            .count() > 0
                    && NoteDataManager.createQuery(Param.class)
                                      .equalTo("key", "dateEnd")
                                      .greaterThanOrEqualTo("fDate", today)
                                      .count() > 0;
            if (exists) {
                // getHours gives the hour of day in the default time zone; at 14:30 with a time
                // step of 2, the pins become 14 and 16.
                leftPin = today.getHours();
                rightPin = leftPin + SettingsManager.getInstance().getTimeStep();
            }
        }
        // Only the first call builds the row; later calls return it unchanged, whatever the pins
        // are then.
        if (currentTimeItem == null) {
            currentTimeItem = ContentFactory.timelineComponent(this,
                                                               filter.getInt("startTime"),
                                                               filter.getInt("endTime"),
                                                               leftPin,
                                                               rightPin,
                                                               filter.getInt("timeStep"));
        }
        return currentTimeItem;
    }

    /**
     * Keys are item types and values are plural resource ids for the divider titles.
     */
    private Map<String, Integer> getSectionTitles() {
        if (sectionTitles == null) {
            sectionTitles = new LinkedHashMap<>();
            sectionTitles.put("section", R.plurals.sections);
            sectionTitles.put("event", R.plurals.events);
            sectionTitles.put("user", R.plurals.note_section_users);
        }
        return sectionTitles;
    }

    /**
     * A search that found no row shows the nothing-found text in place of the list.
     */
    public void showNothingFound() {
        holder.emptyState.setVisibility(View.VISIBLE);
        // The text sits below the header rows, so that the search bar among them stays usable.
        ((ViewGroup.MarginLayoutParams) holder.emptyState.getLayoutParams()).topMargin = getAdapter().sumHeaderValues();
    }

    public void hideNothingFound() {
        holder.emptyState.setVisibility(View.GONE);
    }

    public void showEmptyMessage() {
        showMessage(getEmptyMessage());
    }

    /**
     * Requires createView. It empties the adapter, notifying removal of the old row count (7 rows
     * give notifyRangeRemoved(0, 7)), then shows msg in the no-data container placed below the
     * headers.
     */
    protected void showMessage(String msg) {
        // The message takes the place of the rows.
        previousCount = getAdapter().getDataCount();
        getAdapter().replaceItems(new ArrayList<>());
        getAdapter().notifyRangeRemoved(0, previousCount);
        holder.noDataText.setText(msg);
        holder.noDataText.setVisibility(View.VISIBLE);
        holder.noDataContainer.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.noDataContainer.getLayoutParams();
        params.topMargin = getAdapter().sumHeaderValues();
    }

    /**
     * Hides only the text and its container; rows come back through setItems or a search result.
     */
    public void hideMessage() {
        holder.noDataText.setVisibility(View.GONE);
        holder.noDataContainer.setVisibility(View.GONE);
    }

    /**
     * Фильтрация данных по последовательности символов.
     * Если последовательность удовлетворяет внутреннему индексу,
     * данные перестраиваются, в противном случае отображается
     * соответствующее сообщение
     * @param substring строка поиска
     */
   protected void searchItems(String substring) {
        // The work is subscribed on the computation scheduler, but observeOn comes before map, so
        // the index lookup with grouping and the result consumer both run on the main thread. The
        // subscription is kept so that applySubstringFilter and onPause can cancel it.
        searchSubscription = Observable.just(substring)
                                  .subscribeOn(rx.schedulers.Schedulers.computation())
                                  .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                  .map(SearchMapper.create(this))
                                  .subscribe(SearchResultConsumer.create(this));
    }

    /**
     * Lowercases the query to match the lowercase keys, then groups the hits as setItems would, so
     * results keep their section dividers.
     */
    static List findItemsWithGrouping(ListComponent owner, String value) {
        List result = owner.findItems(value.toLowerCase());
        if (owner.data.hasParam("typeOfGrouping")) {
            String type = owner.data.getString("typeOfGrouping");
            result = (List) owner.groupItems(result, type);
        }
        return result;
    }

    /**
     * Every key that passes the text filter contributes all of its items; result order follows the
     * map's key order.
     */
    final List<BaseComponent> findItems(String value) {
        return (List) com.annimon.stream.Stream.of(substringIndex.keySet())
                .filter(TextFilterPredicate.ofText(value))
                .flatMap(FilterOwnerMapper.ofOwner(this))
                .collect(Collectors.toList());
    }

    /**
     * A case-sensitive substring test that is true for empty text and any key.
     */
    static boolean matchesText(String text, String key) {
        return key.contains(text);
    }

    static com.annimon.stream.Stream resolveOwnerValue(ListComponent owner, String key) {
        return com.annimon.stream.Stream.of(owner.substringIndex.get(key));
    }

    /**
     * Looks up the cached entity by generated id. If an equal entity is listed, every entity with
     * that id is removed; otherwise the entity is appended. In both cases the rows are rebuilt
     * through setItems, which also rebuilds the search index.
     */
    private void toggleFavorite(int componentID) {
        List<EntityObject> entities = getEntities();
        EntityObject entity = new EntityObject(NoteDataManager.findCacheEntryByGeneratedId(componentID));
        int position = entities.indexOf(entity);
        boolean contains = position != -1;
        if (contains) {
            //Удаляем элемент
            entities = IterableUtils.rejectToList(entities, IdFilterPredicate.ofId(componentID));
            setEntities(entities);
            setItems(getItemList());
        } else {
            //Вставляем элемент, если его нет
            entities.add(entity);
            storeEntities(entities);
            setEntities(entities);
            setItems(getItemList());
        }
    }

    /**
     * Matches on generated id alone.
     */
    static boolean matchesId(int id, EntityObject entity) {
        return entity.getGeneratedId() == id;
    }

    /**
     * Only the first call does anything; later calls return at once, so the decoration is not
     * added twice.
     */
    public void loadContent() {
        if (!loaded) {
            loaded = true;
            initList();
        }
    }

    protected void initList() {
        // Non-menu lists get a white background, while menu lists keep the layout's background.
        if (!hasType("menu")) {
            holder.recyclerView.setBackgroundColor(holder.recyclerView.getResources().getColor(android.R.color.white));
        }
        holder.recyclerView.addItemDecoration(createItemDecoration(holder.recyclerView.getContext()));
    }

    /**
     * Requires createView to have run, since getAdapter is dereferenced.
     */
    @Override public void onResume() {
        super.onResume();
        getAdapter().onResume();
    }

    /**
     * Also cancels a running search so that its result is not applied while paused.
     */
    @Override public void onPause() {
        super.onPause();
        getAdapter().onPause();
        CommonUtils.unsubscribeQuietly(searchSubscription);
    }

    /**
     * Finds the list layout's views once; setRetryVisible toggles only the refresh button.
     */
    public static class ViewHolder extends ViewGroupHolder {

        public final OnScrollingResizableRecyclerView recyclerView;
        public final RelativeLayout emptyLayout;
        public final RelativeLayout noDataContainer;
        public final TextView noDataText;
        public final AppCompatImageView refreshButton;
        public final View searchContainer;
        public final View searchHint;
        public final TextView searchMessage;
        public final View emptyState;

        @SuppressLint("WrongViewCast")
        private ViewHolder(View container) {
            super(container);
            recyclerView = (OnScrollingResizableRecyclerView) container.findViewById(R.id.list);
            emptyLayout = (RelativeLayout) container.findViewById(R.id.zalvero_no_data_layout);
            noDataContainer = (RelativeLayout) container.findViewById(R.id.component_list_no_data_container);
            noDataText = (TextView) container.findViewById(R.id.component_list_no_data_text);
            refreshButton = (AppCompatImageView) container.findViewById(R.id.component_list_no_data_refresh);
            searchContainer = container.findViewById(R.id.component_list_search_container);
            searchHint = container.findViewById(R.id.component_list_search_hint);
            searchMessage = (TextView) container.findViewById(R.id.component_list_search_message);
            emptyState = container.findViewById(R.id.component_list_empty_state);
            Resources res = container.getResources();
            int color = res.getColor(R.color.refresh_color);
            int color2 = res.getColor(R.color.refresh_darker_color);

            ViewCompat.setBackgroundTintList(refreshButton, DrawableUtils.createColorStateListFromInts(color, color2));
            noDataText.setTextColor(ListComponent.gradientStartColor);
        }

        public static ViewHolder of(View view) {
            // Reuses a holder stored as the view's tag, and a tag of another type fails the cast;
            // without a tag, a new holder is built on each call.
            Object tag = view.getTag();
            return tag == null ? new ViewHolder(view) : (ViewHolder) tag;
        }

        public void setRetryVisible(boolean visible) {
            refreshButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * An immutable scroll snapshot made of a hash, an origin point and the content size; the
     * constructor takes width before height.
     */
    public static class ScrollState2 {

        public final int hash;
        public final Point2 origin;
        public final int contentHeight;
        public final int contentWidth;

        public ScrollState2(int hash, Point2 point, int width, int height) {
            this.hash = hash;
            origin = point;
            contentWidth = width;
            contentHeight = height;
        }

        /**
         * A mutable x and y pair used as the snapshot's origin.
         */
        public static class Point2 {
            public int x;
            public int y;

            public Point2(int x, int y) {
                this.x = x;
                this.y = y;
            }
        }
    }
}
