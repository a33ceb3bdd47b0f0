/*
 * Binds a range bar inside a frame layout to seven settable values: a position, a change listener,
 * a formatter and four paddings. Each setter stores its value, sets its own bit in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears the whole
 * mask at once, then pushes to the range bar only what the set bits select. Bit 128 marks a full
 * rebind and is part of every mask, so after construction or invalidateAll every value is applied.
 * Instances come from the inflate methods or from bind, which checks the root view's tag first.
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

import ru.zalvero.ui.widget.rangebar.ZalveroRangeBar;
import ru.zalvero.util.RangeBarBinder;

public class TimelineBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private int position;
    private ZalveroRangeBar.OnRangeBarChangeListener rangeListener;
    private int paddingLeft;
    private int paddingTop;
    private com.appyvet.rangebar.IRangeBarFormatter formatter;
    private int paddingRight;
    private int paddingBottom;
    /**
     * Bits are 1 position, 2 listener, 4 left padding, 8 top padding, 16 formatter, 32 right
     * padding, 64 bottom padding and 128 everything; the field is read and written only while
     * holding this object's lock.
     */
    private long mDirtyFlags;

    public TimelineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set before the views are mapped; invalidateAll at the end then replaces
        // them with the single full-rebind bit.
        this.mDirtyFlags = -1;
        // mapBindings fills two slots, 0 for the frame and 1 for the range bar, and each tag is
        // cleared once the view is captured.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.rangeBar = (ZalveroRangeBar) bindings[1];
        this.rangeBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final FrameLayout mRoot;
    private final ZalveroRangeBar rangeBar;

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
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
     * The value is stored before the lock is taken, so a pass that has already cleared the flags
     * will see this bit set again and apply the value on its next run.
     */
    public void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public void setRangeListener(ZalveroRangeBar.OnRangeBarChangeListener RangeListener) {
        this.rangeListener = RangeListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public void setPaddingLeft(int PaddingLeft) {
        this.paddingLeft = PaddingLeft;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    public void setPaddingTop(int PaddingTop) {
        this.paddingTop = PaddingTop;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setFormatter(com.appyvet.rangebar.IRangeBarFormatter Formatter) {
        this.formatter = Formatter;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setPaddingRight(int PaddingRight) {
        this.paddingRight = PaddingRight;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void setPaddingBottom(int PaddingBottom) {
        this.paddingBottom = PaddingBottom;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed in one locked step, so a setter arriving after this point
        // marks a fresh bit and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int position = this.position;
        ZalveroRangeBar.OnRangeBarChangeListener rangeListener = this.rangeListener;
        int paddingLeft = this.paddingLeft;
        int paddingTop = this.paddingTop;
        com.appyvet.rangebar.IRangeBarFormatter formatter = this.formatter;
        int paddingRight = this.paddingRight;
        int paddingBottom = this.paddingBottom;
        // Example: setPosition(3) sets bit 1, and 0x81 & 1 is nonzero, so only bindInterval runs
        // with 3; the formatter, listener and padding branches are skipped.
        if ((dirtyFlags & 0x81) != 0) {
            RangeBarBinder.bindInterval(this.rangeBar, position);
        }

        if ((dirtyFlags & 0x90) != 0) {
            this.rangeBar.setFormatter(formatter);
        }
        if ((dirtyFlags & 0x82) != 0) {
            this.rangeBar.setOnRangeBarChangeListener(rangeListener);
        }
        // 0xec combines the four padding bits with the full-rebind bit, so changing any one
        // padding, such as setPaddingTop giving bit 8, reapplies all four together through
        // bindRange.
        if ((dirtyFlags & 0xec) != 0) {
            RangeBarBinder.bindRange(this.rangeBar, paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * Uses the default binding component; the four-argument overload inflates the
     * component_timeline layout and casts the result.
     */
    public static TimelineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TimelineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TimelineBinding) DataBindingUtil.inflate(inflater, R.layout.component_timeline, root, attachToRoot, bindingComponent);
    }

    public static TimelineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's own tag is accepted; any other view throws, and the
        // message includes the tag it had.
        if ("layout/component_timeline_0".equals(view.getTag())) {
            return new TimelineBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
