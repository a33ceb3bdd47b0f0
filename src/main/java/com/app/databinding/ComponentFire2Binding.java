/*
 * Binds a fire-event panel: a label plus start and stop buttons inside a ConstraintLayout, which
 * also exposes animation views and containers to callers. setLabel and setEnabled store values and
 * mark bits 0x4 and 0x2, and executeBindings writes the label text and the label's visibility. Bit
 * 0x8, set by invalidateAll, also installs the two click listeners. Clicks arrive in
 * _internalCallbackOnClick with ids 1 and 2, which forward to the current EventFireComponent to
 * open event details or the event list.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.component.event.EventFireComponent;

public class ComponentFire2Binding extends ViewDataBinding implements OnClickListener.Listener {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Views that carry only an id are found by it and placed in slots 4 to 9 of the bindings array.
   * Tagged views take slots 0 to 3.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.event_component_container, 4);
    sViewsWithIds.put(R.id.fire_btn_click_animation, 5);
    sViewsWithIds.put(R.id.fire_btn_bg_animation, 6);
    sViewsWithIds.put(R.id.background, 7);
    sViewsWithIds.put(R.id.fire_button, 8);
    sViewsWithIds.put(R.id.fire_marks_component_container, 9);
  }
  private boolean enabled;
  private String label;
  private EventFireComponent fireComponent;
  private long mDirtyFlags = -1;

  public final ImageView backgroundView;
  public final ImageView startButton;
  public final FrameLayout eventContainer;
  public final LottieAnimationView fireBtnBgAnimation;
  public final LottieAnimationView fireBtnClickAnimation;
  public final ImageView fireButton;
  public final FrameLayout fireMarksContainer;
  private final ConstraintLayout rootLayout;
  private final TextView labelView;
  public final ImageView stopButton;
  private final View.OnClickListener startClickListener;
  private final View.OnClickListener stopClickListener;

  public ComponentFire2Binding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    // Views found through the id table keep their tags; only the tagged views have theirs cleared.
    this.backgroundView = (ImageView) bindings[7];
    this.startButton = (ImageView) bindings[2];
    this.startButton.setTag(null);
    this.eventContainer = (FrameLayout) bindings[4];
    this.fireBtnBgAnimation = (LottieAnimationView) bindings[6];
    this.fireBtnClickAnimation = (LottieAnimationView) bindings[5];
    this.fireButton = (ImageView) bindings[8];
    this.fireMarksContainer = (FrameLayout) bindings[9];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelView = (TextView) bindings[1];
    this.labelView.setTag(null);
    this.stopButton = (ImageView) bindings[3];
    this.stopButton.setTag(null);
    setRootTag(root);
    // listeners
    this.startClickListener = new OnClickListener(this, 1);
    this.stopClickListener = new OnClickListener(this, 2);
    // invalidate any pending expressions
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
  /**
   * Sets no dirty bit and requests no rebind. Nothing in executeBindings reads this field, and
   * clicks read it at click time, so a new component takes effect on the next click.
   */
  public void setFireComponent(EventFireComponent fireComponent) {
    this.fireComponent = fireComponent;
  }
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }
  public void setLabel(String label) {
    this.label = label;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits in one locked step, so bits set later in this pass wait
    // for the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    EventFireComponent fireComponent = this.fireComponent;
    boolean enabled = this.enabled;
    java.lang.String label = this.label;

    // Listeners are installed only on a full refresh (0x8), since the listener objects never
    // change after construction.
    if ((dirtyFlags & 0x8L) != 0) {
            this.startButton.setOnClickListener(startClickListener);
            this.stopButton.setOnClickListener(stopClickListener);
    }
    // 0xc matches a label change (0x4) or a full refresh (0x8). Example: setLabel alone gives 0x4,
    // which matches here but not the 0xa test below.
    if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
    }
    // 0xa matches an enabled change (0x2) or a full refresh. The label's visibility follows
    // enabled through the project's setVisibleFlag helper.
    if ((dirtyFlags & 0xaL) != 0) {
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

    // A null component makes every click do nothing, so clicks before setFireComponent are
    // dropped.
    fireComponentJavaLangObjectNull = (fireComponent) != (null);
    if (fireComponentJavaLangObjectNull) {
switch(sourceId) {
    case 1: {
        fireComponent.openEventDetails();
        break;
    }
    case 2: {
        fireComponent.openEventList();
        break;
    }
}
    }
  }
  public static ComponentFire2Binding bind(View view, DataBindingComponent bindingComponent) {
    // Only a view carrying this layout's root tag is accepted; any other view throws.
    if (!"layout/component_fire_2_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ComponentFire2Binding(bindingComponent, view);
  }
}
