/*
 * Binds one exhibit's detail layout: name, info and description text, a logo image, a tinted
 * layout, an action button and three included action rows for call, mail and indoor. Each setter
 * stores its value, ORs one bit into mDirtyFlags and asks for a rebind. executeBindings() then
 * takes and clears the flags under the lock and updates only the views whose bit, or the
 * full-rebind bit 0x100, is set. The included rows get their visibility and listener from this
 * binding, and invalidateAll() and hasPendingBindings() also reach into them. Instances come from
 * inflate(), or from bind() after it checks the root view's tag.
 */
package com.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.EntityObject;

public class ExhibitEntityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 11 bound slots. Slot 3 holds three copies of action_image_element at
        // slots 8, 9 and 10, which the constructor casts to callAction, mailAction and
        // indoorAction.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3,
            new String[] {"action_image_element", "action_image_element", "action_image_element"},
            new int[] {8, 9, 10},
            new int[] {R.layout.action_image_element, R.layout.action_image_element, R.layout.action_image_element});
        // No view is looked up by id, so every slot comes from the layout's tags.
        sViewsWithIds = null;
    }
    /**
     * The bits are 0x1 item, 0x2 mail visibility, 0x4 call visibility, 0x8 indoor visibility, 0x10
     * call listener, 0x20 indoor listener, 0x40 mail listener, 0x80 button background and 0x100
     * full rebind. The -1 start value is replaced by 0x100 when the constructor calls
     * invalidateAll().
     */
    private long mDirtyFlags = -1L;
    public final TextView infoText;
    public final ImageView logoImage;
    public final TextView nameText;
    public final Button actionButton;
    private final LinearLayout mContainer;
    private final RelativeLayout mTintLayout;
    private final LinearLayout mActionsLayout;
    private final com.app.databinding.ActionImageElementBinding callAction;
    private final com.app.databinding.ActionImageElementBinding mailAction;
    private final com.app.databinding.ActionImageElementBinding indoorAction;
    private final TextView descriptionText;

    public ExhibitEntityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, which is why onFieldChange(int, Object, int) always returns false.
        super(bindingComponent, root, 0
            );
        // Slots 0 to 7 are plain views and slots 8 to 10 are the included bindings, and the casts
        // below rely on that order.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.infoText = (TextView) bindings[5];
        // Clears the tag that mapBindings() used to locate this view. The same is done for every
        // plain view below.
        this.infoText.setTag(null);
        this.logoImage = (ImageView) bindings[2];
        this.logoImage.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.actionButton = (Button) bindings[6];
        this.actionButton.setTag(null);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTintLayout = (RelativeLayout) bindings[1];
        this.mTintLayout.setTag(null);
        this.mActionsLayout = (LinearLayout) bindings[3];
        this.mActionsLayout.setTag(null);
        this.callAction = (com.app.databinding.ActionImageElementBinding) bindings[8];
        // Includes are registered as contained bindings instead of having a tag cleared.
        setContainedBinding(this.callAction);
        this.mailAction = (com.app.databinding.ActionImageElementBinding) bindings[9];
        setContainedBinding(this.mailAction);
        this.indoorAction = (com.app.databinding.ActionImageElementBinding) bindings[10];
        setContainedBinding(this.indoorAction);
        this.descriptionText = (TextView) bindings[7];
        this.descriptionText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x100 is enough for a full pass because each mask in
                // executeBindings() contains it, so earlier pending bits can be overwritten.
                mDirtyFlags = 0x100L;
        }
        // The includes are invalidated too, so their icon, visibility and listener bindings run
        // again in the next pass.
        this.callAction.invalidateAll();
        this.mailAction.invalidateAll();
        this.indoorAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in any include counts, even when this binding's own flags are clear.
        if (this.callAction.hasPendingBindings()) {
            return true;
        }
        if (this.mailAction.hasPendingBindings()) {
            return true;
        }
        if (this.indoorAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 feeds mask 0x101, which rebinds info, logo, name and description from the entity. A
     * null entity is passed to the binders as it is.
     */
    public void setItem(EntityObject Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 26 is the property id reported to change listeners, and each setter here reports its own
        // id.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setMailVisible(boolean MailVisible) {
        this.mMailVisible = MailVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * For example, setCallVisible(true) on clean flags leaves 0x4 as the only bit. The next pass
     * then matches only mask 0x104 and calls callAction.setVisible(true), while
     * executeBindingsOn() still runs for all three includes.
     */
    public void setCallVisible(boolean CallVisible) {
        this.mCallVisible = CallVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setIndoorVisible(boolean IndoorVisible) {
        this.mIndoorVisible = IndoorVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setCallClickListener(View.OnClickListener CallClickListener) {
        this.mCallClickListener = CallClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setIndoorClickListener(View.OnClickListener IndoorClickListener) {
        this.mIndoorClickListener = IndoorClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setMailClickListener(View.OnClickListener MailClickListener) {
        this.mMailClickListener = MailClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    /**
     * Bit 0x80 feeds mask 0x180, which sets actionButton's background from this drawable.
     */
    public void setButtonBackground(Drawable ButtonBackground) {
        this.mButtonBackground = ButtonBackground;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed in one locked block, so a setter that runs during the pass
        // sets its bit for the next pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once outside the lock, and all binding below uses these copies.
        ru.zalvero.database.object.EntityObject Item = mItem;
        boolean mailVisible = mMailVisible;
        boolean callVisible = mCallVisible;
        boolean indoorVisible = mIndoorVisible;
        android.view.View.OnClickListener callClickListener = mCallClickListener;
        android.view.View.OnClickListener indoorClickListener = mIndoorClickListener;
        android.view.View.OnClickListener mailClickListener = mMailClickListener;
        android.graphics.drawable.Drawable buttonBackground = mButtonBackground;

        // Only a full rebind applies the theme tint to the two texts and the tint layout and gives
        // each action row its fixed icon. No setter changes these.
        if ((dirtyFlags & 0x100L) != 0) {
                infoText.setTextColor(
                    ru.zalvero.util.ThemeColors.getThemeColor(ru.zalvero.ng.engine.manager.ThemeManager.ColorType.TINT_COLOR));
                nameText.setTextColor(
                    ru.zalvero.util.ThemeColors.getThemeColor(ru.zalvero.ng.engine.manager.ThemeManager.ColorType.TINT_COLOR));
                ru.zalvero.util.DataBinders.ViewBinder.tintView(mTintLayout, ru.zalvero.ng.engine.manager.ThemeManager.ColorType.TINT_COLOR);
                callAction.setIconResId(R.drawable.icon_call);
                mailAction.setIconResId(R.drawable.icon_send_mail);
                indoorAction.setIconResId(R.drawable.icon_indoor);
        }
        if ((dirtyFlags & 0x101L) != 0) {
                // Info and description go through bindHtmlOrHide and the name through bindText.
                // The logo uses companylogo as its placeholder drawable.
                ru.zalvero.util.DataBinders.TextBinder.bindHtmlOrHide(this.infoText, Item, "info");
                ru.zalvero.util.DataBinders.ImageBinder.bindImageFieldWithPlaceholder(this.logoImage, Item, "image", getDrawableFromResource(this.logoImage, R.drawable.companylogo));
                ru.zalvero.util.DataBinders.TextBinder.bindText(this.nameText, Item, "name");
                ru.zalvero.util.DataBinders.TextBinder.bindHtmlOrHide(this.descriptionText, Item, "description");
        }
        if ((dirtyFlags & 0x180L) != 0) {
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, buttonBackground);
        }
        if ((dirtyFlags & 0x104L) != 0) {
                this.callAction.setVisible(callVisible);
        }
        if ((dirtyFlags & 0x110L) != 0) {
                this.callAction.setClickListener(callClickListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {
                this.mailAction.setVisible(mailVisible);
        }
        if ((dirtyFlags & 0x140L) != 0) {
                this.mailAction.setClickListener(mailClickListener);
        }
        if ((dirtyFlags & 0x108L) != 0) {
                this.indoorAction.setVisible(indoorVisible);
        }
        if ((dirtyFlags & 0x120L) != 0) {
                this.indoorAction.setClickListener(indoorClickListener);
        }
        // Each include reaches executeBindingsOn() only after it has received this pass's visibility and listener
        // values.
        executeBindingsOn(this.callAction);
        executeBindingsOn(this.mailAction);
        executeBindingsOn(this.indoorAction);
    }
    public static ExhibitEntityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both inflate() overloads create the component_exhibit_entity layout, and the shorter one
     * uses the default binding component.
     */
    public static ExhibitEntityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.component_exhibit_entity, root, attachToRoot, bindingComponent);
    }
    public static ExhibitEntityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted. Any other tag, including none,
        // throws a RuntimeException that shows the tag found.
        if (!"layout/component_exhibit_entity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExhibitEntityBinding(bindingComponent, view);
    }
    /**
     * These values are written by the setters and read once per executeBindings() pass.
     */
    private ru.zalvero.database.object.EntityObject mItem;
    private boolean mMailVisible;
    private boolean mCallVisible;
    private boolean mIndoorVisible;
    private View.OnClickListener mCallClickListener;
    private View.OnClickListener mIndoorClickListener;
    private View.OnClickListener mMailClickListener;
    private Drawable mButtonBackground;
}
