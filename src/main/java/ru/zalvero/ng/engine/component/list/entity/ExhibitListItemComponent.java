/*
 * List row for an exhibit entity: it inflates its own layout, hands the bound entity to a
 * generated ExhibitListItemBinding and wires row clicks through dispatchEvent. Its menu entry
 * opens the entity fullscreen under the exhibit title with no collapsed check. Swipe is supported,
 * so in note mode a row that is not standalone can swipe to the note button.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.zalvero.optimization.R;

import com.app.databinding.ExhibitListItemBinding;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter;
import ru.zalvero.ng.navigation.ScreenActions;

public class ExhibitListItemComponent extends BaseListItemComponent {
    public ExhibitListItemComponent(ComponentObject data, BaseComponent parentComponent)
    {
        super(data, parentComponent);
    }

    @Override
    public View createContentView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.component_exhibit_list_item, parent, false);
    }

    @Override
    public void bindItem(
            Context context,
            EntityObject entity,
            ComponentListAdapter.ComponentViewHolder holder)
    {
        super.bindItem(context, entity, holder);
        final ExhibitListItemBinding binding = (ExhibitListItemBinding) holder.getBinding();
        // super.bindItem has already stored the passed entity in this.entity.
        binding.setItem(this.entity);
        dispatchEvent(holder);
    }

    @Override
    protected ActionObject buildMenuEntry() {
        // The title comes from the application context, so this works even before a bind.
        return ScreenActions.fullscreenForEntityNamed(entity, ZalveroApplication.getInstance().getString(R.string.exhibit_title));
    }

    @Override
    protected boolean supportsSwipe() {
        return true;
    }
}
