/*
 * Binds a small tappable icon. Three setters store visibility, click listener and icon resource,
 * and each one sets its own dirty bit and requests a rebind. executeBindings() takes and clears
 * the bits under the lock and runs only the blocks whose bit, or the full-rebind bit, is set, so a
 * single setter call touches just the matching view property. The container's theme tint at 0.3
 * alpha is applied only on a full rebind. The icon is rebound with the theme tint color whenever
 * its resource changes.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.util.ThemeColors;
import ru.zalvero.util.ImageBinder;
import ru.zalvero.util.ViewBinder;

public class ActionImageElementBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private View.OnClickListener clickListener;
    private final FrameLayout container;
    private final ImageView icon;
    private int iconResId;
    /**
     * Dirty bits: 1 visible, 2 clickListener, 4 iconResId, 8 full rebind. Each block in executeBindings() tests
     * its own bit together with 8, for example 10 = 2|8.
     */
    private long mDirtyFlags = -1L;
    private boolean visible;

    public ActionImageElementBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Two slots, the container at 0 and the icon at 1. Both are located by layout tag, since
        // no ids are mapped.
        Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone reaches every block in executeBindings(), including the tint that no setter triggers.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean visible = this.visible;
        View.OnClickListener clickListener = this.clickListener;
        int iconResId = this.iconResId;
        // Example: after only setClickListener(...), the flags are 2. This block runs (2&10),
        // while the visibility (2&9), tint (2&8) and icon (2&12) blocks are skipped.
        if ((dirtyFlags & 10) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 9) != 0) {
            ViewBinder.setVisibleIf(this.container, visible);
        }
        if ((dirtyFlags & 8) != 0) {
            ViewBinder.tintViewAlpha(this.container, ThemeManager.ColorType.TINT_COLOR, 0.3f);
        }
        // The tint color is read from ThemeColors each time this block runs, so an icon rebind
        // uses the theme color current at that moment.
        if ((dirtyFlags & 12) != 0) {
            ImageBinder.bindImage(this.icon, iconResId, ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
        }
    }

    public static ActionImageElementBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only a view whose tag matches this layout becomes a binding. Any other tag, null
        // included, throws.
        if ("layout/action_image_element_0".equals(tag)) {
            return new ActionImageElementBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
