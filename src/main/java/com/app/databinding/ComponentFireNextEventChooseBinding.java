/*
 * Binds the component_fire_next_event_choose layout. A root FrameLayout holds an inner FrameLayout
 * with four container slots, for the next, choose, previous and previous-marks event components;
 * these are public fields for callers to fill. The single variable, visible, is stored by
 * setVisible and applied to the inner layout in executeBindings through ViewBinder.setVisibleFlag.
 * Instances come from inflate via DataBindingUtil, or from bind after a layout tag check.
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

import ru.zalvero.util.ViewBinder;

public class ComponentFireNextEventChooseBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the four container ids to slots 2 to 5. The inner layout in slot 1 has no entry here,
     * so mapBindings finds it by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout chooseEventComponentLayout;
    public final FrameLayout nextEventComponentLayout;
    public final FrameLayout previousEventComponentLayout;
    public final FrameLayout previousEventMarksComponentLayout;
    private final FrameLayout rootLayout;
    public final FrameLayout innerLayout;
    /**
     * Defaults to false, and the constructor's invalidateAll makes the first pass apply it. The
     * inner layout therefore gets false until setVisible is called.
     */
    private boolean visible;
    /**
     * Bit 0x1 marks visible as changed and 0x2 requests a full rebind.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.next_event_component_layout, 2);
        sViewsWithIds.put(R.id.choose_event_component_layout, 3);
        sViewsWithIds.put(R.id.previous_event_component_layout, 4);
        sViewsWithIds.put(R.id.previous_event_marks_component_layout, 5);
    }

    public ComponentFireNextEventChooseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.chooseEventComponentLayout = (FrameLayout) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextEventComponentLayout = (FrameLayout) bindings[2];
        this.previousEventComponentLayout = (FrameLayout) bindings[4];
        this.previousEventMarksComponentLayout = (FrameLayout) bindings[5];
        this.innerLayout = (FrameLayout) bindings[1];
        // Clears the binding tag after mapping, as is done for the root.
        this.innerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, replacing the initial value of -1, which has every bit set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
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
        boolean visible = this.visible;
        // Mask 0x3 covers both bits, so the flag is pushed after setVisible or after
        // invalidateAll. For example, setVisible(true) sets 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBinder.setVisibleFlag(this.innerLayout, visible);
        }
    }

    public static ComponentFireNextEventChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ComponentFireNextEventChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ComponentFireNextEventChooseBinding) DataBindingUtil.inflate(inflater, R.layout.component_fire_next_event_choose, root, attachToRoot, bindingComponent);
    }

    public static ComponentFireNextEventChooseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws instead of being bound.
        if (!"layout/component_fire_next_event_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentFireNextEventChooseBinding(bindingComponent, view);
    }
}
