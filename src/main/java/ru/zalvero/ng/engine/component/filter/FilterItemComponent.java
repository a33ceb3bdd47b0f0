/*
 * Renders one filter entry in a component list. createContentView inflates the filter row. On each
 * bind, bindItem first runs the base binding, then reaches the row's views through
 * FilterViewHolder. It resets what a recycled row may still show, wires a click that logs the
 * entity's action, loads the entity's icon and sets its name. Swiping is turned off for these
 * rows.
 */
package ru.zalvero.ng.engine.component.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.databinding.ItemFilterBinding;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter;
import ru.zalvero.ng.engine.component.list.entity.BaseListItemComponent;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.view.ViewGroupHolder;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.DrawableUtils;

/**
 * Фильтр
 */
public class FilterItemComponent extends BaseListItemComponent {

    public FilterItemComponent(ComponentObject object, BaseComponent parent) {
        super(object, parent);
    }

    @Override
    public View createContentView(Context context, ViewGroup parentView) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The root is not attached to parentView here; parentView only supplies the layout params
        // used while inflating.
        return ItemFilterBinding.inflate(inflater, parentView, false).getRoot();
    }

    @Override
    public void bindItem(Context context, EntityObject entity, ComponentListAdapter.ComponentViewHolder holder) {
        super.bindItem(context, entity, holder);
        // fromView returns the holder kept in the content container's tag, or builds a new one
        // from the container's views when the tag is empty.
        FilterViewHolder viewHolder = FilterViewHolder.fromView(holder.contentContainer);
        viewHolder.container.setOnClickListener(FilterClickListener.create(this, entity));

        // Rows are reused for other entities, so the background image and the touch overlay are
        // cleared on every bind before the new content is applied.
        viewHolder.backgroundView.setImageDrawable(null);
        viewHolder.touchOverlay.setVisibility(View.GONE);
        DrawableUtils.setPressedThemeColors(ThemeManager.ColorType.MENU_ELEMENT_BACKGROUND_COLOR,
                ThemeManager.ColorType.CELL_SELECT_COLOR,
                new View[]{viewHolder.container});
        // The old icon is cleared first, so a reused row does not keep the previous entity's
        // picture while the new image request runs.
        viewHolder.iconView.setImageDrawable(null);
        CommonUtils
                .createImageRequest(context, NoteDataManager.findImage(entity.getInt("image")))
                .withDefaults()
                .into(viewHolder.iconView);

        String name = entity.getString("name");
        viewHolder.titleView.setText(name);
        viewHolder.centerTextView.setText(name);
        // The name goes to both text views, but only one is shown: with an "image" param the
        // centered text is visible and the top title hidden, otherwise the reverse.
        boolean isImage = entity.hasParam("image");
        viewHolder.titleView.setVisibility(isImage ? View.GONE : View.VISIBLE);
        viewHolder.centerTextView.setVisibility(isImage ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean supportsSwipe() {
        return false;
    }

    /**
     * Holds the five row views that bindItem changes, looked up once by id.
     */
    public static class FilterViewHolder extends ViewGroupHolder {
        private final TextView titleView;
        private final TextView centerTextView;
        private final ImageView backgroundView;
        private final ImageView iconView;
        private final View touchOverlay;

        public FilterViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(com.facebook.stetho.R.id.text);
            this.centerTextView = (TextView) view.findViewById(R.id.center_text);
            this.backgroundView = (ImageView) view.findViewById(R.id.background);
            this.iconView = (ImageView) view.findViewById(com.facebook.stetho.R.id.icon);
            this.touchOverlay = view.findViewById(R.id.touch_overlay);
        }

        public static FilterViewHolder fromView(View view) {
            // A tag holding anything other than a FilterViewHolder makes this cast throw
            // ClassCastException.
            FilterViewHolder holder = (FilterViewHolder) view.getTag();
            if (holder == null) {
                holder = new FilterViewHolder(view);
            }
            return holder;
        }
    }
}
