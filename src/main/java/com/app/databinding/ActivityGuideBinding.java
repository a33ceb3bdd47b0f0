/*
 * Binds the guide screen. The pager and the tab strip are found by id and exposed, and the close
 * button gets a generated click callback on each full rebind. Clicks come back to
 * _internalCallbackOnClick(int, View), which reads the activity field at click time, so
 * setActivity(...) can be called before or after the listener is attached. With no activity set, a
 * click does nothing.
 */
package com.app.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import org.zalvero.optimization.R;

import ru.zalvero.ui.GuideActivity;

public class ActivityGuideBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    public final ImageView closeButton;
    public final ViewPager pager;
    public final TabLayout tabs;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private GuideActivity activity;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener callback;

    static {
        // Slot 1 is the close button, found by its layout tag. Only the pager (2) and the tabs (3)
        // are mapped by id.
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.tabs, 3);
    }

    public ActivityGuideBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Four slots: root 0, close button 1, pager 2, tabs 3.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.closeButton = (ImageView) bindings[1];
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pager = (ViewPager) bindings[2];
        this.tabs = (TabLayout) bindings[3];
        setRootTag(view);
        // The callback uses source id 1 and reports clicks back to _internalCallbackOnClick(int, View) on this binding.
        this.callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Bit 1 triggers no view work in executeBindings(). The new activity is read on the next click.
     */
    public void setActivity(GuideActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GuideActivity activity = this.activity;
        if ((dirtyFlags & 2) != 0) {
            // Bit 2 is set only by invalidateAll(), so the listener is attached in the first pass
            // after construction and again after each full invalidation.
            this.closeButton.setOnClickListener(this.callback);
        }
    }

    // Click callback of the close button
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The sourceId is not checked, because this binding creates only one callback, with id 1.
        GuideActivity activity = this.activity;
        boolean allowClose = activity != null;
        if (allowClose) {
            activity.close();
        }
    }

    public static ActivityGuideBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A view whose tag does not match this layout, a null tag included, causes the
        // RuntimeException below.
        if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
