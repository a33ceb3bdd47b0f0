/*
 * Binds a user card: avatar, surname, name, profession and info texts, a background, and two
 * included action buttons for sending mail and adding a contact. Setters record a value, set a bit
 * in mDirtyFlags and request a rebind. executeBindings then clears the mask and runs only the
 * branches whose masks hit a set bit. Bit 256 is the full-rebind bit found in every mask, and it
 * alone also applies theme text colours, the actions layout tint and the two button icons. The two
 * button bindings are children of this one: invalidation, pending checks and execution are
 * forwarded to them, and their own pass runs after this binding has pushed values into them.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.util.ThemeColors;
import ru.zalvero.util.ImageBinder;
import ru.zalvero.util.TextBinder;
import ru.zalvero.util.ViewBinder;

public class UserEntityBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(10);
        // Slot 3, the contacts layout, holds two includes of action_image_element, which
        // mapBindings places in slots 8 and 9 as bindings of their own.
        sIncludes.setIncludes(3, new String[]{"action_image_element", "action_image_element"}, new int[]{8, 9}, new int[]{R.layout.action_image_element, R.layout.action_image_element});
        sViewsWithIds = null;
    }

    private EntityObject dataEntity;
    private View.OnClickListener sendMailListener;
    private View.OnClickListener addContactListener;
    private Drawable image;
    private boolean addContactVisible;
    private Drawable mBackground;
    private String mName;
    private boolean sendMailVisible;
    /**
     * Bits are 1 entity, 2 mail listener, 4 contact listener, 8 image, 16 contact visible, 32
     * background, 64 name, 128 mail visible and 256 everything.
     */
    private long mDirtyFlags;

    public UserEntityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // There are ten slots: 0 to 7 are views of this layout, and 8 and 9 are the included
        // buttons.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.infoText = (TextView) bindings[7];
        this.infoText.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.avatarView = (ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.professionText = (TextView) bindings[6];
        this.professionText.setTag(null);
        this.surnameText = (TextView) bindings[4];
        this.surnameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionsLayout = (RelativeLayout) bindings[1];
        this.actionsLayout.setTag(null);
        this.sendMailButton = (ActionImageElementBinding) bindings[8];
        // The button slots hold bindings, not views, so they are registered as contained instead
        // of having a tag cleared.
        setContainedBinding(this.sendMailButton);
        this.addContactButton = (ActionImageElementBinding) bindings[9];
        setContainedBinding(this.addContactButton);
        this.contactsLayout = (LinearLayout) bindings[3];
        this.contactsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final TextView infoText;
    public final TextView nameText;
    public final ImageView avatarView;
    public final TextView professionText;
    public final TextView surnameText;
    private final LinearLayout rootLayout;
    public final LinearLayout contactsLayout;
    private final RelativeLayout actionsLayout;
    private final ActionImageElementBinding sendMailButton;
    private final ActionImageElementBinding addContactButton;

    /**
     * Resets the mask to the full-rebind bit and also invalidates both buttons, so the next pass
     * refreshes the children as well as this card.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        this.sendMailButton.invalidateAll();
        this.addContactButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either button counts as pending for this card, even when this binding's
        // own mask is zero.
        return this.sendMailButton.hasPendingBindings() ||
                this.addContactButton.hasPendingBindings();
    }

    /**
     * Setting the entity marks bit 1, which reruns the text branch (mask 257) and the avatar
     * branch (mask 265), since both read fields from it.
     */
    public void setDataEntity(EntityObject DataEntity) {
        this.dataEntity = DataEntity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setSendMailListener(View.OnClickListener SendMailListener) {
        this.sendMailListener = SendMailListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public void setAddContactListener(View.OnClickListener AddContactListener) {
        this.addContactListener = AddContactListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Setting the image marks bit 8, which reruns only the avatar branch, where the image is
     * passed alongside the entity's image field.
     */
    public void setImage(Drawable Image) {
        this.image = Image;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setAddContactVisible(boolean AddContactVisible) {
        this.addContactVisible = AddContactVisible;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setBackground(Drawable Background) {
        this.mBackground = Background;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setName(String Name) {
        this.mName = Name;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setSendMailVisible(boolean SendMailVisible) {
        this.sendMailVisible = SendMailVisible;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock before the fields are read, so a setter
        // racing this pass sets a fresh bit for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EntityObject dataEntity = this.dataEntity;
        View.OnClickListener sendMailListener = this.sendMailListener;
        View.OnClickListener addContactListener = this.addContactListener;
        Drawable image = this.image;
        boolean addContactVisible = this.addContactVisible;
        Drawable background = this.mBackground;
        String userName = this.mName;
        boolean sendMailVisible = this.sendMailVisible;

        // theme colours and action icons are applied only on a full rebind
        if ((dirtyFlags & 256) != 0) {
            this.infoText.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            this.nameText.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            this.professionText.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            this.surnameText.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.TINT_COLOR));
            ViewBinder.tintView(this.actionsLayout, ThemeManager.ColorType.TINT_COLOR);
            this.sendMailButton.setIconResId(R.drawable.icon_send_mail);
            this.addContactButton.setIconResId(R.drawable.icon_add_to_contact);
        }
        if ((dirtyFlags & 257) != 0) {
            // Info goes through the HTML binder, profession through the hiding text binder and
            // surname through the plain text binder; each reads its field by key from the entity.
            TextBinder.bindHtmlOrHide(this.infoText, dataEntity, "info");
            TextBinder.bindTextOrHide(this.professionText, dataEntity, "profession");
            TextBinder.bindText(this.surnameText, dataEntity, "surName");
        }
        if ((dirtyFlags & 320) != 0) {
            // The name comes from setName rather than from the entity, so a new entity alone
            // leaves nameText unchanged, because mask 320 lacks bit 1.
            TextViewBindingAdapter.setText(this.nameText, userName);
        }
        if ((dirtyFlags & 265) != 0) {
            // Mask 265 joins the entity bit and the image bit, because the avatar depends on both.
            ImageBinder.bindImageFieldWithPlaceholder(this.avatarView, dataEntity, "image", image);
        }
        if ((dirtyFlags & 288) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, background);
        }
        if ((dirtyFlags & 384) != 0) {
            // Visibility and listener for each button are separate branches:
            // setSendMailVisible(false) sets bit 128, only mask 384 matches it, and the mail
            // listener is left as it was.
            this.sendMailButton.setVisible(sendMailVisible);
        }
        if ((dirtyFlags & 258) != 0) {
            this.sendMailButton.setClickListener(sendMailListener);
        }
        if ((dirtyFlags & 272) != 0) {
            this.addContactButton.setVisible(addContactVisible);
        }
        if ((dirtyFlags & 260) != 0) {
            this.addContactButton.setClickListener(addContactListener);
        }
        // The children run last so that values just pushed into them, including the icons from a
        // full pass, take effect in this same pass.
        executeBindingsOn(this.sendMailButton);
        executeBindingsOn(this.addContactButton);
    }

    public static UserEntityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UserEntityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (UserEntityBinding) DataBindingUtil.inflate(inflater, R.layout.component_user_entity, root, attachToRoot, bindingComponent);
    }

    public static UserEntityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root with this layout's tag is accepted; any other view throws with its actual
        // tag in the message.
        if ("layout/component_user_entity_0".equals(view.getTag())) {
            return new UserEntityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
