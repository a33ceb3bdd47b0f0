/*
 * Exposes the image and the circular progress view of the view_guide_slide layout, inside a
 * constraint-layout root. Both children are found through the id table; the root fills slot 0. The
 * constructor requests a rebind, but executeBindings only clears the flag, so callers drive the
 * image and progress directly through the public fields. An instance is obtained through the
 * inflate overloads or through bind.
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

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import org.zalvero.optimization.R;

public class ViewGuideSlideBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The progress view takes slot 1 and the image takes slot 2, matching the casts in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView image;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;
    public final CircularProgressView progress;

    static {
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(com.facebook.stetho.R.id.image, 2);
    }

    public ViewGuideSlideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 is one more than the highest slot used, 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[2];
        this.root = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the children are reached by id and have no binding tag
        // to remove.
        this.root.setTag(null);
        this.progress = (CircularProgressView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Here the full-rebind flag is the value 2, and any nonzero value keeps
            // hasPendingBindings true.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags under the lock is the whole pass; no view is changed.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ViewGuideSlideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewGuideSlideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to the shared inflation utility with this layout's resource and casts the
        // binding it returns.
        return (ViewGuideSlideBinding) DataBindingUtil.inflate(inflater, R.layout.view_guide_slide, root, attachToRoot, bindingComponent);
    }

    public static ViewGuideSlideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root tag is accepted; anything else ends in the exception that
        // reports the tag found.
        if ("layout/view_guide_slide_0".equals(view.getTag())) {
            return new ViewGuideSlideBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
