/*
 * Drives the component_fire_event_marks layout: a LinearLayout holding three copies of one
 * included description layout, for your marks, total marks and people count. Four setters each
 * store a value, set one dirty bit and schedule a rebind. executeBindings then copies the values
 * into the child bindings, turning counts into strings and choosing active or inactive icons, and
 * finally runs each child's pending bindings. Labels from string resources are set only on a full
 * rebind. invalidateAll and hasPendingBindings also reach into the children, so this binding and
 * its three includes are refreshed and queried as one unit.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.zalvero.optimization.R;

public class ComponentFireEventMarksBinding extends ViewDataBinding {

    /**
     * Reserves four slots: the root LinearLayout and the three included bindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final PartialComponentFireDescriptionBinding marksAmountItem;
    private final PartialComponentFireDescriptionBinding peopleAmountItem;
    private final PartialComponentFireDescriptionBinding yourMarksItem;
    /**
     * The int fields start at 0 and active starts false. Example: with no setter called, the
     * constructor's invalidateAll sets 0x10, which matches masks 0x12, 0x14 and 0x18, so all three
     * titles show "0" and the icons are the inactive ones.
     */
    private int yourMarks;
    private boolean active;
    private int peopleAmount;
    private int marksAmount;
    /**
     * Dirty bits are 0x1 active, 0x2 yourMarks, 0x4 peopleAmount, 0x8 marksAmount and 0x10 full
     * rebind.
     */
    private long mDirtyFlags = -1;

    static {
        // Declares that the root (slot 0) contains three includes of
        // partial_component_fire_description in slots 1, 2 and 3. The constructor reads them back
        // as yourMarksItem, marksAmountItem and peopleAmountItem.
        sIncludes.setIncludes(
                0,
                new String[]{"partial_component_fire_description", "partial_component_fire_description", "partial_component_fire_description"},
                new int[]{1, 2, 3},
                new int[]{R.layout.partial_component_fire_description, R.layout.partial_component_fire_description, R.layout.partial_component_fire_description});
        sViewsWithIds = null;
    }

    public ComponentFireEventMarksBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.yourMarksItem = (PartialComponentFireDescriptionBinding) bindings[1];
        // Registers the include as a child, so its rebinding follows this binding.
        setContainedBinding(this.yourMarksItem);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.marksAmountItem = (PartialComponentFireDescriptionBinding) bindings[2];
        setContainedBinding(this.marksAmountItem);
        this.peopleAmountItem = (PartialComponentFireDescriptionBinding) bindings[3];
        setContainedBinding(this.peopleAmountItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any of the three includes also counts, even when this binding's own
        // flags are zero.
        if (yourMarksItem.hasPendingBindings()) {
            return true;
        }
        if (marksAmountItem.hasPendingBindings()) {
            return true;
        }
        if (peopleAmountItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because 0x10 already covers every field. Each include is
            // then invalidated as well, so its own values are rebound too.
            mDirtyFlags = 0x10L;
        }
        yourMarksItem.invalidateAll();
        marksAmountItem.invalidateAll();
        peopleAmountItem.invalidateAll();
        requestRebind();
    }

    public void setActive(boolean Active) {
        this.active = Active;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public void setYourMarks(int YourMarks) {
        this.yourMarks = YourMarks;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public void setPeopleAmount(int PeopleAmount) {
        this.peopleAmount = PeopleAmount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public void setMarksAmount(int MarksAmount) {
        this.marksAmount = MarksAmount;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String peopleAmountString = null;
        String marksAmountString = null;
        Drawable activeMarksdrawableUserFireFireUser = null;
        int javaLangStringPeopleAmountPeopleAmountInt1 = 0;
        int javaLangStringMarksAmountMarksAmountInt3 = 0;
        String javaLangStringYourMarksYourMarksInt5Float = null;
        Drawable activeFiredrawableUserFireUserFireUser = null;
        boolean active = false;
        int peopleAmount = 0;
        int yourMarks = 0;
        int marksAmount = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        active = this.active;
        yourMarks = this.yourMarks;
        peopleAmount = this.peopleAmount;
        marksAmount = this.marksAmount;
        // Mask 0x11 is the active bit or the full-rebind bit. Icons are therefore chosen again
        // after setActive or invalidateAll, but not after a count changes.
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (active) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // Active icons are shown while the event is active
            if (active) {
                activeMarksdrawableUserFireFireUser = getDrawableFromResource(getRoot(), R.drawable.ic_fire_user);
            } else {
                activeMarksdrawableUserFireFireUser = getDrawableFromResource(getRoot(), R.drawable.ic_fire_user_inactive);
            }
            if (active) {
                activeFiredrawableUserFireUserFireUser = getDrawableFromResource(getRoot(), R.drawable.ic_fire);
            } else {
                activeFiredrawableUserFireUserFireUser = getDrawableFromResource(getRoot(), R.drawable.ic_fire_inactive);
            }
        }
        // Mask 0x12 is yourMarks or full rebind. For example, setYourMarks(7) alone sets 0x2, so
        // this branch yields "7" while the 0x11 icon branch is skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            javaLangStringYourMarksYourMarksInt5Float = String.valueOf(yourMarks);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            javaLangStringPeopleAmountPeopleAmountInt1 = peopleAmount;
            peopleAmountString = String.valueOf(javaLangStringPeopleAmountPeopleAmountInt1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            javaLangStringMarksAmountMarksAmountInt3 = marksAmount;
            marksAmountString = String.valueOf(javaLangStringMarksAmountMarksAmountInt3);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            yourMarksItem.setTitle(javaLangStringYourMarksYourMarksInt5Float);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Both mark rows get the fire icon and the people row gets the user icon, each in its
            // active or inactive form.
            yourMarksItem.setIcon(activeFiredrawableUserFireUserFireUser);
            marksAmountItem.setIcon(activeFiredrawableUserFireUserFireUser);
            peopleAmountItem.setIcon(activeMarksdrawableUserFireFireUser);
        }
        // The labels come only from resources and never change, so only a full rebind (0x10) sets
        // them.
        if ((dirtyFlags & 0x10L) != 0) {
            yourMarksItem.setText(getRoot().getResources().getString(R.string.your_marks));
            marksAmountItem.setText(getRoot().getResources().getString(R.string.marks_amount));
            peopleAmountItem.setText(getRoot().getResources().getString(R.string.people_amount));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            marksAmountItem.setTitle(marksAmountString);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            peopleAmountItem.setTitle(peopleAmountString);
        }
        // Runs the includes' own pending bindings right away, so the titles, icons and texts set
        // above reach their views in this same pass.
        executeBindingsOn(yourMarksItem);
        executeBindingsOn(marksAmountItem);
        executeBindingsOn(peopleAmountItem);
    }

    public static ComponentFireEventMarksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public static ComponentFireEventMarksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ComponentFireEventMarksBinding) DataBindingUtil.inflate(inflater, R.layout.component_fire_event_marks, root, attachToRoot, bindingComponent);
    }

    public static ComponentFireEventMarksBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, with a RuntimeException naming the tag
        // that was found.
        if (!"layout/component_fire_event_marks_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentFireEventMarksBinding(bindingComponent, view);
    }
}
