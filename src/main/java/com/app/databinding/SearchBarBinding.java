/*
 * Wires a search field and its clear button to a text watcher, a clear-click listener and a focus
 * listener. Each setter marks its own bit and requests a rebind. Bit 0x8 is the full rebind used
 * by invalidateAll. The clear listener's presence decides three things together: the button's
 * listener, the button's visibility and whether the input can take focus. The button's faded tint
 * is applied only on a full rebind.
 */
package com.app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.util.TextWatcherBinder;
import ru.zalvero.util.ViewBinder;

public class SearchBarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    public final View clearButton;
    private View.OnClickListener clearClickListener;
    private android.text.TextWatcher textWatcher;
    private android.view.View.OnFocusChangeListener focusChangeListener;
    /**
     * Bits: 0x1 text watcher, 0x2 clear listener, 0x4 focus listener, 0x8 full rebind. The
     * starting value of -1 marks everything.
     */
    private long dirtyFlags = -1;
    public final EditText searchInput;
    private final FrameLayout root;
    public SearchBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three tagged views: the frame at index 0, the input at 1 and the clear button at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.searchInput = (EditText) bindings[1];
        this.searchInput.setTag(null);
        this.clearButton = (View) bindings[2];
        this.clearButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    public void setClearClickListener(View.OnClickListener clearClickListener) {
        this.clearClickListener = clearClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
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
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a setter that runs during this pass triggers its own
            // later rebind.
            this.dirtyFlags = 0;
        }
        TextWatcher textWatcher = this.textWatcher;
        View.OnClickListener clearClickListener = this.clearClickListener;
        View.OnFocusChangeListener focusChangeListener = this.focusChangeListener;
        int clearButtonVisibility = 0;
        boolean clearClickListenerNull = false;

        if ((dirtyFlags & 0xaL) != 0) {
            // Example: setClearClickListener(null) leaves bits 0x2. Then 0x2 & 0xa is nonzero and
            // the listener is null, so the button becomes GONE and the input becomes focusable.
            clearClickListenerNull = (clearClickListener) == (null);
            if ((dirtyFlags & 0xaL) != 0) {
                if (clearClickListenerNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // the clear button is only shown when it has a click listener
            clearButtonVisibility = clearClickListenerNull ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // The input is focusable only while no clear listener is set. Installing a listener
            // turns focus off on the field.
            this.searchInput.setFocusable(clearClickListenerNull);
            this.clearButton.setOnClickListener(clearClickListener);
            this.clearButton.setVisibility(clearButtonVisibility);
        }
        // Mask 0xc: a new focus listener or a full rebind; a null listener replaces the previous
        // one.
        if ((dirtyFlags & 0xcL) != 0) {

            this.searchInput.setOnFocusChangeListener(focusChangeListener);
        }
        // Mask 0x9: a new text watcher or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {

            TextWatcherBinder.bindTextWatcher(this.searchInput, textWatcher);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full rebind tints the clear button, so a theme change after binding needs
            // invalidateAll before it shows here.
            ViewBinder.tintViewAlpha(this.clearButton, ThemeManager.ColorType.TINT_COLOR, 0.3f);
        }
    }
    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SearchBarBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.component_search_bar, root, attachToRoot, bindingComponent);
    }
    public static SearchBarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a root not tagged with this layout's name, so a wrong view is never cast.
        if (!"layout/component_search_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchBarBinding(bindingComponent, view);
    }
}
