/*
 * Binds the ad container layout and exposes its image view and its frame layout as public fields
 * once the constructor has mapped them. The two are found by resource id through the static id
 * map, and the root by its tag. There are no variables, so executeBindings only clears the dirty
 * flags that invalidateAll set. inflate builds the view tree itself, with no parent, and passes it
 * to bind, which checks the root tag before constructing.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.zalvero.optimization.R;

public class ContainerAdBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled below to map R.id.component to index 1 and R.id.ad to index 2 in the array that
     * mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    public final ImageView adImage;
    public final FrameLayout componentLayout;
    private final RelativeLayout rootLayout;

    public ContainerAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the frame layout and 2 the image view, matching the id
        // map.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.adImage = (ImageView) bindings[2];
        this.componentLayout = (FrameLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.component, 1);
        sViewsWithIds.put(R.id.ad, 2);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.dirtyFlags != 0;
            return pending;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ContainerAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerAdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is built without a parent and is not attached, so the caller adds it to a
        // container.
        return bind(inflater.inflate(R.layout.container_ad, null, false), bindingComponent);
    }

    public static ContainerAdBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/container_ad_0".equals(view.getTag())) {
            return new ContainerAdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
