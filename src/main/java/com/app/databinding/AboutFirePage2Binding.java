/*
 * Holds typed references to the views of the about_fire_page_2 layout: a description text, a
 * button image and the frame around it, under a percent-relative root. The constructor finds the
 * three child views through the id table, then marks the binding dirty and asks for a rebind.
 * executeBindings only clears the dirty state and sets no view property. Instances come from the
 * inflate overloads, or from bind, which accepts only a root carrying this layout's tag.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.zalvero.optimization.R;

public class AboutFirePage2Binding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array. Slot 0 is always the root, so the ids
     * take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView fireButton;
    public final FrameLayout fireButtonContainer;
    /**
     * Pending-rebind bits. The value -1 sets every bit, and the constructor's invalidateAll then
     * replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    private final PercentRelativeLayout root;
    public final TextView quickFireDescription;

    static {
        sViewsWithIds.put(R.id.quick_fire_description, 1);
        sViewsWithIds.put(R.id.fire_button_container, 2);
        sViewsWithIds.put(R.id.fire_button, 3);
    }

    public AboutFirePage2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree, puts the root at index 0 and each id-matched view at
        // its table slot. The size 4 must exceed the highest slot, 3, or the lookup has no room
        // for it.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fireButton = (ImageView) bindings[3];
        this.fireButtonContainer = (FrameLayout) bindings[2];
        this.root = (PercentRelativeLayout) bindings[0];
        // The root's tag is no longer needed once mapping has read it, so it is cleared;
        // setRootTag below attaches this binding to the root separately.
        this.root.setTag(null);
        this.quickFireDescription = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write the
            // bits.
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This binding defines a single flag, meaning rebind everything.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Swapping the bits to 0 under the lock is all this pass does, which makes
            // hasPendingBindings report false afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static AboutFirePage2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AboutFirePage2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AboutFirePage2Binding) DataBindingUtil.inflate(inflater, R.layout.about_fire_page_2, root, attachToRoot, bindingComponent);
    }

    public static AboutFirePage2Binding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is compared with equals on the literal, so a view whose tag is null or names
        // another layout is rejected with the exception below.
        if ("layout/about_fire_page_2_0".equals(view.getTag())) {
            return new AboutFirePage2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
