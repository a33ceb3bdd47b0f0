/*
 * Given exactly one item, this list does not show it and instead replaces the current screen with
 * that item's poll screen, using the item's type and id. Zero items, or two or more, are shown as
 * an ordinary list.
 */
package ru.zalvero.ng.engine.component.list;

import java.util.List;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.event.ListComponent;
import ru.zalvero.ng.navigation.ScreenActions;

public class SingleItemListComponent extends ListComponent {

    public SingleItemListComponent(ComponentObject data, BaseComponent parent) {
        super(data, parent);
    }

    @Override
    public void setItems(List<BaseComponent> items) {
        if (items.size() == 1) {
            ComponentObject item = items.get(0).getData();
            dispatchNavigation(ScreenActions.replacePollScreen(item.getType(), item.getId()));
        } else {
            super.setItems(items);
        }
    }
}
