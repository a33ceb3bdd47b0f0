/*
 * Binds a slider container that holds a multi-view pager, with one bound value: whether the
 * container is shown. setSliderVisible marks bit 1 and invalidateAll sets bit 2. executeBindings
 * applies the visibility whenever either bit is set. The pager itself is only exposed for callers
 * to configure.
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

import com.pixplicity.multiviewpager.MultiViewPager;

import org.zalvero.optimization.R;

public class VotesResultSliderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean sliderVisible;
    private long mDirtyFlags;

    static {
        // The pager is found by id into slot 2 and is not bound, so its tag is not cleared.
        sViewsWithIds.put(R.id.component_slider_view_pager, 2);
    }

    public VotesResultSliderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.sliderPager = (MultiViewPager) bindings[2];
        this.sliderContainer = (FrameLayout) bindings[1];
        this.sliderContainer.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final MultiViewPager sliderPager;
    public final FrameLayout sliderContainer;
    private final FrameLayout mRoot;

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit, and mask 3 accepts it. The first pass therefore
            // applies the current visibility even if the setter was never called, which hides the
            // container because the field starts false.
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

    public void setSliderVisible(boolean SliderVisible) {
        this.sliderVisible = SliderVisible;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(104);
        super.requestRebind(); }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The mask is taken and cleared in one locked step, so a later setter call marks a
            // fresh bit.
            this.mDirtyFlags = 0;
        }
        // This default is never applied, because the visibility is set only under the same mask
        // that recomputes it.
        int sliderContainerVisibility = View.VISIBLE;

        boolean sliderVisible = this.sliderVisible;

        if ((dirtyFlags & 3) != 0) {
            if ((dirtyFlags & 3) != 0) {
                if (sliderVisible)
                    dirtyFlags |= 8;
                else
                    dirtyFlags |= 4; }

            // GONE rather than INVISIBLE, so a hidden slider takes no space in its parent.
            sliderContainerVisibility = sliderVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 3) != 0)
            this.sliderContainer.setVisibility(sliderContainerVisibility);
    }

    public static VotesResultSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()); }

    public static VotesResultSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VotesResultSliderBinding) DataBindingUtil.inflate(inflater, R.layout.component_votes_result_slider, root, attachToRoot, bindingComponent); }

    public static VotesResultSliderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws with its actual
        // tag.
        if ("layout/component_votes_result_slider_0".equals(view.getTag()))
            return new VotesResultSliderBinding(bindingComponent, view);

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }}
