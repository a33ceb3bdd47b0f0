/*
 * Binds the dialog container layout: a title text and a background layer are themed and filled in,
 * while dialogContentContainer and contentLayout are exposed to callers. setTitle stores the
 * string, marks bit 1 and requests a rebind. executeBindings later copies and clears the flags
 * under the lock and updates only what the bits name. The constructor ends with invalidateAll, so
 * the first pass applies the theme colours and the title together.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.util.ThemeColors;

/**
 * Binds dialog_container with one variable, title. Dirty bits are 1 for title and 2 for a full
 * refresh set by invalidateAll.
 */
public class DialogContainerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout dialogContentContainer;
    public final LinearLayout contentLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 2 before the
     * first pass.
     */
    private long dirtyFlags = -1;
    private final FrameLayout backgroundLayout;
    private final TextView titleText;
    private String title;

    public DialogContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root LinearLayout, 1 the background and 2 the title, all found by
        // tag, and 3 is the content container, found through the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dialogContentContainer = (FrameLayout) bindings[3];
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.backgroundLayout = (FrameLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Only the content container is found by id, so its tag is not reset, unlike the three
        // tagged views above.
        sViewsWithIds.put(R.id.dialog_content_container, 3);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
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

    public void setTitle(String title) {
        // The field is written outside the lock and only the flag update is synchronized; the
        // rebind request makes the new value reach the view on the next pass.
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(115);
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
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit, which the next pass picks up instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        // Theme colours are applied only on a full refresh, so a theme change shows here only
        // after invalidateAll.
        if ((dirtyFlags & 2) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundLayout, ThemeColors.createColorDrawable(ThemeManager.ColorType.GRADIENT_START_COLOR));
            this.titleText.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
        }
        // Mask 3 covers both bits. setTitle("Hi") leaves the flags at 1, so 1 & 2 skips the
        // colours and 1 & 3 sets the text; a full refresh of 2 also rewrites the text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    public static DialogContainerBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogContainerBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogContainerBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_container, viewGroup, attachToRoot, bindingComponent);
    }

    public static DialogContainerBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_container_0".equals(view.getTag())) {
            return new DialogContainerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
