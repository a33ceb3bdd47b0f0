/*
 * Binds the fire-event panel that has an action button: a label plus start, stop and action
 * buttons in a ConstraintLayout, with animation views, an overlap view and containers exposed to
 * callers. Setters store fireComponent, enabled and label, set bits 0x1, 0x2 and 0x4, notify their
 * property ids and request a rebind. executeBindings then writes the label text and visibility,
 * and on a full refresh (0x8) it installs the three click listeners. Clicks route through
 * _internalCallbackOnClick by id to fire, open event details or open the event list on the current
 * component. inflate builds the view from R.layout.component_fire, while bind attaches to an
 * existing view.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.component.event.EventFireComponent;

public class ComponentFireBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Id-only views fill slots 5 to 10 of the bindings array; the five tagged views take slots 0 to
   * 4.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.event_component_container, 5);
    sViewsWithIds.put(R.id.background, 6);
    sViewsWithIds.put(R.id.fire_btn_click_animation, 7);
    sViewsWithIds.put(R.id.fire_btn_bg_animation, 8);
    sViewsWithIds.put(R.id.fire_btn_overlap, 9);
    sViewsWithIds.put(R.id.fire_marks_component_container, 10);
  }
  private EventFireComponent fireComponent;
  private boolean enabled;
  private String label;
  /**
   * Starts with all bits set so a binding counts as pending until its first pass; invalidateAll in
   * the constructor narrows this to the full-refresh bit 0x8.
   */
  private long mDirtyFlags = -1;

  public final ImageView backgroundView;
  public final ImageView startButton;
  public final FrameLayout eventContainer;
  public final LottieAnimationView fireBtnBgAnimation;
  public final LottieAnimationView fireBtnClickAnimation;
  public final View fireBtnOverlap;
  public final ImageButton actionButton;
  public final FrameLayout fireMarksContainer;
  private final ConstraintLayout rootLayout;
  private final TextView labelView;
  public final ImageView stopButton;
  private final View.OnClickListener stopClickListener;
  private final View.OnClickListener startClickListener;
  private final View.OnClickListener actionClickListener;

  public ComponentFireBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.backgroundView = (ImageView) bindings[6];
    this.startButton = (ImageView) bindings[3];
    this.startButton.setTag(null);
    this.eventContainer = (FrameLayout) bindings[5];
    this.fireBtnBgAnimation = (LottieAnimationView) bindings[8];
    this.fireBtnClickAnimation = (LottieAnimationView) bindings[7];
    this.fireBtnOverlap = (View) bindings[9];
    this.actionButton = (ImageButton) bindings[2];
    this.actionButton.setTag(null);
    this.fireMarksContainer = (FrameLayout) bindings[10];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelView = (TextView) bindings[1];
    this.labelView.setTag(null);
    this.stopButton = (ImageView) bindings[4];
    this.stopButton.setTag(null);
    setRootTag(root);
    // listeners
    this.stopClickListener = new OnClickListener(this, 3);
    this.startClickListener = new OnClickListener(this, 2);
    this.actionClickListener = new OnClickListener(this, 1);
    // invalidate any pending expressions
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside every mask executeBindings tests, so this alone refreshes every bound
        // view.
        mDirtyFlags = 0x8L;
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
   * Bit 0x1 is in none of the masks executeBindings tests, so this rebind changes no view. The new
   * component is used when the next click reads the field.
   */
  public void setFireComponent(EventFireComponent fireComponent) {
    this.fireComponent = fireComponent;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  public void setLabel(String label) {
    this.label = label;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes the pending bits and resets them in one locked step, so a setter running
        // concurrently marks work for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    EventFireComponent fireComponent = this.fireComponent;
    boolean enabled = this.enabled;
    java.lang.String label = this.label;

    // The three listener objects are fixed at construction, so they are set only on a full
    // refresh.
    if ((dirtyFlags & 0x8L) != 0) {
            this.startButton.setOnClickListener(startClickListener);
            this.actionButton.setOnClickListener(actionClickListener);
            this.stopButton.setOnClickListener(stopClickListener);
    }
    // Example: setLabel alone leaves 0x4; 0x4 & 0xc is 0x4, so the text is written, while 0x4 &
    // 0xa is 0, so visibility is left as it was.
    if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
    }
    if ((dirtyFlags & 0xaL) != 0) {
            // Runs on an enabled change (0x2) or a full refresh; the label's visibility follows
            // enabled through the project's setVisibleFlag helper.
            ru.zalvero.util.DataBinders.ViewBinder.setVisibleFlag(this.labelView, enabled);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // fireComponent != null
    boolean fireComponentJavaLangObjectNull = false;
    // fireComponent
    EventFireComponent fireComponent = this.fireComponent;

    // With no component set, every click is ignored.
    fireComponentJavaLangObjectNull = (fireComponent) != (null);
    if (fireComponentJavaLangObjectNull) {
switch(sourceId) {
    case 1: {
        // Id 1 belongs to the action button, the one click that fires rather than opening a
        // screen.
        fireComponent.fire();
        break;
    }
    case 2: {
        fireComponent.openEventDetails();
        break;
    }
    case 3: {
        fireComponent.openEventList();
        break;
    }
}
    }
  }
  public static ComponentFireBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ComponentFireBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // Inflates R.layout.component_fire through DataBindingUtil and returns the binding typed as
    // this class; root and attachToRoot keep their LayoutInflater meaning.
    return DataBindingUtil.<ComponentFireBinding>inflate(inflater, R.layout.component_fire, root, attachToRoot, bindingComponent);
  }
  public static ComponentFireBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any view that was not inflated as this layout's root, judged by its tag, by
    // throwing.
    if (!"layout/component_fire_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ComponentFireBinding(bindingComponent, view);
  }
}
