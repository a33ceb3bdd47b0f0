/*
 * Binds one thumbnail in the gallery's preview list to a GalleryImageComponent. setItem(...) sets
 * bit 2, the item's selected flag (observed in slot 0) sets bit 1 when it fires, and
 * invalidateAll() sets bit 4. executeBindings() reads the item and re-registers the selected flag.
 * It applies the click listener and border drawable only after an item change or a full rebind,
 * while it recomputes the overlay's visibility for any of the three bits. The image view is found
 * by id and left to callers.
 */
package com.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.stetho.R;

import ru.zalvero.base.databinding.model.ObservableBool;
import ru.zalvero.ng.engine.component.list.entity.GalleryImageComponent;

public class ComponentAssetGalleryListItemBinding extends android.databinding.ViewDataBinding {

    public final ImageView image;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private GalleryImageComponent item;
    private long mDirtyFlags = -1L;
    private final FrameLayout container;
    private final ImageView overlay;

    static {
        // Only the image is mapped by id, to slot 2. The container (0) and the overlay (1) are
        // found by their layout tags.
        sViewsWithIds.put(R.id.image, 2);
    }

    public ComponentAssetGalleryListItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // Observed slot 0 holds the item's selected flag. Its changes arrive through onFieldChange(int,
        // Object, int).
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[2];
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.overlay = (ImageView) bindings[1];
        this.overlay.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Replacing the item does not move the selected-flag listener here. That happens in the next
     * executeBindings() through updateRegistration(0, ...).
     */
    public void setItem(GalleryImageComponent item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is registered only with the value of item.getSelected() in
                // executeBindings(), so the object here is an ObservableBool.
                return onBoolChanged((ObservableBool) object, fieldId);
        }
        return false;
    }

    private boolean onBoolChanged(ObservableBool boolChanged, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the flag dirty. Returning true lets the base class schedule a
            // rebind, while other ids return false and cause none.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GalleryImageComponent item = this.item;
        Drawable borderDrawable = null;
        View.OnClickListener clickListener = null;
        int visible = 0;
        if ((dirtyFlags & 7) != 0) {
            // Example: when only the selected flag fired, the flags are 1. Since 1&6 is 0, both
            // values stay null, and the block that applies them is skipped because it needs bit 2
            // or 4. A null item also leaves both null.
            if ((dirtyFlags & 6) == 0 || item == null) {
                clickListener = null;
                borderDrawable = null;
            } else {
                borderDrawable = item.getBorderDrawable();
                clickListener = item.createClickListener();
            }
            ObservableBool loading = item != null ? item.getSelected() : null;
            // Registering the current item's flag drops the listener from the previous item's
            // flag, so a replaced item no longer triggers rebinds. A null item leaves slot 0
            // unregistered.
            updateRegistration(0, loading);
            boolean loadingObj = loading != null ? loading.get() : false;
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= loadingObj ? 16 : 8;
            }
            // With no item or no flag, loadingObj is false and the overlay is GONE.
            visible = loadingObj ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 6) != 0) {
            // A null listener or drawable here clears whatever an earlier item had set on the
            // container and overlay.
            this.container.setOnClickListener(clickListener);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.overlay, borderDrawable);
        }
        if ((dirtyFlags & 7) != 0) {
            this.overlay.setVisibility(visible);
        }
    }

    public static ComponentAssetGalleryListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ComponentAssetGalleryListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ComponentAssetGalleryListItemBinding) android.databinding.DataBindingUtil.inflate(inflater,
                org.zalvero.optimization.R.layout.component_asset_gallery_list_item, root, attachToRoot, bindingComponent);
    }

    public static ComponentAssetGalleryListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Any other tag, null included, ends in the RuntimeException below.
        if ("layout/component_asset_gallery_list_item_0".equals(tag)) {
            return new ComponentAssetGalleryListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
