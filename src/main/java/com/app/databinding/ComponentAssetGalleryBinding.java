/*
 * Holds the views of an asset gallery: a RecyclerViewPager for full images and a RecyclerView for
 * previews. Both are looked up by id and left for callers to set up. The binding's own rebind
 * cycle only moves its single dirty bit from set to cleared. Instances come from the inflate(...)
 * overloads or from bind(...), which checks the root's layout tag.
 */
package com.app.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import org.zalvero.optimization.R;

/**
 * Exposes the image pager and the preview list. The binding holds no variables, so executeBindings() only clears
 * the dirty flags.
 */
public class ComponentAssetGalleryBinding extends android.databinding.ViewDataBinding {

    public final RecyclerViewPager imagesPager;
    public final RecyclerView previewList;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the pager id to slot 1 and the preview list id to slot 2. Slot 0 is the root, found by
     * its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.imagesViewPager, 1);
        sViewsWithIds.put(R.id.preview, 2);
    }

    public ComponentAssetGalleryBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Three slots. The casts assume the layout's views have these types, and a mismatch fails
        // here with a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.imagesPager = (RecyclerViewPager) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previewList = (RecyclerView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag here. hasPendingBindings() stays true until executeBindings() clears it.
            this.mDirtyFlags = 1;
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
        // The super constructor was given 0 observed fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ComponentAssetGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ComponentAssetGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only when the inflated layout's root carries this binding's tag.
        return (ComponentAssetGalleryBinding) android.databinding.DataBindingUtil.inflate(inflater,
                R.layout.component_asset_gallery, root, attachToRoot, bindingComponent);
    }

    public static ComponentAssetGalleryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Any other tag, null included, leads to the RuntimeException instead of a binding.
        if ("layout/component_asset_gallery_0".equals(tag)) {
            return new ComponentAssetGalleryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
