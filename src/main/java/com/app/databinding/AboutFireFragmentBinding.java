/*
 * Binds the about_fire_fragment layout and exposes its pager, page indicator and close button as
 * public fields for the caller to set up. The layout has no bound variables, so the rebind cycle
 * only resets the dirty flags. The views are reached through sViewsWithIds and mapBindings, not
 * through expressions. Instances come from inflate, which goes through DataBindingUtil with the
 * default or a given component, or from bind, which first checks the root's layout tag.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.viewpagerindicator.CirclePageIndicator;

import org.zalvero.optimization.R;

public class AboutFireFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: pager 1, close button 2, indicator 3. Slot 0
     * is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView closeButton;
    public final ViewPager pager;
    public final CirclePageIndicator pagerIndicator;
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.pager_indicator, 3);
    }


    public AboutFireFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for four slots: the root plus the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.closeButton = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped. setRootTag below then records
        // this binding on the root.
        this.rootLayout.setTag(null);
        this.pager = (ViewPager) bindings[1];
        this.pagerIndicator = (CirclePageIndicator) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x1 is the only flag this binding has.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
            // Reading and zeroing under the lock means a concurrent invalidateAll either lands
            // before the read or leaves a fresh pending flag for the next pass.
            mDirtyFlags = 0;
        }
    }

    public static AboutFireFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AboutFireFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AboutFireFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.about_fire_fragment, root, attachToRoot, bindingComponent);
    }

    public static AboutFireFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag matches this layout is accepted. Any other view, including one
        // with a null tag, throws.
        if (!"layout/about_fire_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutFireFragmentBinding(bindingComponent, view);
    }
}
