/*
 * Abstract filter-list row that shows a name, a check-box image and an indent, and keeps a
 * three-state check value. A tap switches between NONE and FULL, posts a FilterActions.checkFilter
 * event keyed by the entity id with the new checked value, and redraws the icon. SEMI is reached
 * only through setCheckState. After bindItem, the binding stays in checkBox so later state changes
 * can redraw the icon, and detachItem clears its listeners.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.ComponentFilterListItemBinding;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.navigation.FilterActions;

public abstract class ListFilterComponent extends BaseListItemComponent {

    /**
     * Label shown in the row; it is set once by the constructor and applied on every bind.
     */
    protected String mName;
    /**
     * Binding of the row bound most recently. It is null until the first bindItem, and detachItem
     * does not reset it.
     */
    protected ComponentFilterListItemBinding checkBox;
    /**
     * Starts as NONE, so the empty box is drawn until a tap or setCheckState changes the state.
     */
    protected CheckState checkState = CheckState.NONE;

    /**
     * In bindItem this is multiplied by the filter_list_item_padding dimension, and the default of
     * zero gives no indent. Because it is read only at bind time, a change takes effect on the
     * next bind.
     */
    private int indentLevel;

    public ListFilterComponent(ComponentObject component, BaseComponent parent, String name) {
        super(component, parent);
        mName = name;
    }

    @Override
    public View createContentView(Context context, ViewGroup parent) {
        return LayoutInflater
                .from(context)
                .inflate(R.layout.component_filter_list_item, parent, false);
    }

    protected void updateCheckIcon() {
        // Guards calls made before any bind, when no binding exists yet.
        if (checkBox != null) {

            // The drawable is looked up fresh on each call, so the icon always matches
            // getCheckIconRes for the current state.
            checkBox.setImage(checkBox.getRoot().getResources()
                    .getDrawable(getCheckIconRes()));
        }
    }

    @Override
    public void bindItem(Context context, EntityObject entity, ComponentViewHolder viewHolder) {
        super.bindItem(context, entity, viewHolder);
        // Set on every bind, so from now on setCheckState redraws the icon at once. Nothing in
        // this class sets it back to false.
        mIsAttached = true;
        checkBox = (ComponentFilterListItemBinding) viewHolder.getBinding();

        checkBox.setName(mName);
        // toggles between checked and unchecked and reports the new state
        checkBox.setClickListener(view -> {
            // Example: from SEMI, checked is true, so the state becomes NONE and the event carries
            // false. From NONE, the state becomes FULL and the event carries true.
            boolean checked = checkState != CheckState.NONE;
            checkState = checked ? CheckState.NONE : CheckState.FULL;
            postAction(FilterActions.checkFilter(getComponentObject().getId(), !checked));
            updateCheckIcon();
        });
        // Draws the icon for the stored state, which matters when a recycled row is rebound.
        updateCheckIcon();

        Resources res = context.getResources();
        // Example: with indent level 2 and a padding dimension of 16 px, the value passed is 32.
        checkBox.setImageResId(indentLevel * res.getDimensionPixelSize(R.dimen.filter_list_item_padding));
    }

    /**
     * The row's events go up to the screen, which hands them to the filter list.
     */
    protected void postAction(KeyValue event) {
        dispatchEvent(event);
    }

    /**
     * The entity the row filters by; its id keys the row in the filter list.
     */
    protected EntityObject getComponentObject() {
        return getEntity();
    }

    /**
     * Does the same toggle as the click lambda in bindItem, but takes the component as an explicit
     * argument.
     */
    static void onCheckClick(ListFilterComponent component, View view) {
        boolean checked = component.checkState != CheckState.NONE;
        component.checkState = checked ? CheckState.NONE : CheckState.FULL;
        component.postAction(FilterActions.checkFilter(component.getComponentObject().getId(), !checked));
        component.updateCheckIcon();
    }

    @Override
    public void detachItem(ComponentViewHolder viewHolder) {
        super.detachItem(viewHolder);
        // Needs an earlier bindItem, because checkBox is null until then.
        checkBox.setClickListener(null);
        checkBox.setDeleteClickListener(null);
    }

    @Override
    protected boolean supportsSwipe() {
        return false;
    }

    public enum CheckState {
        FULL,
        SEMI,
        NONE
    }

    /**
     * The state is stored even while the row is unattached, and the icon then picks it up on the
     * next bindItem.
     */
    public void setCheckState(CheckState state) {
        checkState = state;
        if (mIsAttached) updateCheckIcon();
    }

    /**
     * SEMI maps to the half box; NONE falls to the default branch and the empty box.
     */
    public int getCheckIconRes() {
        switch (checkState) {
            case FULL:
                return R.drawable.check_box_full;
            case SEMI:
                return R.drawable.check_box_half;
            default:
                return R.drawable.check_box_empty;
        }
    }

    public void setIndentLevel(int indentLevel) {
        this.indentLevel = indentLevel;
    }
}
