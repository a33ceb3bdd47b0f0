/*
 * Binds the component_full_screen_banner layout, a ConstraintLayout whose only referenced child is
 * the banner image, exposed for the caller to load. No variables are declared, so the dirty-flag
 * cycle only clears pending state and sets nothing on views. The banner is found by id through
 * sViewsWithIds. Instances come from inflate through DataBindingUtil, or from bind after a tag
 * check.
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
import android.widget.ImageView;

import org.zalvero.optimization.R;

public class ComponentFullScreenBannerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView banner;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Slot 1 holds the banner and slot 0 is the root, so mapBindings is asked for two slots.
        sViewsWithIds.put(R.id.banner, 1);
    }

    public ComponentFullScreenBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.banner = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the root's binding tag after mapping. setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until the next
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all a pass does, and that is what lets hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }

    public static ComponentFullScreenBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ComponentFullScreenBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ComponentFullScreenBannerBinding) DataBindingUtil.inflate(inflater, R.layout.component_full_screen_banner, root, attachToRoot, bindingComponent);
    }

    public static ComponentFullScreenBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view was not inflated from this layout.
        if (!"layout/component_full_screen_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentFullScreenBannerBinding(bindingComponent, view);
    }
}
