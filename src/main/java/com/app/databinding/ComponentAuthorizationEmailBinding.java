/*
 * Binds a sign-in form made of a root layout, e-mail and password fields, and a submit button.
 * Only the button is driven by data: its click listener comes from the single bound variable, and
 * its rounded background and text color come from the theme. The listener is applied whenever it
 * changes or a full rebind runs. The theme styling is applied only on a full rebind.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.R;

import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.util.DataBinders;
import ru.zalvero.util.ThemeColors;

public class ComponentAuthorizationEmailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are looked up by resource id rather than by binding tag. Their indexes, 2 and 3,
     * place them in the bindings array beside the tagged root (0) and button (1).
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email, 2);
        sViewsWithIds.put(org.zalvero.optimization.R.id.password, 3);
    }
    
    // views
    public final EditText emailField;
    private final LinearLayout rootLayout;
    private final Button submitButton;
    public final EditText passwordField;
    
    // variables
    private View.OnClickListener clickListener;
    
    // working
    private long dirtyFlags = -1L;
    
    public ComponentAuthorizationEmailBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // The two EditText views are found through sViewsWithIds, not through tags. That is why
        // only the root and the button have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.emailField = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        this.passwordField = (EditText) bindings[3];
        this.setRootTag(view);
        invalidateAll();
    }
    
    /**
     * Bit 0x2 marks a full rebind and bit 0x1 marks the click listener. Setting 0x2 makes the next
     * pass apply the listener and the theme colors again.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    /**
     * Stores the listener, sets bit 0x1, notifies observers and requests a rebind. A null listener
     * is passed on to the button as it is.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Always returns false, because no observable fields are tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the bits under the lock so that changes made during the pass go to the next
     * one. Then it applies only the parts whose bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        
        View.OnClickListener clickListener;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        clickListener = this.clickListener;
        // Mask 0x3 covers a listener change or a full rebind. The listener is therefore also set
        // on the first bind, even if it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            submitButton.setOnClickListener(clickListener);
        }
        // Theme colors are read only here on a full rebind, so a later theme change needs
        // invalidateAll before it shows on the button.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBinders.ViewBinder.setRoundedBackground(submitButton, ThemeColors.getThemeColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
            submitButton.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
        }
    }

    public static ComponentAuthorizationEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ComponentAuthorizationEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ComponentAuthorizationEmailBinding) DataBindingUtil.inflate(inflater, org.zalvero.optimization.R.layout.component_authorization_email, root, attachToRoot,
                bindingComponent);
    }
    
    /**
     * Throws a RuntimeException if the root view does not carry this layout's tag. Otherwise it
     * builds the binding, which queues a full rebind.
     */
    public static ComponentAuthorizationEmailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/component_authorization_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentAuthorizationEmailBinding(bindingComponent, view);
    }
}
