/*
 * Binds a layout whose only mapped view is its root and which has no variables, so a binding pass
 * only clears the pending state. The constructor maps the root, clears its tag and calls
 * invalidateAll, which requests a rebind. executeBindings then resets dirtyFlags to zero, after
 * which hasPendingBindings reports false. Instances come from inflate, which goes through
 * DataBindingUtil, or from bind on a view already inflated from the layout.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.zalvero.optimization.R;

public class AboutFirePage1Binding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 1 before
     * any pass runs.
     */
    private long dirtyFlags = -1;

    public AboutFirePage1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The mapped array holds one view, the root, at index 0.
        this.rootLayout = (ConstraintLayout) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = null;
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
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // There are no views to update, so a pass only resets the flags.
            this.dirtyFlags = 0;
        }
    }

    public static AboutFirePage1Binding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AboutFirePage1Binding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AboutFirePage1Binding) DataBindingUtil.inflate(inflater, R.layout.about_fire_page_1, viewGroup, attachToRoot, bindingComponent);
    }

    public static AboutFirePage1Binding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects views not inflated from this layout, including a view with no tag,
        // whose message then ends in null.
        if ("layout/about_fire_page_1_0".equals(view.getTag())) {
            return new AboutFirePage1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
