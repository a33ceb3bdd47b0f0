/*
 * Feeds a RecyclerView whose rows come from components held in three lists: headers, content items
 * and footers. The base class places these lists by position. Every row is a SwipeLayout. Content
 * rows get a view type per component class, and a sample component stored for each type builds the
 * row's content view when a holder is created. List-item components bind through the holder and
 * can be swiped open to show action buttons behind them; opening one closes the swipe layout of
 * the one selected before. Content view types must be registered by setItems or replaceItems
 * before the base class asks for them.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.annimon.stream.Objects;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zalvero.optimization.R;

import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.UnknownComponent;
import ru.zalvero.ng.engine.component.list.entity.BaseListItemComponent;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ui.widget.SwipeLayout;
import ru.zalvero.util.DrawableUtils;

public class ComponentListAdapter extends BaseListAdapter {
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * 1 selects the vertical row layout; any other value selects the horizontal one.
     */
    private final int mOrientation;
    private List<BaseComponent> items = new ArrayList<>();
    private List<BaseComponent> headerItems = new ArrayList<>();
    private List<BaseComponent> footerItems = new ArrayList<>();
    /**
     * View types are handed out as 0, 1, 2 in the order classes are first seen. The map is never
     * cleared, so a class keeps its number across later setItems calls.
     */
    Map<Class<? extends BaseComponent>, Integer> viewTypes = new HashMap<>();
    /**
     * One sample component per view type, read in createComponentHolder; a refresh overwrites it
     * with the first component of that class in the new list.
     */
    SparseArray<BaseComponent> itemsByViewType = new SparseArray<>();
    /**
     * After selectEntity runs it holds exactly one item, the one opened most recently.
     */
    private List<BaseListItemComponent> selectedItems = new ArrayList<>();

    public static class ComponentViewHolder extends RecyclerView.ViewHolder {
        /**
         * The list-item component last bound here. Its position is set to this holder's hashCode
         * to mark which holder owns it.
         */
        public BaseListItemComponent boundEntity;
        /**
         * The component view that bindComponent attached to swipeLayout; it is removed when a
         * different component's view takes its place.
         */
        View boundView;
        /**
         * Non-null only while the row is collapsed to 0×0 for an UnknownComponent; it keeps the
         * params to restore later.
         */
        ViewGroup.LayoutParams savedLayoutParams;
        public ViewDataBinding dataBinding = null;
        public final ViewGroup contentContainer;
        /**
         * The layer behind the swipeable content that holds the action buttons.
         */
        public LinearLayout substrateLayout;
        public final SwipeLayout swipeLayout;

        public static class ActionButtonHolder {
            private View.OnClickListener mOnClickListener;
            private ImageView buttonView;

            public ActionButtonHolder(Context context, int i, View.OnClickListener onClickListener) {
                this.mOnClickListener = onClickListener;
                this.buttonView = createButtonView(context, i);
            }

            private static ImageView createButtonView(Context context, int i) {
                ImageView imageView = new ImageView(context);
                // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the button is as wide as its
                // image and fills the substrate's height.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
                imageView.setImageDrawable(DrawableUtils.getTintedDrawable(context.getResources(), i, -1));
                return imageView;
            }

            public ImageView getButtonView() {
                return this.buttonView;
            }

            public View.OnClickListener getOnClickListener() {
                return this.mOnClickListener;
            }
        }

        /**
         * The inflated layout must contain both R.id.content and the substrate id. The substrate
         * takes the theme's gradient start color.
         */
        public ComponentViewHolder(SwipeLayout swipeLayout) {
            super(swipeLayout);
            this.swipeLayout = swipeLayout;
            this.contentContainer = (ViewGroup) swipeLayout.findViewById(R.id.content);
            this.substrateLayout = (LinearLayout) swipeLayout.findViewById(R.id.list_item_swipe_wrapper_substrate);
            this.substrateLayout.setBackgroundColor(ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
        }

        public void setActionButtons(Collection<ActionButtonHolder> collection) {
            // Clearing first stops a recycled holder from keeping the buttons of the item it
            // showed before.
            this.substrateLayout.removeAllViews();
            Stream.of(collection).forEach(ItemEventConsumer.of(this));
        }

        // Adds one action button to the substrate shown behind the swiped item.
        static void dispatchItemEvent(ComponentViewHolder holder, ActionButtonHolder button) {
            ImageView view = button.getButtonView();
            view.setOnClickListener(button.getOnClickListener());
            holder.substrateLayout.addView(view);
        }

        /**
         * Returns dataBinding when set, otherwise the binding of contentContainer, which is
         * created on the first call. T is chosen by the caller, so a wrong type fails there with
         * ClassCastException.
         */
        public <T extends ViewDataBinding> T getBinding() {
            return (T) (this.dataBinding == null ? DataBindingUtil.bind(this.contentContainer) : this.dataBinding);
        }
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHeader((ComponentViewHolder) viewHolder, i);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindFooter((ComponentViewHolder) viewHolder, i);
    }

    @Override
    protected void onBindContentItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ComponentViewHolder) viewHolder, i);
    }

    /**
     * Header and footer holders get no content view here. bindComponent attaches the component's
     * own view at bind time.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int i) {
        return createSwipeHolder(viewGroup, i);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int i) {
        return createSwipeHolderAlt(viewGroup, i);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup viewGroup, int i) {
        return createComponentHolder(viewGroup, i);
    }

    public ComponentListAdapter(Context context) {
        this(context, 1);
    }

    /**
     * i is the orientation passed to inflateItemLayout; the one-argument constructor uses 1.
     */
    public ComponentListAdapter(Context context, int i) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
        this.mOrientation = i;
    }

    public static SwipeLayout inflateItemLayout(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView adds the row itself. Swipe starts
        // disabled for every row.
        SwipeLayout swipeLayout = (SwipeLayout) layoutInflater.inflate(i == 1 ? R.layout.component_list_item_vertical : R.layout.component_list_item_horizontal, viewGroup, false);
        swipeLayout.setSwipeEnabled(false);
        return swipeLayout;
    }

    /**
     * Null components are dropped. The old size is read before clearing so the removal notice
     * covers the old range. For example, with 3 old items and a new list of 4 that holds one null,
     * positions 0 to 2 are reported removed and then 3 are reported inserted.
     */
    public void setItems(List<BaseComponent> list) {
        List filterToList = IterableUtils.filterToList(list, ValidComponentPredicate.getInstance());
        int size = this.items.size();
        this.items.clear();
        notifyContentItemRangeRemoved(0, size);
        this.items.addAll(filterToList);
        notifyContentItemRangeInserted(0, filterToList.size());
        refreshItemTypes(filterToList);
    }

    /**
     * Unlike setItems, this neither drops nulls nor sends change notifications.
     */
    public void replaceItems(List<BaseComponent> list) {
        this.items.clear();
        this.items.addAll(list);
        refreshItemTypes(list);
    }

    /**
     * First gives every new class a view type, then stores a sample component for each known
     * class.
     */
    private void refreshItemTypes(List<BaseComponent> list) {
        Stream.of(list).forEach(ComponentConsumer.of(this));
        Stream.of(this.viewTypes.keySet()).forEach(ClassListConsumer.of(this, list));
    }

    // Gives every new component class the next free view type.
    static void registerComponent(ComponentListAdapter adapter, BaseComponent component) {
        Class<? extends BaseComponent> c = component.getClass();
        if (adapter.viewTypes.get(c) == null) {
            // The current map size is the next free number. For example, with two classes already
            // known, a third class gets 2.
            adapter.viewTypes.put(c, adapter.viewTypes.size());
        }
    }

    // Remembers the first component of the given class as the sample for its view type.
    static void addItemsOfClass(ComponentListAdapter adapter, List list, Class c) {
        // A class with no component in the list finds nothing, so it keeps its earlier sample.
        Stream.of(list).select(c).findFirst().ifPresent(ClassItemConsumer.of(adapter, c));
    }

    static void addComponentOfClass(ComponentListAdapter adapter, Class c, BaseComponent component) {
        // The class must already be in viewTypes; otherwise unboxing the missing value throws
        // NullPointerException.
        adapter.itemsByViewType.put(adapter.viewTypes.get(c).intValue(), component);
    }

    /**
     * Replaces the header list without notifying the RecyclerView; setFooterItems and
     * addHeaderItems also send no notification.
     */
    public void setHeaderItems(List<BaseComponent> list) {
        replaceContents(this.headerItems, list);
    }

    public void addHeaderItems(List<BaseComponent> list) {
        addAllItems(this.headerItems, list);
    }

    public void setFooterItems(List<BaseComponent> list) {
        replaceContents(this.footerItems, list);
    }

    public void replaceContents(List<BaseComponent> list, List<BaseComponent> list2) {
        list.clear();
        list.addAll(list2);
    }

    public void addAllItems(Collection<BaseComponent> collection, Collection<BaseComponent> collection2) {
        collection.addAll(collection2);
    }

    @Override
    public int getHeaderCount() {
        return this.headerItems.size();
    }

    @Override
    public int getFooterCount() {
        return this.footerItems.size();
    }

    @Override
    public int getContentItemCount() {
        return this.items.size();
    }

    public boolean hasHeaders() {
        return !this.headerItems.isEmpty();
    }

    public boolean hasFooters() {
        return !this.footerItems.isEmpty();
    }

    /**
     * Full width and wrap-content height. The tag marks rows whose swipe stays off in
     * createComponentHolder.
     */
    private View createDisabledSwipePlaceholder() {
        View frameLayout = new FrameLayout(this.mContext);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        frameLayout.setTag("swipeDisabled");
        return frameLayout;
    }

    private void bindComponent(BaseComponent baseComponent, ComponentViewHolder componentViewHolder) {
        if (baseComponent instanceof UnknownComponent) {
            // The params are saved only once, so a second unknown bind in a row cannot overwrite
            // them with the 0×0 ones.
            if (componentViewHolder.savedLayoutParams == null) {
                componentViewHolder.savedLayoutParams = componentViewHolder.swipeLayout.getLayoutParams();
            }
            componentViewHolder.swipeLayout.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        } else if (componentViewHolder.savedLayoutParams != null) {
            componentViewHolder.swipeLayout.setLayoutParams(componentViewHolder.savedLayoutParams);
            componentViewHolder.savedLayoutParams = null;
        }
        View orCreateView = baseComponent.getOrCreateView(this.mContext, null);
        if (orCreateView.getParent() != componentViewHolder.swipeLayout) {
            // A reused holder drops the view of the component it showed before.
            componentViewHolder.swipeLayout.removeView(componentViewHolder.boundView);
            componentViewHolder.boundView = orCreateView;
        }
        // An Android view can have only one parent, so a view still held by another group is
        // removed from it before being added here.
        ViewGroup viewGroup = (ViewGroup) orCreateView.getParent();
        if (viewGroup == null) {
            componentViewHolder.swipeLayout.addView(orCreateView);
        } else if (viewGroup != componentViewHolder.swipeLayout) {
            viewGroup.removeView(orCreateView);
            componentViewHolder.swipeLayout.addView(orCreateView);
        }
    }

    private void bindListEntity(BaseListItemComponent baseListItemComponent, ComponentViewHolder componentViewHolder) {
        // A fresh listener on each bind ties the swipe to the component now shown. Opening, or
        // starting to open, makes that component the single selected one.
        componentViewHolder.swipeLayout.setSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onUpdate(SwipeLayout swipeLayout, int i, int i2) {
            }

            @Override
            public void onHandRelease(SwipeLayout swipeLayout, float f, float f2) {
            }

            @Override
            public void onOpen(SwipeLayout swipeLayout) {
                ComponentListAdapter.this.selectEntity(baseListItemComponent);
            }

            @Override
            public void onStartClose(SwipeLayout swipeLayout) {
            }

            @Override
            public void onClose(SwipeLayout swipeLayout) {
            }

            @Override
            public void onStartOpen(SwipeLayout swipeLayout) {
                ComponentListAdapter.this.selectEntity(baseListItemComponent);
            }
        });
        baseListItemComponent.bindItem(this.mContext, baseListItemComponent.getEntity(), componentViewHolder);
    }

    /**
     * Closes the swipe layout of each previously selected item other than this one, then keeps
     * only this item.
     */
    private void selectEntity(BaseListItemComponent baseListItemComponent) {
        Stream.of(this.selectedItems).filterNot(EntityFilterPredicate.of(baseListItemComponent)).forEach(EntityRefreshConsumer.instance());
        this.selectedItems.clear();
        this.selectedItems.add(baseListItemComponent);
    }

    static boolean isSameEntity(BaseListItemComponent selected, BaseListItemComponent other) {
        // Equality is tested as other.equals(selected), so the argument order follows the filter
        // that calls it.
        return other.equals(selected);
    }

    static void refreshEntity(BaseListItemComponent item) {
        item.getSwipeLayout().close();
    }

    protected ComponentViewHolder createSwipeHolder(ViewGroup viewGroup, int i) {
        return new ComponentViewHolder(inflateItemLayout(this.mOrientation, this.mInflater, viewGroup));
    }

    protected ComponentViewHolder createSwipeHolderAlt(ViewGroup viewGroup, int i) {
        return new ComponentViewHolder(inflateItemLayout(this.mOrientation, this.mInflater, viewGroup));
    }

    /**
     * i is the view type. Its sample component builds the content view. When there is no sample or
     * it is not a list item, get returns null or instanceof fails, and the swipe-disabled
     * placeholder is used.
     */
    protected ComponentViewHolder createComponentHolder(ViewGroup viewGroup, int i) {
        SwipeLayout swipeLayout = inflateItemLayout(this.mOrientation, this.mInflater, viewGroup);
        BaseComponent baseComponent = this.itemsByViewType.get(i);
        View view;
        if (baseComponent instanceof BaseListItemComponent) {
            view = ((BaseListItemComponent) baseComponent).createContentView(this.mContext, viewGroup);
        } else {
            view = createDisabledSwipePlaceholder();
        }
        // The id lets the holder constructor find this view as contentContainer.
        view.setId(R.id.content);
        swipeLayout.addView(view);
        if (Objects.equals(view.getTag(), "swipeDisabled")) {
            swipeLayout.setSwipeEnabled(false);
        }
        return new ComponentViewHolder(swipeLayout);
    }

    protected void bindHeader(ComponentViewHolder componentViewHolder, int i) {
        bindComponent(this.headerItems.get(i), componentViewHolder);
    }

    protected void bindFooter(ComponentViewHolder componentViewHolder, int i) {
        bindComponent(this.footerItems.get(i), componentViewHolder);
    }

    protected void bindItem(ComponentViewHolder componentViewHolder, int i) {
        // The old component is detached only if it still carries this holder's hashCode, meaning
        // it has not been bound to another holder since.
        if (componentViewHolder.boundEntity != null && componentViewHolder.boundEntity.getPosition() == componentViewHolder.hashCode()) {
            componentViewHolder.boundEntity.detachItem(componentViewHolder);
        }
        BaseComponent item = getItem(i);
        if (item instanceof BaseListItemComponent) {
            BaseListItemComponent baseListItemComponent = (BaseListItemComponent) item;
            bindListEntity(baseListItemComponent, componentViewHolder);
            componentViewHolder.boundEntity = baseListItemComponent;
            componentViewHolder.boundEntity.setPosition(componentViewHolder.hashCode());
            return;
        }
        // Components that are not list items fall back to direct view attachment.
        bindComponent(item, componentViewHolder);
    }

    public BaseComponent getItem(int i) {
        return this.items.get(i);
    }

    @Override
    protected int getContentItemViewType(int i) {
        // An empty list reports type 0. An out-of-range position falls back to item 0, so a stray
        // position still gets a registered type.
        int i2 = 0;
        if (!this.items.isEmpty()) {
            if (i < 0 || i >= this.items.size()) {
                i = 0;
            }
            i2 = this.viewTypes.get(getItem(i).getClass()).intValue();
        }
        return i2;
    }

    public void dispatchEvent(KeyValue keyValue) {
        // The event goes to every component of the content, header and footer lists, in that
        // order.
        Stream.of(this.items, this.headerItems, this.footerItems).forEach(ListUpdateConsumer.of(keyValue));
    }

    static void replaceItems(KeyValue keyValue, List list) {
        Stream.of(list).forEach(ComponentAdder.of(keyValue));
    }

    static void addComponent(KeyValue keyValue, BaseComponent component) {
        component.onEvent(keyValue);
    }

    public void onResume() {
        // Headers resume first, then content items, then footers.
        Stream.of(this.headerItems).forEach(ComponentResumeConsumer.instance());
        Stream.of(this.items).forEach(ComponentResumeConsumer.instance());
        Stream.of(this.footerItems).forEach(ComponentResumeConsumer.instance());
    }

    public void onPause() {
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an item's id changes when it moves.
        return (long) i;
    }

    public int sumHeaderValues() {
        // Each header is mapped to its view, then to an Integer, and the values are summed
        // pairwise. With no headers the result is 0; for example, values 40 and 60 give 100.
        return ((Integer) Stream.of(this.headerItems).flatMap(ComponentWrapFunction.getInstance()).map(ComponentKeyFunction.getInstance()).map(ViewHeightMapper.instance()).reduce(IntPairCombiner.instance()).orElse(Integer.valueOf(0))).intValue();
    }

    static Stream wrapInStream(BaseComponent component) {
        // A one-element stream, so the flatMap step passes each component through unchanged.
        return Stream.of(new BaseComponent[]{component});
    }

    static Integer addHeights(Integer integer, Integer integer2) {
        return integer.intValue() + integer2.intValue();
    }
}
