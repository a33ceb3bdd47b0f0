/*
 * Connects a map card layout to a meeting, a location action, two background drawables and a
 * visibility flag. Each setter stores its value, sets one bit in dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the instance lock and updates only the
 * views whose inputs changed. A null location hides the pin and makes placeholderIcon, instead of
 * fallbackIcon, the map container background. Tapping the container passes the location held at
 * tap time to ActionHandler.handleAction, and instances come from inflate or from bind, which
 * checks the root tag first.
 */
package com.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.util.DrawableUtils;
import ru.zalvero.util.TextBinder;

/**
 * Implementing the callback listener lets the single OnClickListener created with id 1 route taps
 * on mapContainer back into _internalCallbackOnClick.
 */
public class MapComponentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives binding-array slots to views found by layout id rather than by tag: slot 6 is the map
     * view and slot 7 the plain view, the only two mapped views whose tags the constructor leaves
     * unchanged.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView addressText;
    public final ImageView pinIcon;
    public final TextView nameText;
    public final RelativeLayout mapContainer;
    public final LinearLayout iconLayout;
    public final MapView mapView;
    public final View view;
    private final RelativeLayout rootLayout;
    private final View.OnClickListener mapClickListener;
    private ru.zalvero.database.object.EntityObject meeting;
    private ru.zalvero.database.object.ActionObject location;
    private Drawable placeholderIcon;
    private boolean visible;
    private Drawable fallbackIcon;
    /**
     * Pending inputs as bits: 0x1 meeting, 0x2 location, 0x4 placeholderIcon, 0x8 visible, 0x10
     * fallbackIcon, 0x20 full bind. The initial -1 is replaced by 0x20 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.map_view, 6);
        sViewsWithIds.put(R.id.view, 7);
    }

    public MapComponentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 8 entries because slots 0 to 7 are read below; each slot is cast to the
        // view type the layout is expected to hold there.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addressText = ((TextView) bindings[4]);
        this.addressText.setTag(null);
        this.pinIcon = ((ImageView) bindings[5]);
        this.pinIcon.setTag(null);
        this.nameText = ((TextView) bindings[3]);
        this.nameText.setTag(null);
        this.mapContainer = ((RelativeLayout) bindings[2]);
        this.mapContainer.setTag(null);
        this.iconLayout = ((LinearLayout) bindings[1]);
        this.iconLayout.setTag(null);
        this.mapView = ((MapView) bindings[6]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.view = ((View) bindings[7]);
        setRootTag(root);
        // listeners
        mapClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting instead of OR-ing is enough, because 0x20 is part of every mask in
            // executeBindings, so this one bit refreshes all views.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * All five setters follow the same steps. For example, setMeeting followed by setVisible
     * before a pass leaves 0x9, which refreshes only the two texts (mask 0x21) and the container
     * visibility (mask 0x28).
     */
    public void setMeeting(ru.zalvero.database.object.EntityObject Meeting) {
        this.meeting = Meeting;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setLocation(ru.zalvero.database.object.ActionObject Location) {
        this.location = Location;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPlaceholderIcon(Drawable PlaceholderIcon) {
        this.placeholderIcon = PlaceholderIcon;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    public void setFallbackIcon(Drawable FallbackIcon) {
        this.fallbackIcon = FallbackIcon;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int branch) {
        // The constructor registers zero observed fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing it inside one lock means a setter that runs during
            // this pass sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ru.zalvero.database.object.EntityObject meeting = this.meeting;
        ru.zalvero.database.object.ActionObject location = this.location;
        Drawable placeholderIcon = this.placeholderIcon;
        boolean visible = this.visible;
        int visibleViewGONEViewVISIBLE = 0;
        int meetingLocationLocationPinVisibility = 0;
        Drawable fallbackIcon = this.fallbackIcon;
        boolean meetingLocationLocationIsNullLocation1 = false;

        // Mask 0x36 covers location, both drawables and a full bind, which are the inputs to the
        // container background choice. The null test on location is made once here and reused for
        // the pin.
        if ((dirtyFlags & 0x36L) != 0) {

            if (location == null) {
                // read location == null
                meetingLocationLocationIsNullLocation1 = true;
            }
            if ((dirtyFlags & 0x36L) != 0) {
                if (meetingLocationLocationIsNullLocation1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0x22L) != 0) {
                if (meetingLocationLocationIsNullLocation1) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // The pin depends only on location, so it uses the narrower mask 0x22. For example,
            // setLocation(null) gives flags 0x2, which makes the pin GONE and the background
            // placeholderIcon.
            if ((dirtyFlags & 0x22L) != 0) {

                // read location == null ? View.GONE : View.VISIBLE
                meetingLocationLocationPinVisibility = ((meetingLocationLocationIsNullLocation1) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // With the field's default of false, the first full pass leaves the whole map container
        // GONE until setVisible(true) is called.
        if ((dirtyFlags & 0x28L) != 0) {

            if ((dirtyFlags & 0x28L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // read visible ? View.VISIBLE : View.GONE
            visibleViewGONEViewVISIBLE = ((visible) ? (View.VISIBLE) : (View.GONE));
        }
        Drawable meetingLocationLocationIsNullPlaceholderIconFallbackIcon = null;
        if ((dirtyFlags & 0x36L) != 0) {

            // read location == null ? placeholderIcon : fallbackIcon
            meetingLocationLocationIsNullPlaceholderIconFallbackIcon = ((meetingLocationLocationIsNullLocation1) ? (placeholderIcon) : (fallbackIcon));
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Both texts are read from meeting by field name and are redrawn only when meeting
            // changes or on a full bind.
            TextBinder.bindText(this.addressText, meeting, "address");
            TextBinder.bindText(this.nameText, meeting, "name");
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // setImageTintList exists only from API 21, so older devices keep the icon untinted.
            // The theme tint colour with alpha factor 0.6 is read only during a full bind, so a
            // theme change shows only after invalidateAll.
            if (getBuildSdkInt() >= 21) {
                this.pinIcon.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(DrawableUtils.withAlphaForType(ThemeManager.ColorType.TINT_COLOR, 0.6f)));
            }
            this.mapContainer.setOnClickListener(mapClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.pinIcon.setVisibility(meetingLocationLocationPinVisibility);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mapContainer, meetingLocationLocationIsNullPlaceholderIconFallbackIcon);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mapContainer.setVisibility(visibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The icon strip always receives placeholderIcon, whatever location holds.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.iconLayout, placeholderIcon);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the location field at tap time, not the value from the last bind. sourceId is not
        // checked because only one listener, with id 1, exists.
        ru.zalvero.ng.engine.manager.ActionHandler.handleAction(location);
    }

    public static MapComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below does the inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MapComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.component_map, root, attachToRoot, bindingComponent);
    }

    public static MapComponentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. Any other tag, including none, ends in a
        // RuntimeException that shows the tag found.
        if (!"layout/component_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapComponentBinding(bindingComponent, view);
    }

}
