/*
 * News list row. It inflates the news layout, binds the component's entity, and wires cover clicks
 * through the inherited bindCoverClick; swipe is disabled. Its menu entry is an entity-screen
 * action for the same entity, titled with the localized news_title string and typed "content".
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.NewsListItemBinding;

import org.zalvero.optimization.R;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;
import ru.zalvero.ng.navigation.ScreenActions;

public class NewsComponent extends BaseListItemComponent {

    public NewsComponent(ComponentObject component, BaseComponent parent) {
        super(component, parent);
    }

    @Override
    public View createContentView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context)
                .inflate(R.layout.component_news_list_item, parent, false);
    }

    @Override
    public void bindItem(Context context, EntityObject entity, ComponentViewHolder viewHolder) {
        super.bindItem(context, entity, viewHolder);
        NewsListItemBinding binding = (NewsListItemBinding) viewHolder.getBinding();
        // This binds this.entity, the component's field, not the entity parameter of this method.
        binding.setEntity(this.entity);
        // Uses the inherited cover-click wiring, since this class does not override
        // bindCoverClick.
        bindCoverClick(viewHolder);
    }

    @Override
    protected boolean supportsSwipe() {
        return false;
    }

    @Override
    protected ActionObject buildMenuEntry() {
        // The title comes from the application's resources, not from a view context.
        String name = ZalveroApplication.getInstance().getResources().getString(R.string.news_title);
        return ScreenActions.entityScreen(entity, name, "content");
    }
}
