/*
 * Drives the partial_fire_on_air badge, which shows a text over a tinted relative-layout root and
 * exposes a status indicator found by id. setText and setColor store their values, raise separate
 * dirty bits and queue a rebind. executeBindings then tints the root with the colour and sets the
 * text, each only when its own bit or the full-rebind bit is set. As in the other partial block,
 * there is no inflate method, so bind is the entry point.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.util.ViewBinder;

public class PartialFireOnAirBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View statusIndicator;
    /**
     * Stays 0 until setColor is called, so the first full rebind passes 0 as the tint.
     */
    private int mColor;
    private long mDirtyFlags = -1L;
    private String mText;
    private final RelativeLayout root;
    private final TextView textView;

    static {
        // statusIndicator has an id only and takes slot 2, after the tagged textView at 1.
        sViewsWithIds.put(R.id.circle, 2);
    }

    public PartialFireOnAirBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3: the root at 0, the tagged text at 1 and the indicator at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.statusIndicator = (View) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit; it matches both masks below, 6 and 5.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    public void setColor(int color) {
        this.mColor = color;
        synchronized (this) {
            // Bit 2 marks the colour, tested by mask 6.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        // Queues a rebind so the tint is applied on the next pass rather than here.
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
        String text = this.mText;
        int color = this.mColor;
        // Dirty bits: 0x1 text, 0x2 color, 0x4 full rebind.
        if ((dirtyFlags & 6) != 0) {
            // The tint is applied to the root itself, not to statusIndicator, which is never
            // written by this binding.
            ViewBinder.setBackgroundTint(this.root, color);
        }
        // For example, setColor alone leaves flags 2: 2 & 6 reapplies the tint and 2 & 5 is 0, so
        // the text is left as it is; after invalidateAll the flags are 4 and both run.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    public static PartialFireOnAirBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, null included.
        if ("layout/partial_fire_on_air_0".equals(view.getTag())) {
            return new PartialFireOnAirBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
