/*
 * User row that inflates its own layout, binds the entity, and allows swiping. Its menu entry is a
 * fullscreen action titled with the user title string; collapsed entities get none.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.zalvero.optimization.R;

import com.app.databinding.UserListItemBinding;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;
import ru.zalvero.ng.navigation.ScreenActions;

public class UserListComponent extends BaseListItemComponent {

    public UserListComponent(final ComponentObject componentObject, final BaseComponent parent) {
        super(componentObject, parent);
    }

    @Override
    public void bindItem(final Context context, final EntityObject entity, final ComponentViewHolder holder) {
        super.bindItem(context, entity, holder);

        final UserListItemBinding binding = (UserListItemBinding) holder.getBinding();
        // Binds the entity parameter directly, then calls bindViewHolder, as NearestEventComponent
        // also does after its own binding.
        binding.setDataEntity(entity);
        bindViewHolder(holder);
    }

    @Override
    public View createContentView(final Context context, final ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.component_user_list_item, container, false);
    }

    @Override
    protected boolean supportsSwipe() {
        return true;
    }

    @Override
    protected ActionObject buildMenuEntry() {
        if (!entity.getBoolean("collapsed")) {
            // Takes resources from the application instance, so building the entry does not need a
            // bound view.
            ZalveroApplication app = ZalveroApplication.getInstance();
            return ScreenActions.fullscreenForEntityNamed(entity, app.getResources().getString(R.string.user_title));
        }
        return null;
    }
}
