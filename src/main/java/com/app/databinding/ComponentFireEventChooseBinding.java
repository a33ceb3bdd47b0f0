/*
 * Binds the component_fire_event_choose layout to an EventHeaderComponent, so that tapping its two
 * text views reaches that event. Each tap goes through an OnClickListener that carries a source id
 * and calls _internalCallbackOnClick. That method reads the current event field at tap time: id 1
 * selects the event and id 2 opens its history. executeBindings attaches the listeners only after
 * invalidateAll, so setEvent never has to rebind views; the new event is simply seen on the next
 * tap. inflate builds the view without a parent and hands it to bind, which checks the layout tag.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.component.event.EventHeaderComponent;

public class ComponentFireEventChooseBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id. All three views are found through mapBindings by
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView firstText;
    private final TextView secondText;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    /**
     * Read only when a click arrives and never copied into a view.
     */
    private EventHeaderComponent event;
    /**
     * Bit 0x1 marks the event as changed and 0x2 asks for a full rebind.
     */
    private long mDirtyFlags = -1;

    public ComponentFireEventChooseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        setRootTag(root);
        // Callback ids are routed back to _internalCallbackOnClick(int, View)
        this.secondClickListener = new OnClickListener(this, 2);
        this.firstClickListener = new OnClickListener(this, 1);
        // Replaces the initial -1 with 0x2, so the first executeBindings attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setEvent(EventHeaderComponent Event) {
        this.event = Event;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the property id, then schedules a rebind. That rebind finds only
        // bit 0x1 and touches no views.
        notifyPropertyChanged(118);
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
        EventHeaderComponent event = this.event;
        // Only a full rebind (0x2) attaches the listeners. A pass triggered by setEvent alone
        // (0x1) leaves them in place, which is enough because the listeners look up the event when
        // tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            firstText.setOnClickListener(firstClickListener);
            secondText.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                EventHeaderComponent event = this.event;
                // A tap before setEvent, or after setEvent(null), does nothing.
                if ((event != null)) {
                    event.onEventSelected();
                }
                break;
            }
            case 2: {
                EventHeaderComponent event = this.event;
                if ((event != null)) {
                    event.openEventHistory();
                }
                break;
            }
        }
    }

    public static ComponentFireEventChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ComponentFireEventChooseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // the caller has to add it to a container.
        return bind(inflater.inflate(R.layout.component_fire_event_choose, null, false), bindingComponent);
    }

    public static ComponentFireEventChooseBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/component_fire_event_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentFireEventChooseBinding(bindingComponent, view);
    }
}
