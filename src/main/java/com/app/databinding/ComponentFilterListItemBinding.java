/*
 * Binds one filter-list row (a root RelativeLayout holding an icon, a title and an arrow) to eight
 * settable values. Each setter stores its value, sets one bit in mDirtyFlags under the object
 * lock, notifies a property id and asks for a rebind. executeBindings later takes and clears those
 * bits and touches only the views whose inputs changed. The title is parsed as HTML and wrapped in
 * bold tags when bold is set. The delete listener both decides the arrow's visibility and becomes
 * the row's click handler, and rotated turns the arrow 180 degrees.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.zalvero.util.DataBinders;

public class ComponentFilterListItemBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private boolean bold;
  private View.OnClickListener clickListener;
  private View.OnClickListener deleteClickListener;
  private Drawable backgroundDrawable;
  private int imageResId;
  private String mName;
  private boolean rotated;
  private Drawable image;
  /**
   * Starts with every bit set, so hasPendingBindings is true from construction. The constructor's
   * invalidateAll then narrows it to 0x100, a bit that every mask in executeBindings includes, so
   * the first pass refreshes every view.
   */
  private long mDirtyFlags = -1;

  public final ImageView iconView;
  public final ImageView arrowView;
  private final RelativeLayout rootLayout;
  public final TextView titleView;

  public ComponentFilterListItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Collects the four tagged views into slots 0 to 3. There are no id-only views or included
    // layouts here, so both lookup tables are null. Each tag is cleared after the view is taken.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.arrowView = (ImageView) bindings[3];
    this.arrowView.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    setRootTag(root);
    // invalidate any pending expressions
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than OR-ing them. 0x100 already falls inside every mask below,
        // so the per-field bits it discards would add nothing.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Setter bits are 0x1 bold, 0x2 click, 0x4 delete, 0x8 background, 0x10 image res id, 0x20 name,
   * 0x40 rotated and 0x80 image. executeBindings derives 0x200 and the bits above it itself.
   */
  public void setBold(boolean bold) {
    this.bold = bold;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  public void setDeleteClickListener(View.OnClickListener deleteClickListener) {
    this.deleteClickListener = deleteClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  public void setBackgroundDrawable(Drawable backgroundDrawable) {
    this.backgroundDrawable = backgroundDrawable;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  public void setImageResId(int imageResId) {
    this.imageResId = imageResId;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }
  public void setName(String name) {
    this.mName = name;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }
  public void setRotated(boolean rotated) {
    this.rotated = rotated;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }
  public boolean getRotated() {
    return this.rotated;
  }
  // The names the filter rows use: a group row turns its arrow and takes the expand click as the
  // row's (delete) listener; a leaf hides that arrow (checkable) and drops that listener.
  public void setExpanded(boolean expanded) {
    setRotated(expanded);
  }
  public boolean isExpanded() {
    return getRotated();
  }
  public void setOnExpandClickListener(View.OnClickListener listener) {
    setDeleteClickListener(listener);
  }
  public void setListener(View.OnClickListener listener) {
    setDeleteClickListener(listener);
  }
  /**
   * Writes the arrow visibility directly, outside the dirty flags. The next pass that sees bit 0x4
   * or 0x100 resets the arrow from whether the delete listener is null, overriding this call.
   */
  public void setExpandable(boolean expandable) {
    this.arrowView.setVisibility(expandable ? View.VISIBLE : View.GONE);
  }
  /**
   * Uses the same rule as setExpandable: true shows the arrow, false removes it from layout, and a
   * later delete-listener pass overrides it.
   */
  public void setCheckable(boolean checkable) {
    this.arrowView.setVisibility(checkable ? View.VISIBLE : View.GONE);
  }
  /**
   * Applies to the root layout at once and is not tracked by the dirty flags, so a rebind never
   * resets it.
   */
  public void setEnabled(boolean enabled) {
    this.rootLayout.setEnabled(enabled);
  }
  public void setImage(Drawable image) {
    this.image = image;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the pending bits under the lock. A setter that runs during this pass sets
    // bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean bold = this.bold;
    View.OnClickListener clickListener = this.clickListener;
    View.OnClickListener deleteClickListener = this.deleteClickListener;
    android.graphics.drawable.Drawable backgroundDrawable = this.backgroundDrawable;
    int imageResId = this.imageResId;
    java.lang.String name = mName;
    boolean rotated = this.rotated;
    android.graphics.drawable.Drawable image = this.image;
    int arrowVisibility = 0;
    int viewRotation = 0;
    java.lang.String boldName = null;
    Spanned titleText = null;

    // Records which branch of bold the title needs: 0x400 for bold, 0x200 for plain. Example:
    // after setName alone the flags are 0x20; 0x20 & 0x121 is nonzero, and with bold true 0x400 is
    // added, so the bold markup below is built.
    if ((dirtyFlags & 0x121L) != 0) {
        if((dirtyFlags & 0x121L) != 0) {
            if(bold) {
                    dirtyFlags |= 0x400L;
            } else {
                    dirtyFlags |= 0x200L;
            }
        }
    }
    if ((dirtyFlags & 0x104L) != 0) {
        boolean deleteClickListenerNull = deleteClickListener == null;
        if((dirtyFlags & 0x104L) != 0) {
            if(deleteClickListenerNull) {
                    dirtyFlags |= 0x1000L;
            } else {
                    dirtyFlags |= 0x800L;
            }
        }
        // A null delete listener removes the arrow (GONE); any non-null listener shows it.
        arrowVisibility = deleteClickListenerNull ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x140L) != 0) {
        if((dirtyFlags & 0x140L) != 0) {
            if(rotated) {
                    dirtyFlags |= 0x4000L;
            } else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // Expanded rows point the arrow the other way (180 degrees); collapsed rows keep 0.
        viewRotation = rotated ? 180 : 0;
    }
    // boldName is built only when 0x400 was set above, which happens only when bold is true, the
    // one case where the title reads it.
    if ((dirtyFlags & 0x600L) != 0 && (dirtyFlags & 0x400L) != 0) {
        boldName = "<b>" + name + "</b>";
    }
    if ((dirtyFlags & 0x121L) != 0) {
        // Both the bold and the plain name pass through Html.fromHtml, so markup inside name is
        // interpreted either way. Example: name "Tea" with bold true parses "<b>Tea</b>".
        titleText = Html.fromHtml(bold ? boldName : name);
    }
    if ((dirtyFlags & 0x110L) != 0) {
            // Hands imageResId to the project's setLeftMargin helper for the icon view, which
            // decides how the number is used.
            DataBinders.ViewBinder.setLeftMargin(this.iconView, imageResId);
    }
    if ((dirtyFlags & 0x102L) != 0) {
            this.iconView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x180L) != 0) {
            this.iconView.setImageDrawable(image);
    }
    // View.setRotation needs API 11
    if ((dirtyFlags & 0x140L) != 0 && getBuildSdkInt() >= 11) {
            this.arrowView.setRotation(viewRotation);
    }
    if ((dirtyFlags & 0x104L) != 0) {
            this.arrowView.setVisibility(arrowVisibility);
            // The same delete listener makes the whole row clickable. Assigning it through
            // setListener or setOnExpandClickListener therefore changes both the arrow's
            // visibility and the row's clicks.
            this.rootLayout.setOnClickListener(deleteClickListener);
    }
    if ((dirtyFlags & 0x108L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, backgroundDrawable);
    }
    if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
    }
  }
  public static ComponentFilterListItemBinding bind(View view, DataBindingComponent bindingComponent) {
    // Refuses any view whose tag is not this layout's root marker, so only a view from that layout
    // can be bound.
    if (!"layout/component_filter_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ComponentFilterListItemBinding(bindingComponent, view);
  }
}
