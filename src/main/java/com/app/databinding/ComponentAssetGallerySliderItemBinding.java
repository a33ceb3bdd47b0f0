/*
 * Binds one full-size slide of the gallery pager to an ExpandableTextComponent and drives an
 * overlay image from the slide's loading flag. setSlide(...) sets dirty bit 2. The loading flag,
 * observed in slot 0, sets bit 1 through onFieldChange(...) and onBoolChanged(...), after which
 * the base class schedules a rebind. Each pass re-registers the current slide's flag before
 * reading it. The zoomable image, the description scroll area, the description text and the arrow
 * are found by id and exposed, but no pass changes them.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.stetho.R;

import ru.zalvero.base.databinding.model.ObservableBool;
import ru.zalvero.ng.engine.component.gallery.item.ExpandableTextComponent;

public class ComponentAssetGallerySliderItemBinding extends android.databinding.ViewDataBinding {

    public final ImageView arrow;
    public final TextView description;
    public final LinearLayout descriptionLayout;
    public final ScrollView descriptionScroll;
    public final SubsamplingScaleImageView image;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private ExpandableTextComponent slide;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final ImageView overlay;

    static {
        // Ids fill slots 2 to 6. Slot 0 (root) and slot 1 (overlay) come from their layout tags.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(org.zalvero.optimization.R.id.description_layout, 3);
        sViewsWithIds.put(org.zalvero.optimization.R.id.description_swipe, 4);
        sViewsWithIds.put(org.zalvero.optimization.R.id.description, 5);
        sViewsWithIds.put(org.zalvero.optimization.R.id.arrow, 6);
    }

    public ComponentAssetGallerySliderItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // Observed slot 0 holds the slide's loading flag. Its changes arrive through onFieldChange(int,
        // Object, int).
        super(bindingComponent, view, 1);
        // Seven slots. The casts require the inflated views to have these types, otherwise a
        // ClassCastException is thrown here.
        Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[6];
        this.description = (TextView) bindings[5];
        this.descriptionLayout = (LinearLayout) bindings[3];
        this.descriptionScroll = (ScrollView) bindings[4];
        this.image = (SubsamplingScaleImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlay = (ImageView) bindings[1];
        this.overlay.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Dirty bits: 1 loading flag fired, 2 slide replaced, 4 full rebind. Mask 7 in executeBindings()
            // reacts to any of them.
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
     * The new slide's loading flag is registered only during the next pass. Until then, changes to
     * the old slide's flag still set bit 1.
     */
    public void setSlide(ExpandableTextComponent slide) {
        this.slide = slide;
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
                // Slot 0 is registered only with slide.getLoading() in executeBindings(), so the
                // object is an ObservableBool.
                return onBoolChanged((ObservableBool) object, fieldId);
        }
        return false;
    }

    private boolean onBoolChanged(ObservableBool boolChanged, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only change that marks bit 1 and returns true. Any other id is
            // ignored and schedules no rebind.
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
        ExpandableTextComponent slide = this.slide;
        int visible = 0;
        if ((dirtyFlags & 7) != 0) {
            // A null slide yields a null flag, which unregisters slot 0 and leaves the overlay
            // GONE.
            ObservableBool loading = slide != null ? slide.getLoading() : null;
            updateRegistration(0, loading);
            // Example: the slide's flag turns true, onBoolChanged sets bit 1, and this pass reads
            // true and picks VISIBLE. When it turns false again, the same trace picks GONE.
            boolean loadingObj = loading != null ? loading.get() : false;
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= loadingObj ? 16 : 8;
            }
            visible = loadingObj ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 7) != 0) {
            // The overlay is the only view updated in executeBindings(). It shows while loading and is GONE
            // otherwise.
            this.overlay.setVisibility(visible);
        }
    }

    public static ComponentAssetGallerySliderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ComponentAssetGallerySliderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ComponentAssetGallerySliderItemBinding) android.databinding.DataBindingUtil.inflate(inflater,
                org.zalvero.optimization.R.layout.component_asset_gallery_slider_item, root, attachToRoot, bindingComponent);
    }

    public static ComponentAssetGallerySliderItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A view whose tag does not match this layout, a null tag included, gets the
        // RuntimeException below.
        if ("layout/component_asset_gallery_slider_item_0".equals(tag)) {
            return new ComponentAssetGallerySliderItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
