/*
 * Binds the component_gallery layout, whose single FrameLayout root is exposed as galleryLayout
 * for callers to fill. With no variables and no id map, the binding only keeps the dirty flag that
 * hasPendingBindings reports and executeBindings clears.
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

public class ComponentGalleryBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout galleryLayout;
    private long mDirtyFlags = -1;

    public ComponentGalleryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Uses one slot: the root itself, which is also the gallery layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.galleryLayout = (FrameLayout) bindings[0];
        // Clears the binding tag after mapping. setRootTag next records this binding on the same
        // view.
        this.galleryLayout.setTag(null);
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
            // Sets the single flag, so a rebind stays pending until executeBindings runs.
            mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default DataBindingComponent. The four-argument form lets the caller pass its own.
     */
    public static ComponentGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ComponentGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ComponentGalleryBinding) DataBindingUtil.inflate(inflater, R.layout.component_gallery, root, attachToRoot, bindingComponent);
    }

    public static ComponentGalleryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not match, including a null tag, raises a RuntimeException.
        if (!"layout/component_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentGalleryBinding(bindingComponent, view);
    }
}
