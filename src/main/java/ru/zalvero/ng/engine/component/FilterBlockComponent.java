/*
 * Draws a block of selectable filter tiles laid out in rows, and turns a tap on a tile into a
 * selected filter that is sent on as a "filterEventTime" event. createView copies the shown
 * entities into a fresh FilterListInfo, creates the rows in the FilterViewHolder, sets up the
 * header name and spacing, and then binds entities to cells in order. Each cell's touch overlay
 * carries its entity as a tag, and onFilterClick reads that tag to build the filter. Cell height
 * follows the "size" setting: fixed small or big, or measured per row when it is dynamic.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.zalvero.optimization.R;

import com.app.databinding.ItemFilterBinding;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.database.object.filter.FilterObject;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.model.view.ViewGroupHolder;
import ru.zalvero.ng.navigation.FilterFactory;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.DrawableUtils;
import ru.zalvero.util.MultiMap;
import ru.zalvero.util.ViewHelper;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class FilterBlockComponent extends DCCollectionComponent {
    /**
     * The block's default action. It is used for taps on tiles whose entity has neither its own
     * action nor an eventId.
     */
    ActionObject action;
    private FilterListInfo listInfo;
    /**
     * One listener shared by every tile; the entity comes from the tag of the clicked view.
     */
    private final View.OnClickListener clickListener = FilterBlockClickListener.create(this);

    static void onFilterClick(FilterBlockComponent component, View view) {
        // The tag is the entity that bindItem sets on the tile's touch overlay. Precedence runs
        // from the entity's own action, to the event its eventId names, to the block's action; if
        // none applies, the tap does nothing.
        EntityObject tag = (EntityObject) view.getTag();
        if(tag != null) {
            if(tag.getAction() != null) {
                component.addSelectedFilter(FilterFactory.fromAction(tag.getAction(), tag));
            } else if(tag.hasParam("eventId")) {
                component.addSelectedFilter(FilterFactory.fromEntity(
                        NoteDataManager.findEntity("event", tag.getInt("eventId"))));
            } else if(component.action != null) {
                component.addSelectedFilter(FilterFactory.fromAction(component.action, tag));
            }
        }
    }

    public FilterBlockComponent(ComponentObject data, BaseComponent parent) {
        super(data, parent);
        action = this.data.getAction();
    }

    /**
     * The selection narrows the list of the block's screen (the block itself is that list's header).
     */
    @Override
    public void addSelectedFilter(FilterObject filter) {
        // super is not called, so this block's own entities are never narrowed by its selections.
        dispatchEvent(new KeyValue("filterEventTime", filter));
    }

    @Override
    public View createView(@NonNull Context context, @NonNull ViewGroup parent) {
        // A new FilterListInfo is made for each view and holds a copy of the shown entities, so
        // later changes reach a view only when it is built again.
        listInfo = new FilterListInfo(context);
        listInfo.setup(data, getEntities());

        // create view
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View root = layoutInflater.inflate(R.layout.filler_filter_list, parent, false);
        ViewComponentObject viewComponentData = (ViewComponentObject) data;
        String name = viewComponentData.getString("name");
        // Reuses the holder kept as the root's tag, or creates one if there is none.
        final FilterViewHolder holder = FilterViewHolder.obtain(root);

        root.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        // Rows must exist before bindRows fills them; that method hides any surplus cells.
        createRows(holder, context);

        // useAccent holds when there is no parent or the block is its first child, and in that
        // case the name's top margin is set to zero.
        boolean useAccent = parent == null || parent.getChildCount() == 0;
        boolean emptyName = TextUtils.isEmpty(name);

        if(emptyName) {
            // Without a name, a block that is not first is pushed down by "spacing" dp. For
            // example, spacing 8 becomes dpToPx(8) pixels of top margin, and 0 leaves the margin
            // unchanged.
            int spacing = data.getInt("spacing");
            if(useAccent) {
                ViewGroup.MarginLayoutParams s = (ViewGroup.MarginLayoutParams) holder.nameView.getLayoutParams();
                s.topMargin = 0;
                holder.nameView.setLayoutParams(s);
            } else {
                if(spacing != 0) {
                    ViewGroup.MarginLayoutParams s = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    Resources resources = context.getResources();
                    int margin = CommonUtils.dpToPx(resources, spacing);
                    s.setMargins(0, margin, 0, 0);
                    holder.itemView.setLayoutParams(s);
                }
            }
            holder.nameView.setVisibility(View.GONE);

        } else {
            holder.nameView.setText(name);
            holder.nameView.setVisibility(View.VISIBLE);

            if(useAccent) {
                ViewGroup.MarginLayoutParams s = (ViewGroup.MarginLayoutParams) holder.nameView.getLayoutParams();
                s.topMargin = 0;
                holder.nameView.setLayoutParams(s);
            }
        }
        bindRows(holder, context);

        return root;
    }

    private void bindRows(FilterViewHolder holder, Context context) {
        // Walks all cells in the order of holder.rows.values() and gives each one the next entity;
        // cells left over are hidden. With headline, the cell at index 1 is hidden and skipped, so
        // the first entity stands alone. Example: with 3 entities, headline and 6 cells, cell 0
        // gets the first entity, cell 1 is hidden, cells 2 and 3 get the others, and cells 4 and 5
        // are hidden.
        Iterator<EntityObject> entities = listInfo.entities.iterator();
        Iterator<? extends ItemFilterBinding> rowBindings = Stream.of(holder.rows.values())
                .flatMap(ListToIterableFunction.<ItemFilterBinding>getInstance())
                .iterator();
        int index = 0;
        while (rowBindings.hasNext()) {
            ItemFilterBinding binding = rowBindings.next();
            View container = binding.getRoot();

            if(index == 1 && listInfo.headline) {
                container.setVisibility(View.GONE);
                // If there is no cell after the hidden one, there is nothing left to bind.
                if(!rowBindings.hasNext()) {
                    return;
                } else {
                    index += 1;
                    binding = rowBindings.next();
                    container = binding.getRoot();
                }
            }

            boolean hasEntity = entities.hasNext();
            if(hasEntity) {
                // Dynamic cells wrap their content and are evened out once the row is laid out;
                // the fixed modes use listInfo.height.
                boolean dynamic = listInfo.heightMode == FilterListInfo.FilterHeight.DYNAMIC;
                EntityObject entity = entities.next();
                if(dynamic) {
                    binding.content.getLayoutParams().height = WRAP_CONTENT;
                } else {
                    binding.content.getLayoutParams().height = listInfo.height;
                }
                // 99999 lines lets dynamic text grow freely, while fixed heights cut the text to
                // two lines.
                binding.text.setMaxLines(dynamic ? 99999 : 2);

                bindItem(binding, entity, context);
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
            index += 1;
        }
    }

    private void bindItem(ItemFilterBinding binding, EntityObject item, Context context) {
        // Background and icon images are cleared first, so a cell that is bound again does not
        // keep its previous entity's images.
        binding.background.setImageDrawable(null);
        DrawableUtils.applyColor(item, "colorHEX", binding.background::setColorFilter);
        DrawableUtils.applyColor(item, "leftColorHEX", binding.leftIcon::setBackgroundColor);
        DrawableUtils.applyColor(item, "rightColorHEX", binding.rightIcon::setBackgroundColor);

        binding.icon.setImageDrawable(null);
        CommonUtils.createImageRequest(context, NoteDataManager.findImage(item.getInt("image")))
                .into(binding.background);
        CommonUtils.createImageRequest(context, NoteDataManager.findImage(item.getInt("leftIcon")))
        .withDefaults().into(binding.leftIcon);
        CommonUtils.createImageRequest(context, NoteDataManager.findImage(item.getInt("rightIcon")))
                .withDefaults().into(binding.rightIcon);
        CommonUtils.createImageRequest(context, NoteDataManager.findImage(item.getInt("icon")))
                .withDefaults().into(binding.icon);

        String name = item.getString("name");
        String category = item.getString("category");

        binding.category.setText(category);
        DrawableUtils.applyColor(item, "leftColorHEX", binding.category::setBackgroundColor);
        binding.category.setVisibility(TextUtils.isEmpty(category) ? View.GONE : View.VISIBLE);
        binding.text.setText(name);
        binding.centerText.setText(name);

        // When "icon" is set, the centred text is used; otherwise the plain text view is. The icon
        // view itself shows only when neither side icon is set.
        boolean hasIcon = item.hasParam("icon");
        binding.text.setVisibility(hasIcon ? View.GONE : View.VISIBLE);
        binding.centerText.setVisibility(hasIcon ? View.VISIBLE : View.GONE);

        // onFilterClick reads this tag to find the tapped entity.
        binding.touchOverlay.setTag(item);

        boolean hasLeftIcon = item.hasParam("leftIcon");
        binding.leftIcon.setVisibility(hasLeftIcon ? View.VISIBLE : View.GONE);

        boolean hasRightIcon = item.hasParam("rightIcon");
        binding.rightIcon.setVisibility(hasRightIcon ? View.VISIBLE : View.GONE);

        binding.icon.setVisibility(hasLeftIcon || hasRightIcon || !hasIcon ? View.GONE : View.VISIBLE);
    }

    private void createRows(FilterViewHolder holder, Context context) {
        // Adds rows until there are ceil((entities - existing rows) / 2) + 1. For example, 5
        // entities and a fresh holder give ceil(2.5) + 1 = 4 rows. With two cells per row, there
        // is always at least one cell beyond the entities, which leaves room for the cell a
        // headline hides.
        int count = (int) Math.ceil((listInfo.entities.size() - holder.rows.size()) / 2D) + 1;
        if(count > 0) {
            for (int i = holder.rows.size(); i < count; i++) {
                final LinearLayout layout = new LinearLayout(context);
                layout.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
                // Positions 0 and 1 each go through FilterBlockRefreshConsumer with this row
                // layout.
                Stream.rangeClosed(0, 1)
                        .forEach(FilterBlockRefreshConsumer.create(this, context, layout, holder));

                holder.rowsContainer.addView(layout);

                if(listInfo.heightMode == FilterListInfo.FilterHeight.DYNAMIC) {
                    // all items of a row take the row's measured height
                    ViewHelper.addGlobalLayoutListenerOnce(layout, FilterBlockLayoutListener.create(layout, holder));
                }
            }
        }
    }

    static void onRefreshValue(FilterBlockComponent component, Context context, LinearLayout layout, FilterViewHolder holder, Integer position) {
        // The cell is added to the row view and recorded under that row in holder.rows, in the
        // same order; bindRows and onRefreshLayout both read that map.
        ItemFilterBinding rowBinding = component.createRow(context, layout);
        layout.addView(rowBinding.getRoot());
        holder.rows.putValue(layout, rowBinding);
    }

    static void onRefreshLayout(LinearLayout layout, FilterViewHolder holder) {
        // Reads the row's height once it has been laid out and passes it to
        // FilterBlockResultConsumer for each cell of that row.
        int height = layout.getHeight();
        Stream.of(holder.rows.get(layout)).forEach(FilterBlockResultConsumer.create(height));
    }

    static void bindFilterItem(int height, ItemFilterBinding rowBinding) {
        // Writes the height back through setLayoutParams, so the new size causes a fresh layout of
        // the cell's content.
        ViewGroup.LayoutParams layoutParams = rowBinding.content.getLayoutParams();
        layoutParams.height = height;
        rowBinding.content.setLayoutParams(layoutParams);
    }

    private ItemFilterBinding createRow(Context context, LinearLayout layout) {
        ItemFilterBinding binding = ItemFilterBinding.inflate(LayoutInflater.from(context), layout, false);
        View touchOverlay = binding.touchOverlay;
        // Every cell shares clickListener; the pressed highlight is the theme's cell selector
        // colour at half alpha.
        touchOverlay.setOnClickListener(clickListener);

        int highlightColor = ThemeManager.getColor(ThemeManager.ColorType.TABLE_VIEW_CELL_SELECTOR_COLOR);
        highlightColor = DrawableUtils.withAlpha(highlightColor, 0.5f);
        DrawableUtils.setPressedBackground(highlightColor, touchOverlay);

        return binding;
    }

    /**
     * Holds the header name view, the container of row layouts and, for each row layout, the cell
     * bindings of that row.
     */
    public static class FilterViewHolder extends ViewGroupHolder {
        final TextView nameView;
        final LinearLayout rowsContainer;
        final MultiMap<LinearLayout, ItemFilterBinding> rows = new MultiMap<>();

        @SuppressWarnings("all")
        protected FilterViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.vocabulary_name);
            rowsContainer = (LinearLayout) itemView.findViewById(R.id.layouts);
            nameView.setTextColor(ThemeManager.getColor(ThemeManager.ColorType.TINT_COLOR));
        }

        public static FilterViewHolder obtain(@NonNull View itemView) {
            FilterViewHolder holder = (FilterViewHolder) itemView.getTag();
            return holder == null ? new FilterViewHolder(itemView) : holder;
        }
    }

    /**
     * Settings read from the component data for one view: name, headline, size mode and the pixel
     * height that mode implies, plus a copy of the entities.
     */
    public static class FilterListInfo {
        List<EntityObject> entities = new ArrayList<>();
        public String string;
        boolean headline;
        private FilterListInfo.FilterHeight heightMode;
        private final int smallHeight;
        private final int bigHeight;
        public int height;
        public ActionObject action;

        private FilterListInfo(Context context) {
            Resources r = context.getResources();
            int smallHeight = r.getDimensionPixelSize(R.dimen.filter_small_height);
            int bigHeight = r.getDimensionPixelSize(R.dimen.filter_big_height);
            this.smallHeight = smallHeight;
            this.bigHeight = bigHeight;
        }

        public void setup(ComponentObject data, List<EntityObject> entities) {
            this.string = data.getString("name");
            this.headline = data.getBoolean("headline");
            heightMode = FilterListInfo.FilterHeight.fromName(data.getString("size"));
            // An unknown or missing "size" gives a null mode, which is neither SMALL nor DYNAMIC,
            // so the rows get bigHeight and stay fixed.
            height = this.heightMode == FilterHeight.SMALL ? smallHeight : bigHeight;
            this.entities.addAll(entities);
            this.action = data.getAction();
        }

        public enum FilterHeight {
            SMALL,
            BIG,
            DYNAMIC;

            public static FilterListInfo.FilterHeight fromName(String name) {
                // Case-insensitive: "small", "Small" and "SMALL" all give SMALL, while null or no
                // match gives null.
                return Stream.of(values())
                        .filter(FilterHeightMatcher.create(name))
                        .findFirst()
                        .orElse(null);
            }

            static boolean matchesKey(String name, FilterListInfo.FilterHeight height) {
                return height.toString().equalsIgnoreCase(name);
            }
        }
    }
}
