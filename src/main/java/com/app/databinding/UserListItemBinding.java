/*
 * Binds a user list row from a single entity: a joined full name, a role line, an avatar with a
 * default placeholder and a collapsed marker icon. There are two input bits: 1 for a new entity
 * and 2 for a full rebind. Every binding step runs when either bit is set, so any change rebinds
 * the whole row. Rows are built through bind, which checks the root tag.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.util.ImageBinder;
import ru.zalvero.util.TextBinder;
import ru.zalvero.util.ViewBinder;

public class UserListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rootLayout is found by its id and lands in slot 5; it carries no bound value, so unlike
        // the other views its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.root, 5);
    }

    private EntityObject dataEntity;
    private long mDirtyFlags;

    public UserListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.collapsedIcon = (ImageView) bindings[4];
        this.collapsedIcon.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.roleText = (TextView) bindings[3];
        this.roleText.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public final TextView titleText;
    public final ImageView collapsedIcon;
    public final ImageView avatarView;
    public final TextView roleText;
    private final FrameLayout mRoot;
    public final RelativeLayout rootLayout;

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is part of mask 3 in executeBindings, so the first pass binds the row even if
            // no entity was ever set, giving an empty title.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setDataEntity(EntityObject DataEntity) {
        this.dataEntity = DataEntity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Joins the non-null parts with single spaces in argument order. Empty strings are not
     * skipped: joinName("A", "", "C") gives "A  C" with two spaces, while joinName("", "B") gives
     * "B", because the builder is still empty when B arrives.
     */
    private static String joinName(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part == null) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(part);
        }
        return sb.toString();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String firstName, lastName, middleName;
        synchronized (this) {
            // The mask is taken and cleared under the lock, so an entity set during this pass
            // marks bit 1 again for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EntityObject dataEntity = this.dataEntity;
        String roleName = null;
        String userName = null;
        boolean infoExists = false;
        // A null entity leaves all three name parts null and infoExists false.
        if ((dirtyFlags & 3) != 0) {
            lastName = dataEntity != null ? dataEntity.getString("surName") : null;
            middleName = dataEntity != null ? dataEntity.getString("patronymic") : null;
            infoExists = dataEntity != null ? dataEntity.hasValue("info") : false;
            firstName = dataEntity != null ? dataEntity.getString("name") : null;
            if ((dirtyFlags & 3) != 0) {
                if (infoExists)
                    dirtyFlags |= 8;
                else
                    dirtyFlags |= 4;
            }
            // the second line shows the info field when present, otherwise the profession
            roleName = infoExists ? "info" : "profession";
            // The order is surname, name, patronymic. A null part is skipped, so a null entity
            // gives an empty title.
            userName = joinName(lastName, firstName, middleName);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, userName);
            ViewBinder.bindVisibilityFlag(this.collapsedIcon, dataEntity, "collapsed");
            // The placeholder drawable is loaded from resources on each pass and passed along with
            // the entity's image field.
            ImageBinder.bindImageFieldWithPlaceholder(this.avatarView,
                    dataEntity, "image",
                    getDrawableFromResource(this.avatarView, R.drawable.siis_ava_default));
            // roleName is a field key, not display text, so the role line shows whichever of the
            // entity's info or profession values that key names.
            TextBinder.bindTextOrHide(this.roleText, dataEntity, roleName);
        }
    }

    public static UserListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws with its actual
        // tag.
        if ("layout/component_user_list_item_0".equals(view.getTag())) {
            return new UserListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
