/*
 * Binds the body of a room selection dialog: a radio group exposed to callers and a themed button
 * whose click listener is set through setClickListener. The setter stores the listener, marks bit
 * 1 and requests a rebind. executeBindings copies and clears the flags under the lock, then sets
 * the listener and, on a full refresh only, a rounded background in the gradient start colour. The
 * constructor's invalidateAll makes the first pass do both.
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
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import org.zalvero.optimization.R;

import ru.zalvero.util.DataBinders.ViewBinder;
import ru.zalvero.util.ThemeColors;
import ru.zalvero.ng.engine.manager.ThemeManager;

/**
 * Binds filler_dialog_select_room. Dirty bits are 1 for clickListener and 2 for a full refresh,
 * which invalidateAll sets by overwriting the whole word.
 */
public class FillerDialogSelectRoomBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RadioGroup radioGroup;
    private final LinearLayout rootLayout;
    private final Button button;
    private View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public FillerDialogSelectRoomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the button, found by tag, and 2 the radio group, found by
        // id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        // The radio group is found through the id map, so unlike the tagged views its tag is not
        // reset here.
        this.radioGroup = (RadioGroup) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.radio_group, 2);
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

    /**
     * Passing null stores null, and the next pass sets null as the button's listener.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(73);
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
        View.OnClickListener clickListener = this.clickListener;
        // Mask 3 covers both bits, so the listener is also re-applied on every full refresh. After
        // setClickListener alone the flags are 1, and 1 & 2 is 0, so the background stays as it
        // was.
        if ((dirtyFlags & 3) != 0) {
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 2) != 0) {
            // The colour is read when the pass runs, so a theme change reaches this button only
            // after invalidateAll.
            ViewBinder.setRoundedBackground(this.button, ThemeColors.getThemeColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
        }
    }

    public static FillerDialogSelectRoomBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FillerDialogSelectRoomBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FillerDialogSelectRoomBinding) DataBindingUtil.inflate(inflater, R.layout.filler_dialog_select_room, viewGroup, attachToRoot, bindingComponent);
    }

    public static FillerDialogSelectRoomBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/filler_dialog_select_room_0".equals(view.getTag())) {
            return new FillerDialogSelectRoomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
