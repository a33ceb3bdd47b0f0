/*
 * Filter row for a group that reuses ListFilterComponent's binding and makes its checkbox
 * expandable. The expanded state lives in this component, so it is reapplied on every rebind. Each
 * expand tap flips the state and posts filterExpanded with the entity id and the new state.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.util.DrawableUtils;

public class ListGroupFilterComponent extends ListFilterComponent {

    /**
     * Starts collapsed and is kept across binds.
     */
    boolean expanded = false;

    public ListGroupFilterComponent(ComponentObject data, BaseComponent parentComponent, String filterKey)
    {
        super(data, parentComponent, filterKey);
    }

    @Override
    public void bindItem(Context context, EntityObject entity, ComponentListAdapter.ComponentViewHolder holder) {
        super.bindItem(context, entity, holder);
        checkBox.setExpandable(true);
        // This white background is replaced at the end of bindItem, so only the state-list
        // background remains.
        checkBox.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        checkBox.setExpanded(expanded);
        checkBox.setOnExpandClickListener(v -> {
            // The new state is the inverse of the checkbox's current state, not of the field, so
            // the two are brought back in line if they differ.
            expanded = !checkBox.isExpanded();
            checkBox.setExpanded(expanded);
            postEvent(EventFactory.filterExpanded(this.getEntity().getId(), expanded));
        });
        Resources resources = context.getResources();
        // Builds a state-list background from the group child color and the past event color, and
        // sets it on the checkbox below.
        @SuppressWarnings("deprecation") StateListDrawable listSelectorBackground = DrawableUtils.createStateDrawable(
                resources.getColor(R.color.list_group_child_background),
                resources.getColor(R.color.past_event_background_color));
        checkBox.setBackgroundDrawable(listSelectorBackground);
    }
}
