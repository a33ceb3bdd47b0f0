/*
 * Binds a tappable frame holding an icon and a text for the filler_send_question_to_expert layout.
 * A caller supplies a click listener through setOnClickListener, which records a dirty bit and
 * queues a rebind. executeBindings then applies the listener to the frame, and on a full rebind it
 * also paints the frame background and tints the icon and text from the current theme colors. The
 * theme colors are read only on a full rebind, so after the theme changes, a call to invalidateAll
 * is needed to repaint.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.util.ThemeColors;
import ru.zalvero.util.ImageBinder;

public class FillerSendQuestionToExpertBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id table, all three views are found through their binding tags, at slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout container;
    private final ImageView icon;
    /**
     * Stays null until setOnClickListener is called. A full rebind before then sets a null
     * listener on the frame.
     */
    private View.OnClickListener mOnClickListener;
    private long mDirtyFlags = -1L;
    private final TextView text;

    public FillerSendQuestionToExpertBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.text = (TextView) bindings[2];
        this.text.setTag(null);
        setRootTag(root);
        // Flags a full rebind so the first pass applies the theme colors and the listener.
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
            // Bit 2 is the full-rebind bit. It is the only path by which the theme colors are
            // reapplied.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The field is written before the lock is taken; executeBindings reads it after the lock
        // is released.
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells property-change listeners that the property with this fixed id changed, then
        // queues the rebind.
        notifyPropertyChanged(76);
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
        // Copies the listener into a local so that both uses in this pass see one value.
        View.OnClickListener onClickListener = this.mOnClickListener;
        // Dirty bits: 0x1 click listener, 0x2 full rebind (theme colors).
        if ((2 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.container, ThemeColors.createColorDrawable(ThemeManager.ColorType.GRADIENT_START_COLOR));
            ImageBinder.tintImage(this.icon, ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            this.text.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
        }
        // Mask 3 covers both bits. For example, a setOnClickListener call alone leaves flags 1, so
        // 1 & 2 is 0 and the theme block is skipped, while 1 & 3 is 1 and the listener is set;
        // after invalidateAll the flags are 2 and both blocks run.
        if ((dirtyFlags & 3) != 0) {
            this.container.setOnClickListener(onClickListener);
        }
    }

    public static FillerSendQuestionToExpertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FillerSendQuestionToExpertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FillerSendQuestionToExpertBinding) DataBindingUtil.inflate(inflater, R.layout.filler_send_question_to_expert, root, attachToRoot, bindingComponent);
    }

    public static FillerSendQuestionToExpertBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of an inflated instance of this layout carries this tag; any other view, or a
        // view with no tag, is refused.
        if ("layout/filler_send_question_to_expert_0".equals(view.getTag())) {
            return new FillerSendQuestionToExpertBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
