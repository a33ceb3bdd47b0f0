/*
 * Finds the root, a wrapper frame and a web view in an inflated video layout and keeps them in
 * fields for callers. The dirty-flag methods meet ViewDataBinding's contract, and executeBindings
 * only clears the flag because no values are bound.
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
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.zalvero.optimization.R;

/**
 * This layout has no bound variables. It only exposes the web view and its wrapper for callers to
 * set up, and bit 1 (full rebind) is its only flag.
 */
public class ComponentVideoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes for mapBindings. The static block below fills it when the
     * class initialises, before any constructor can run.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Both views are found by id at indexes 1 and 2 and keep their ids, so only the root at
        // index 0 has its tag cleared.
        sViewsWithIds.put(R.id.youtube_view_wrapper, 1);
        sViewsWithIds.put(R.id.youtube_view, 2);
    }

    public ComponentVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 makes hasPendingBindings report true until invalidateAll sets the single bit.
        this.mDirtyFlags = -1;
        // 3 slots: the root at 0 and the id-mapped views at 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.youtubeView = (WebView) bindings[2];
        this.youtubeWrapper = (FrameLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * These finals are declared after the constructor but assigned in it. Java requires each to be
     * set exactly once before the constructor ends.
     */
    private final ConstraintLayout rootLayout;
    public final WebView youtubeView;
    public final FrameLayout youtubeWrapper;

    public void invalidateAll() {
        synchronized (this) {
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
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flag is the whole pass; with no variables there is nothing to
        // write to the views.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ComponentVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ComponentVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ComponentVideoBinding) DataBindingUtil.inflate(inflater, R.layout.component_video, root, attachToRoot, bindingComponent);
    }

    /**
     * Throws RuntimeException unless the root's tag is exactly this layout's tag.
     */
    public static ComponentVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/component_video_0".equals(view.getTag())) {
            return new ComponentVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
