/*
 * Shows filter entities as a checkable, expandable list and, when a filter is applied, opens a new
 * screen of matching content. createView builds a ComponentListHost, which acts as the adapter and
 * keeps check and expand state. onEvent passes "filterChecked" and "filterExpanded" to that host.
 * On "applyFilter" it reads the host's selected entities and nests a relationship filter inside a
 * content filter. The new screen pairs a name-sorted list with a top bar whose search icon leads
 * to the parent's node. listHost is set in createView, so getAdapter and onEvent depend on that
 * call having run first.
 */
package ru.zalvero.ng.engine.component.list;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.zalvero.optimization.R;

import ru.zalvero.database.model.ViewComponentModel;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCSortObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.database.object.filter.ContentFilter;
import ru.zalvero.database.object.filter.FilterObject;
import ru.zalvero.database.object.filter.RelationshipFilter;
import ru.zalvero.model.item.CheckableItem;
import ru.zalvero.model.item.SelectableItem;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListHost;
import ru.zalvero.ng.engine.component.list.event.ListComponent;
import ru.zalvero.ng.engine.manager.ComponentFactory;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.SnackbarHelper;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.navigation.ContentFactory;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.ng.navigation.SortKeyFactory;

public class FilterListComponent extends ListComponent {
    /**
     * Null until createView runs; it is both the adapter and the holder of selection state.
     */
    private ComponentListHost listHost;

    public FilterListComponent(ComponentObject data, BaseComponent parent) {
        super(data, parent);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        // Assigned before super.createView, so it exists if anything in that call reaches
        // getAdapter.
        listHost = new ComponentListHost(this, context);
        return super.createView(context, parent);
    }

    @Override
    public List<BaseComponent> getComponents() {
        // Each entity becomes a view component built with this list as its parent. isGroup is true
        // when the entity has children: with 3 children it is true, with 0 it is false.
        return (List) com.annimon.stream.Stream.of(getEntities())
                .map(entity -> {
                    ComponentObject<ViewComponentModel> bean = new ViewComponentObject((EntityObject) entity);
                    bean.putParam("isGroup", !((EntityObject) entity).getChildren().isEmpty());
                    return bean;
                })
                .map(b -> ComponentFactory.createWithParent((ComponentObject) b, this))
                .collect(com.annimon.stream.Collectors.toList());
    }

    @Override
    public ComponentListAdapter getAdapter() {
        return listHost;
    }

    @Override
    public void onEvent(KeyValue event) {
        // There is no default branch, so other event keys are dropped rather than passed to the
        // superclass.
        switch (event.key) {
            case "filterChecked":
                listHost.checkItem((CheckableItem) event.value);
                break;
            case "applyFilter":
                // Applying does nothing when this component's data has no entityType to search.
                if (!TextUtils.isEmpty(data.getString("entityType"))) {
                    List<EntityObject> filterEntities = listHost.getSelectedEntities();
                    if (!filterEntities.isEmpty()) {
                        // The relationship filter takes its type from the first selected entity
                        // only.
                        String type = filterEntities.get(0).getType();
                        FilterObject contentFilter = new ContentFilter();
                        // The outer filter targets this component's entityType; the inner one
                        // carries the selected entities and their type.
                        contentFilter.putParam("entityType", data.getString("entityType"));
                        FilterObject relationshipFilter = new RelationshipFilter();
                        relationshipFilter.putParam("entityType", type);
                        relationshipFilter.setEntities(filterEntities);
                        contentFilter.addFilter(relationshipFilter);

                        // Reads strings through the container, so the view must have been created.
                        Resources resources = holder.container.getResources();
                        String emptyContentMessage = resources.getString(R.string.no_elements_found);
                        String topTitle = resources.getString(R.string.exhibits_title);

                        DCSortObject sort = SortKeyFactory.sortByKey("name");
                        ViewComponentObject content = new ContentFactory.BuilderFactory()
                                .listBuilder("list")
                                .filter(contentFilter)
                                .sort(sort)
                                .withParam("emptyContentMessage", emptyContentMessage)
                                .buildList();
                        ViewComponentObject topbar = new ContentFactory.BuilderFactory()
                                .listBuilder("topbar")
                                .withParam("name", topTitle)
                                .buildList();
                        // The search icon goes into the top bar, which is built without entities.
                        topbar.addEntity(searchIconEntity());
                        dispatchNavigation(ScreenActions.nextNodeScreen(
                                new ContentFactory.BuilderFactory()
                                        .screenBuilder("content")
                                        .withComponent(content, "content")
                                        .withComponent(topbar, "topbar")
                                        .buildScreen())
                        );
                    } else {
                        // With nothing selected, the user gets an error snackbar and no navigation
                        // happens.
                        SnackbarHelper.error(R.string.select_search_param);
                    }
                }
                break;
            case "filterExpanded":
                listHost.expandItem((SelectableItem) event.value);
                break;
        }
    }

    private EntityObject searchIconEntity() {
        EntityObject icon = new EntityObject();
        icon.putParam("imageName", "icon_search");
        icon.putParam("alignment", "right");
        // Looks up the parent component's node by its id, so tapping the icon returns to that node
        // as a next screen.
        icon.setAction(ScreenActions.nextNodeScreen(NoteDataManager.findItemById(parent.getData().getId())));
        return icon;
    }
}
