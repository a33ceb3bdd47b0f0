/*
 * Binds a list item made of a label over a background layer. It has no variables, so each pass
 * only re-applies the theme colours. The constructor maps both views by tag, clears their tags and
 * calls invalidateAll, whose bit 1 is the only bit executeBindings tests. Only bind is offered, so
 * the view must already be inflated from this layout and carry the expected root tag.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.zalvero.util.DataBinders.ViewBinder;
import ru.zalvero.util.ThemeColors;
import ru.zalvero.ng.engine.manager.ThemeManager;

public class DialogSelectRoomListItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView label;
    private final FrameLayout backgroundLayout;
    private long dirtyFlags = -1;

    public DialogSelectRoomListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the background layout, which is also the root, and 1 is the label; no id
        // map is used.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.backgroundLayout = (FrameLayout) bindings[0];
        this.backgroundLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.dirtyFlags != 0;
            return pending;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The label takes the gradient start colour at alpha 0.5f, while the background takes the
        // tint colour.
        if ((1 & dirtyFlags) != 0) {
            // Both theme colours are read only on a full refresh, so a later theme change reaches
            // this item only after invalidateAll.
            ViewBinder.tintViewAlpha(this.label, ThemeManager.ColorType.GRADIENT_START_COLOR, 0.5f);
            ViewBindingAdapter.setBackground(this.backgroundLayout, ThemeColors.createColorDrawable(ThemeManager.ColorType.TINT_COLOR));
        }
    }

    public static DialogSelectRoomListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without the expected tag, or with no tag, throws before any binding is made.
        if ("layout/dialog_select_room_list_item_0".equals(view.getTag())) {
            return new DialogSelectRoomListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
