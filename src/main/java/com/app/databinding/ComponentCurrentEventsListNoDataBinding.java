/*
 * Binds a single boolean to the visibility of the root frame of a "no data" placeholder.
 * setVisible stores the flag and marks bit 0x1, and invalidateAll marks bit 0x2 for a full rebind.
 * executeBindings applies the flag on either bit. Instances come from the inflate overloads or
 * from bind, which checks the root view's layout tag.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.zalvero.optimization.R;

import ru.zalvero.util.DataBinders;

public class ComponentCurrentEventsListNoDataBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Defaults to false, so a full rebind before any setVisible call passes false to
     * setVisibleFlag.
     */
    private boolean visible;
    
    private final FrameLayout frame;
    
    private long dirtyFlags = -1L;
    
    public ComponentCurrentEventsListNoDataBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // The layout has one bound view, the root frame at index 0. Its tag is cleared once it has
        // been found.
        final Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        setRootTag(view);
       invalidateAll();
    }

    /**
     * Sets only the full-rebind bit. Because the check in executeBindings masks with 0x3, the
     * frame's visibility is reapplied from the stored flag.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Stores the flag, sets bit 0x1 and requests a rebind. Calling it several times before the
     * next frame leads to a single update that uses the last value.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the bits under the lock, then reads visible once. A setVisible call made
     * during the pass schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;

        boolean visible = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        visible = this.visible;

        if ((dirtyFlags & 0x3L) != 0) {
            DataBinders.ViewBinder.setVisibleFlag(frame, visible);
        }
    }

    /**
     * Inflates with the default DataBindingComponent.
     */
    public static ComponentCurrentEventsListNoDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ComponentCurrentEventsListNoDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ComponentCurrentEventsListNoDataBinding) DataBindingUtil.inflate(inflater, R.layout.component_current_events_list_no_data, root, attachToRoot,
                bindingComponent);
    }
    
    /**
     * Throws a RuntimeException when the root view does not carry this layout's tag.
     */
    public static ComponentCurrentEventsListNoDataBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/component_current_events_list_no_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentCurrentEventsListNoDataBinding(bindingComponent, view);
    }
    
    
}
