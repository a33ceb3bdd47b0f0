/*
 * Binds a single radio button that is the layout's root, setting its background, left compound
 * drawable, text and horizontal padding. Each setter stores its value, ORs in its own bit and
 * requests a rebind. executeBindings copies and clears the flags under the lock and applies each
 * part whose mask meets a set bit. Padding depends on no variable and is computed from dimension
 * resources only on a full refresh.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.StateListDrawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import org.zalvero.optimization.R;

/**
 * Binds element_dialog_radio_button. Dirty bits are 1 for the button drawable, 2 for text, 4 for
 * the background drawable and 8 for a full refresh. invalidateAll replaces the word with 8, which
 * is in every mask below, so nothing set earlier is skipped.
 */
public class ElementDialogRadioButtonBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RadioButton radioButton;
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces the value with 8.
     */
    private long dirtyFlags = -1;
    private String mText;
    private StateListDrawable buttonDrawable;
    private StateListDrawable backgroundDrawable;

    public ElementDialogRadioButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The one mapped view is the radio button, which is the root at index 0.
        this.radioButton = (RadioButton) bindings[0];
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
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

    /**
     * The drawable is applied as the button's left compound drawable, not as its radio mark.
     */
    public void setButtonDrawable(StateListDrawable buttonDrawable) {
        this.buttonDrawable = buttonDrawable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    public void setBackgroundDrawable(StateListDrawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StateListDrawable buttonDrawable = this.buttonDrawable;
        String text = this.mText;
        StateListDrawable backgroundDrawable = this.backgroundDrawable;
        // Mask 12 is bits 4 and 8. After setBackgroundDrawable alone the flags are 4, so only this
        // block runs and none below it.
        if ((dirtyFlags & 12) != 0) {
            ViewBindingAdapter.setBackground(this.radioButton, backgroundDrawable);
        }
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.radioButton, buttonDrawable);
        }
        // Padding is written after the background in the same pass, so on a full refresh these are
        // the last padding values set. With a general margin of 8 px and a left and right margin
        // of 16 px, the left padding is 16 px and the right padding is 32 px.
        if ((8 & dirtyFlags) != 0) {
            ViewBindingAdapter.setPaddingLeft(this.radioButton, ((float) 2) * this.radioButton.getResources().getDimension(R.dimen.general_margin));
            ViewBindingAdapter.setPaddingRight(this.radioButton, (((float) 2) * this.radioButton.getResources().getDimension(R.dimen.general_margin)) + this.radioButton.getResources().getDimension(R.dimen.left_and_right_margin));
        }
        // Mask 10 is bits 2 and 8. Calling setText and then setButtonDrawable before a pass leaves
        // the flags at 3, which rebinds the text and the drawable but not the background or the
        // padding.
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.radioButton, text);
        }
    }

    public static ElementDialogRadioButtonBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ElementDialogRadioButtonBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ElementDialogRadioButtonBinding) DataBindingUtil.inflate(inflater, R.layout.element_dialog_radio_button, viewGroup, attachToRoot, bindingComponent);
    }

    public static ElementDialogRadioButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from other layouts, or views without a tag, are refused with a RuntimeException.
        if ("layout/element_dialog_radio_button_0".equals(view.getTag())) {
            return new ElementDialogRadioButtonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
