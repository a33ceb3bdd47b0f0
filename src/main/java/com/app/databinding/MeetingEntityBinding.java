/*
 * Fills a meeting card: name, dates, description, an optional info line, a tinted icon and two
 * click targets. Setters record one dirty bit each and request a rebind. executeBindings swaps the
 * bits out under the lock and refreshes only the affected views, while the theme tint colour for
 * the texts and the time icon is applied only on a full bind. The info row is hidden when info is
 * null or empty, and whether a click listener is present is passed, with info, to the info text
 * binder. bind rejects a root whose tag doesn't match this layout.
 */
package com.app.databinding;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.util.ThemeColors;
import ru.zalvero.util.ImageBinder;
import ru.zalvero.util.TextBinder;
import ru.zalvero.util.TimeTextBinder;

public class MeetingEntityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView nameText;
    public final LinearLayout itemLayout;
    public final ImageView tintedIcon;
    public final TextView infoText;
    public final TextView dateText;
    public final ImageView timeIcon;
    public final FrameLayout contentLayout;
    public final LinearLayout eventInfoLayout;
    private final LinearLayout rootLayout;
    private final LinearLayout actionLayout;
    private final TextView durationText;
    private final TextView descriptionText;
    private View.OnClickListener clickListener;
    private ru.zalvero.database.object.EntityObject meeting;
    private String info;
    private View.OnClickListener actionClickListener;
    private ColorStateList tintList;
    /**
     * Pending inputs as bits: 0x1 clickListener, 0x2 meeting, 0x4 info, 0x8 actionClickListener,
     * 0x10 tintList, 0x20 full bind from invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        // contentLayout and eventInfoLayout are found by id into slots 11 and 10 and keep their
        // tags; no binding step writes to them.
        sViewsWithIds.put(R.id.event_info_layout, 10);
        sViewsWithIds.put(R.id.content, 11);
    }

    public MeetingEntityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, 0 to 11, are read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.nameText = ((TextView) bindings[1]);
        this.nameText.setTag(null);
        this.itemLayout = ((LinearLayout) bindings[6]);
        this.itemLayout.setTag(null);
        this.tintedIcon = ((ImageView) bindings[7]);
        this.tintedIcon.setTag(null);
        this.infoText = ((TextView) bindings[8]);
        this.infoText.setTag(null);
        this.dateText = ((TextView) bindings[5]);
        this.dateText.setTag(null);
        this.timeIcon = ((ImageView) bindings[3]);
        this.timeIcon.setTag(null);
        this.contentLayout = ((FrameLayout) bindings[11]);
        this.eventInfoLayout = ((LinearLayout) bindings[10]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.actionLayout = ((LinearLayout) bindings[2]);
        this.actionLayout.setTag(null);
        this.durationText = ((TextView) bindings[4]);
        this.durationText.setTag(null);
        this.descriptionText = ((TextView) bindings[9]);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x20, so this bit alone redraws every bound
            // view.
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

    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public void setMeeting(ru.zalvero.database.object.EntityObject Meeting) {
        this.meeting = Meeting;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setInfo(String Info) {
        this.info = Info;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    public void setTintList(ColorStateList TintList) {
        this.tintList = TintList;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Unlike the other setters, this one sends no property-change notification; it only marks 0x8
     * and requests a rebind.
     */
    public void setActionClickListener(View.OnClickListener ActionClickListener) {
        this.actionClickListener = ActionClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int branch) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock makes the read and the reset of the bits a single step, so a setter that runs
        // during the pass schedules a new one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        ru.zalvero.database.object.EntityObject meeting = this.meeting;
        java.lang.String info = this.info;
        boolean infoIsEmpty = false;
        int infoIsEmptyViewGONEViewVISIBLE = 0;
        View.OnClickListener actionClickListener = this.actionClickListener;
        android.content.res.ColorStateList tintList = this.tintList;
        boolean clickListenerNull = false;

        // Mask 0x25 because the info text binding below needs both the listener and info. The flag
        // is true when a listener is present.
        if ((dirtyFlags & 0x25L) != 0) {

            // read clickListener != null

            clickListenerNull = (clickListener) != (null);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides itemLayout. For example,
        // setInfo("") gives flags 0x4, which makes itemLayout GONE and also redraws infoText,
        // because 0x4 is part of mask 0x25.
        if ((dirtyFlags & 0x24L) != 0) {


            // read TextUtils.isEmpty(info)
            infoIsEmpty = android.text.TextUtils.isEmpty(info);
            if ((dirtyFlags & 0x24L) != 0) {
                if (infoIsEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE
            infoIsEmptyViewGONEViewVISIBLE = ((infoIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // A null listener replaces any listener set earlier.
            this.itemLayout.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x24L) != 0) {

            this.itemLayout.setVisibility(infoIsEmptyViewGONEViewVISIBLE);
        }
        // Theme colours are read only on a full bind, so changing the theme afterwards requires
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.nameText.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            this.infoText.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            this.dateText.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            ImageBinder.setDrawableTint(this.timeIcon, R.drawable.icon_time, ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            this.durationText.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The tint list is applied only from API 21, where setImageTintList exists, and is
            // passed exactly as given, including null.
            if (getBuildSdkInt() >= 21) {

                this.tintedIcon.setImageTintList(tintList);
            }
        }
        // info is passed together with whether clickListener is present, so either setter redraws
        // this text.
        if ((dirtyFlags & 0x25L) != 0) {

            TextBinder.bindTextMaybeUnderlined(this.infoText, info, clickListenerNull);
        }

        // actionLayout gets whatever actionClickListener holds, null included.
        if ((dirtyFlags & 0x28L) != 0) {

            this.actionLayout.setOnClickListener(actionClickListener);
        }
        // All four views read fields of meeting by name. dateText receives the dateStart–dateEnd
        // pair, durationText receives dateStart formatted with the event_date_format string, and
        // descriptionText reads the meeting's own info field, which is separate from the info
        // setter.
        if ((dirtyFlags & 0x22L) != 0) {

            TextBinder.bindText(this.nameText, meeting, "name");
            TimeTextBinder.bindDuration(this.dateText, meeting, "dateStart", "dateEnd");
            TimeTextBinder.bindFormattedDate(this.durationText, meeting, "dateStart", this.durationText.getResources().getString(R.string.event_date_format));
            TextBinder.bindHtmlOrHide(this.descriptionText, meeting, "info");
        }
    }

    public static MeetingEntityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MeetingEntityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.component_meeting_entity, root, attachToRoot, bindingComponent);
    }

    public static MeetingEntityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag string, including one with no tag, ends in a
        // RuntimeException that shows the tag found.
        if (!"layout/component_meeting_entity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeetingEntityBinding(bindingComponent, view);
    }

}
