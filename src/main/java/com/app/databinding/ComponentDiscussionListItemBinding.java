/*
 * Binds one discussion row, made of a theme title, a user name, an unread counter and a trailing
 * image inside a clickable frame. It uses three variables: the discussion entity, a click listener
 * and an unread count. The unread count alone decides the frame's background color, whether the
 * counter shows and whether the title is bold. Bits 0x1, 0x2 and 0x4 mark the three variables and
 * 0x8 marks a full rebind. executeBindings updates only the views whose bits are set.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.util.DataBinders;

public class ComponentDiscussionListItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * nextImage is found by resource id at index 4 and is not driven by any variable.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.zalvero.optimization.R.id.filler_component_text_image_next, 4);
    }
    
    // views
    public final TextView unreadCountView;
    public final ImageView nextImage;
    private final FrameLayout frame;
    public final TextView userNameView;
    public final TextView themeView;
    // variables
    private EntityObject discussion;
    private View.OnClickListener mOnClickListener;
    private int unreadCount;
    private long dirtyFlags = -1L;
    
    /**
     * The tagged views at indexes 0 to 3 have their tags cleared after mapping. The id-mapped
     * nextImage keeps its tag.
     */
    public ComponentDiscussionListItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.unreadCountView = (TextView) bindings[3];
        this.unreadCountView.setTag(null);
        this.nextImage = (ImageView) bindings[4];
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.userNameView = (TextView) bindings[2];
        this.userNameView.setTag(null);
        this.themeView = (TextView) bindings[1];
        this.themeView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    
    /**
     * Bit 0x8 forces every group of views to rebind, including the counter's rounded background,
     * which is not drawn on any other path.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setDiscussion(EntityObject discussion) {
        this.discussion = discussion;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setOnClickListener(View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    /**
     * Zero is treated as "no new events". Any other value, negative ones included, takes the
     * unread styling.
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the bits under the lock, then reads the three variables once so that the
     * whole pass uses one snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;

        EntityObject discussion = null;
        View.OnClickListener onClickListener = null;
        int frameBackgroundColor = 0;
        int unreadVisibility = 0;
        Typeface userTitleTypeface = null;
        int unreadCount = 0;
        
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        discussion = this.discussion;
        onClickListener = this.mOnClickListener;
        unreadCount = this.unreadCount;
        
        // Mask 0xC covers an unread-count change or a full rebind. The three styling values below
        // are all derived from this single comparison with zero.
        if ((dirtyFlags & 0xCL) != 0) {
            boolean noNewEvents = unreadCount == 0;
            
            if ((dirtyFlags & 0xCL) != 0) {
                if (noNewEvents) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            
            // For example, unreadCount=3 gives a white background, a VISIBLE counter and a bold
            // title. unreadCount=0 gives the normal item background color, a GONE counter and a
            // normal typeface.
            frameBackgroundColor = getColorFromResource(frame, (noNewEvents) ? R.color.cn_subcategory_item_background_normal : android.R.color.white);
            unreadVisibility = (noNewEvents) ? View.GONE : View.VISIBLE;
            userTitleTypeface = (noNewEvents) ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD);
            
        }
        
        if ((dirtyFlags & 0xCL) != 0) {
            unreadCountView.setVisibility(unreadVisibility);
            // The count is passed along with a cap of 99. The same count also decides the
            // counter's visibility above.
            DataBinders.TextBinder.setCappedCount(unreadCountView, unreadCount, 99);
            // The color is wrapped in a Drawable because setBackground takes a Drawable, not a
            // color int.
            ViewBindingAdapter.setBackground(frame, Converters.convertColorToDrawable(frameBackgroundColor));
            themeView.setTypeface(userTitleTypeface);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The counter's rounded dark grey background is set only on a full rebind, because it
            // does not depend on any variable.
            DataBinders.ViewBinder.applyRoundedBackground(unreadCountView, getColorFromResource(unreadCountView, R.color.background_dark_grey), 3);
        }
        // Mask 0xA covers a listener change or a full rebind. The listener is set on the whole
        // frame, so a click anywhere in the row triggers it.
        if ((dirtyFlags & 0xAL) != 0) {
            frame.setOnClickListener(onClickListener);
        }
        // Both texts are read from the entity by key, so they change only when the discussion is
        // replaced or on a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            DataBinders.TextBinder.bindText(userNameView, discussion, "discussionUserName");
            DataBinders.TextBinder.bindText(themeView, discussion, "discussionTheme");
        }

    }

    /**
     * Throws a RuntimeException when the root view's tag is not this layout's tag.
     */
    public static ComponentDiscussionListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/component_discussion_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentDiscussionListItemBinding(bindingComponent, view);
    }
}
