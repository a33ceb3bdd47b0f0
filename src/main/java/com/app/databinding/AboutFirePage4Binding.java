/*
 * Binds a subscribe page layout whose only variable, showSubscribe, decides which of two inner
 * layouts is shown. setShowSubscribe(...) stores the flag, marks dirty bit 1 and asks for a
 * rebind. executeBindings() later takes and clears the flags under the lock, then passes the flag
 * to the divider layout and its negation to the button layout. The email field and the subscribe
 * button are found by id and exposed for callers, but no binding touches them. Instances come from
 * inflate(...) or from bind(...), which first checks the root view's layout tag.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.R;

import ru.zalvero.util.ViewBinder;

public class AboutFirePage4Binding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings(): the email field goes to slot 3
     * and the subscribe button to slot 4.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText email;
    /**
     * Dirty bits: 1 means showSubscribe changed, 2 means a full rebind. The mask 3 in executeBindings() covers
     * both.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout buttonLayout;
    private final LinearLayout dividerLayout;
    private boolean showSubscribe;
    private final RelativeLayout rootLayout;
    public final TextView subscribeButton;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(org.zalvero.optimization.R.id.subscribe_button, 4);
    }

    public AboutFirePage4Binding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Five slots. Slots 0 to 2 hold the root and the two inner layouts, located through their
        // layout tags, and slots 3 and 4 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.email = (EditText) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerLayout = (LinearLayout) bindings[1];
        this.dividerLayout.setTag(null);
        this.buttonLayout = (LinearLayout) bindings[2];
        this.buttonLayout.setTag(null);
        this.subscribeButton = (TextView) bindings[4];
        setRootTag(view);
        // Replaces the -1 initial flags with the full-rebind bit, so the first pass sets both
        // inner layouts.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 forces executeBindings() to refresh both layouts on the first pass, even if
            // showSubscribe was never set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings() clears the flags, so a binding that was never executed always
            // reports pending work.
            return this.mDirtyFlags != 0;
        }
    }

    public void setShowSubscribe(boolean showSubscribe) {
        this.showSubscribe = showSubscribe;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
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
        boolean showSubscribe = this.showSubscribe;
        // Example: with flags 2 and showSubscribe false, showButtons is true, so the divider is
        // passed false and the button layout true.
        boolean showButtons = (dirtyFlags & 3) != 0 && !showSubscribe;
        if ((dirtyFlags & 3) != 0) {
            ViewBinder.setVisibleFlag(this.dividerLayout, showSubscribe);
            ViewBinder.setVisibleFlag(this.buttonLayout, showButtons);
        }
    }

    public static AboutFirePage4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component held by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AboutFirePage4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AboutFirePage4Binding) android.databinding.DataBindingUtil.inflate(inflater,
                org.zalvero.optimization.R.layout.about_fire_page_4, root, attachToRoot, bindingComponent);
    }

    public static AboutFirePage4Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only a root view carrying this layout's tag becomes a binding. Any other value, null
        // included, ends in the exception below.
        if ("layout/about_fire_page_4_0".equals(tag)) {
            return new AboutFirePage4Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
