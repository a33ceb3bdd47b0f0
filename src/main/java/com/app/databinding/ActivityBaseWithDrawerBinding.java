/*
 * Wraps a drawer activity layout. The constructor places the drawer, the content frame and the
 * drawer frame, found by id, into public fields and clears the root's tag, then schedules one
 * rebind. With no variables or observed fields, callers work with the exposed views directly.
 */
package com.app.databinding;

import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.zalvero.optimization.R;

/**
 * Exposes the drawer, content frame and drawer frame found by id. There are no bound variables, so
 * executeBindings() only clears flags.
 */
public class ActivityBaseWithDrawerBinding extends android.databinding.ViewDataBinding {

    public final FrameLayout contentFrame;
    public final DrawerLayout drawerLayout;
    public final FrameLayout drawerFrame;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids are mapped to slots 1 to 3. Slot 0 is the root layout, located through its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.activity_base_drawer, 1);
        sViewsWithIds.put(R.id.activity_base_content_frame, 2);
        sViewsWithIds.put(R.id.activity_base_drawer_frame, 3);
    }

    public ActivityBaseWithDrawerBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Four slots. Only the root's tag is cleared, because the other three are found by id
        // through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.contentFrame = (FrameLayout) bindings[2];
        this.drawerLayout = (DrawerLayout) bindings[1];
        this.drawerFrame = (FrameLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // With no variables this flag only keeps hasPendingBindings() true until the first executeBindings() runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field is registered and this
        // always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is needed for hasPendingBindings() to report false once the pass has run.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityBaseWithDrawerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A view without this layout tag, including one with a null tag, gets a RuntimeException
        // instead of a binding.
        if ("layout/activity_base_with_drawer_0".equals(tag)) {
            return new ActivityBaseWithDrawerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
