/*
 * Binds one row of a meeting list: the meeting's name and time range on a timeline, a collapse
 * marker, a colour bar, an icon taken from a separate meeting object, and a strip naming the
 * following meeting. Seven setters each own one dirty bit. invalidateAll sets 0x80, which every
 * mask in executeBindings includes, so the first pass fills every view. executeBindings first
 * computes each visibility from the snapshot of bits, then applies only the groups whose inputs
 * changed. The only entry point shown is bind, which checks the root tag before constructing the
 * binding.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ui.widget.TimeLine;
import ru.zalvero.util.ImageBinder;
import ru.zalvero.util.TextBinder;
import ru.zalvero.util.TimeLineBinder;
import ru.zalvero.util.TimeTextBinder;

public class MeetingListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TimeLine timeLine;
    public final View colorBar;
    public final LinearLayout timeLineLayout;
    private final RelativeLayout rootLayout;
    private final ImageView iconView;
    private final TextView nameText;
    private final LinearLayout nextLayout;
    private final ImageView iconStart;
    private final TextView nextNameText;
    private final ImageView iconEnd;
    private final ImageView collapseIcon;
    private ru.zalvero.database.object.EntityObject meeting;
    private int color;
    private float alpha;
    private boolean hideCurrentTimeIndicator;
    private int backgroundColor;
    private ru.zalvero.database.object.EntityObject nextMeeting;
    private ru.zalvero.database.object.EntityObject iconMeeting;
    /**
     * Pending inputs as bits: 0x1 meeting, 0x2 color, 0x4 alpha, 0x8 hideCurrentTimeIndicator,
     * 0x10 backgroundColor, 0x20 nextMeeting, 0x40 iconMeeting, 0x80 full bind. The initial -1 is
     * replaced in the constructor.
     */
    private long dirtyFlags = -1;

    static {
        // timeLineLayout is found by id into slot 10 and keeps its tag; no binding step writes to
        // it.
        sViewsWithIds.put(R.id.name_and_time_layout, 10);
    }

    public MeetingListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, 0 to 10, are read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.timeLine = ((TimeLine) bindings[7]);
        this.timeLine.setTag(null);
        this.colorBar = ((View) bindings[9]);
        this.colorBar.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.iconView = ((ImageView) bindings[1]);
        this.iconView.setTag(null);
        this.nameText = ((TextView) bindings[2]);
        this.nameText.setTag(null);
        this.nextLayout = ((LinearLayout) bindings[3]);
        this.nextLayout.setTag(null);
        this.iconStart = ((ImageView) bindings[4]);
        this.iconStart.setTag(null);
        this.nextNameText = ((TextView) bindings[5]);
        this.nextNameText.setTag(null);
        this.iconEnd = ((ImageView) bindings[6]);
        this.iconEnd.setTag(null);
        this.collapseIcon = ((ImageView) bindings[8]);
        this.collapseIcon.setTag(null);
        this.timeLineLayout = ((LinearLayout) bindings[10]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask below includes 0x80, so a full bind touches all groups.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setMeeting(ru.zalvero.database.object.EntityObject Meeting) {
        this.meeting = Meeting;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setColor(int Color) {
        this.color = Color;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Setters can be combined before one pass. For example, setColor then setAlpha leaves 0x6,
     * which matches masks 0x82 and 0x84 but not 0x81, so the meeting texts and timeline times are
     * not redrawn.
     */
    public void setAlpha(float Alpha) {
        this.alpha = Alpha;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    public void setHideCurrentTimeIndicator(boolean HideCurrentTimeIndicator) {
        this.hideCurrentTimeIndicator = HideCurrentTimeIndicator;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setBackgroundColor(int BackgroundColor) {
        this.backgroundColor = BackgroundColor;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setNextMeeting(ru.zalvero.database.object.EntityObject NextMeeting) {
        this.nextMeeting = NextMeeting;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    public void setIconMeeting(ru.zalvero.database.object.EntityObject IconMeeting) {
        this.iconMeeting = IconMeeting;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int branch) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a setter that runs during this
        // pass triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ru.zalvero.database.object.EntityObject meeting = this.meeting;
        int color = this.color;
        boolean meetingCollapsed = false;
        float alpha = this.alpha;
        int iconMeetingPlaceholderRViewGONEViewVISIBLE = 0;
        int nextMeetingNextMeetingGONEIconStartVISIBLE = 0;
        boolean hideCurrentTimeIndicator = this.hideCurrentTimeIndicator;
        int backgroundColor = this.backgroundColor;
        int nextMeetingNextMeetingNullVisibleGONEVISIBLE2 = 0;
        ru.zalvero.database.object.EntityObject nextMeeting = this.nextMeeting;
        boolean colorColorGradientStartBoolean0 = false;
        int colorColorGradientStartViewInVISIBLE = 0;
        ru.zalvero.database.object.EntityObject iconMeeting = this.iconMeeting;

        // collapsed is read only for a non-null meeting. A null meeting therefore counts as not
        // collapsed and leaves collapseIcon VISIBLE.
        if ((dirtyFlags & 0x81L) != 0) {

            if (meeting != null) {
                // read meeting.collapsed
                meetingCollapsed = meeting.getBoolean("collapsed");
            }
            if ((dirtyFlags & 0x81L) != 0) {
                if (meetingCollapsed) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }


            // read meeting.collapsed ? View.GONE : View.VISIBLE
            iconMeetingPlaceholderRViewGONEViewVISIBLE = ((meetingCollapsed) ? (View.GONE) : (View.VISIBLE));
        }
        // The colour is compared with ThemeManager's gradient start colour at bind time. For
        // example, setColor with that exact value gives flags 0x2: the bar becomes INVISIBLE but
        // keeps its space, its background is still set to that colour, and the icons still get it
        // as a filter.
        if ((dirtyFlags & 0x82L) != 0) {

            // read color == ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR)
            colorColorGradientStartBoolean0 = (color) == (ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
            if ((dirtyFlags & 0x82L) != 0) {
                if (colorColorGradientStartBoolean0) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }


            // read color == ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR) ? View.INVISIBLE : View.VISIBLE
            colorColorGradientStartViewInVISIBLE = ((colorColorGradientStartBoolean0) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // A null nextMeeting makes the whole next strip GONE, which frees its space. A null
        // iconMeeting below only makes the icon INVISIBLE, so it still takes up space in the row.
        if ((dirtyFlags & 0xa0L) != 0) {


            // read nextMeeting == null ? View.GONE : View.VISIBLE
            nextMeetingNextMeetingGONEIconStartVISIBLE = ((nextMeeting) == (null)) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {


            // read iconMeeting == null ? View.INVISIBLE : View.VISIBLE
            nextMeetingNextMeetingNullVisibleGONEVISIBLE2 = ((iconMeeting) == (null)) ? (View.INVISIBLE) : (View.VISIBLE);
        }
        // Only the timeline's current-time indicator depends on this flag.
        if ((dirtyFlags & 0x88L) != 0) {

            TimeLineBinder.setHideTimeIndicator(this.timeLine, hideCurrentTimeIndicator);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            TimeTextBinder.setTimeColor(this.timeLine, color);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.colorBar, android.databinding.adapters.Converters.convertColorToDrawable(color));
            this.colorBar.setVisibility(colorColorGradientStartViewInVISIBLE);
            // ImageView.setColorFilter(int) is available from API 8, so on older devices the three
            // icons keep their own colours.
            if (getBuildSdkInt() >= 8) {
                this.iconView.setColorFilter(color);
                this.iconStart.setColorFilter(color);
                this.iconEnd.setColorFilter(color);
            }
        }
        // Timeline times, the name and the collapse marker all follow meeting, so they share mask
        // 0x81.
        if ((dirtyFlags & 0x81L) != 0) {

            TimeLineBinder.bindEventTime(this.timeLine, meeting, "dateStart", "dateEnd");
            TextBinder.bindText(this.nameText, meeting, "name");
            this.collapseIcon.setVisibility(iconMeetingPlaceholderRViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // backgroundColor defaults to 0, so before setBackgroundColor is called the first pass
            // gives the row a fully transparent colour drawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, android.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Visibility is set before the image is bound, and the image comes from iconMeeting's
            // icon field, not from meeting.
            this.iconView.setVisibility(nextMeetingNextMeetingNullVisibleGONEVISIBLE2);
            ImageBinder.bindImageField(this.iconView, iconMeeting, "icon");
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // alpha defaults to 0f, so the first full pass gives both name texts alpha 0 unless
            // setAlpha ran before it.
            android.databinding.adapters.ViewBindingAdapter.setAlpha(this.nameText, alpha);
            android.databinding.adapters.ViewBindingAdapter.setAlpha(this.nextNameText, alpha);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.nextLayout.setVisibility(nextMeetingNextMeetingGONEIconStartVISIBLE);
            // The next name is bound even when nextMeeting is null, although its strip is GONE in
            // that case.
            TextBinder.bindText(this.nextNameText, nextMeeting, "name");
        }
    }

    public static MeetingListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted. Anything else, including no
        // tag, ends in a RuntimeException that shows the tag found.
        if (!"layout/component_meeting_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeetingListItemBinding(bindingComponent, view);
    }

}
