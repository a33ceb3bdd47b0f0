package ru.zalvero.ng.engine.component.list.adapter;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.model.item.CheckableItem;
import ru.zalvero.model.item.SelectableItem;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.entity.ListFilterComponent;
import ru.zalvero.ng.engine.component.list.event.ListComponent;
import ru.zalvero.ng.engine.manager.ComponentFactory;

/**
 * Adapter of a filter list. The filter items form a tree of entities and their children; a child
 * row is shown only while every group above it is expanded, and checking a group checks all of
 * its children. Entries are keyed by entity id, as the filterChecked and filterExpanded events
 * name them.
 */
public class ComponentListHost extends ComponentListAdapter {
    private final ListComponent owner;
    /**
     * Every entry of the tree, each group followed by its children.
     */
    private final List<ListEntryRef> entries = new ArrayList<>();
    private final List<BaseComponent> rows = new ArrayList<>();

    public ComponentListHost(ListComponent owner, Context context) {
        super(context);
        this.owner = owner;
    }

    /**
     * A row of the list: a component and whether it is shown.
     */
    public static class ListItemRef {
        final BaseComponent component;
        boolean visible = true;

        ListItemRef(BaseComponent component) {
            this.component = component;
        }
    }

    /**
     * A filter row with its place in the tree and its check and expand state.
     */
    public static class ListEntryRef extends ListItemRef {
        final ListEntryRef parentEntry;
        final List<ListEntryRef> children = new ArrayList<>();
        boolean expanded = false;
        boolean selected = false;

        ListEntryRef(ListFilterComponent component, ListEntryRef parentEntry) {
            super(component);
            this.parentEntry = parentEntry;
        }

        public int getKey() {
            return ((ListFilterComponent) component).getEntity().getId();
        }

        public boolean isExpanded() {
            return expanded;
        }

        /**
         * Shows the check state: full when checked, half when only some children are.
         */
        public void refresh() {
            ListFilterComponent.CheckState state = ListFilterComponent.CheckState.NONE;
            if (selected) {
                state = ListFilterComponent.CheckState.FULL;
            } else if (Stream.of(children).anyMatch(ComponentListHost::isPartlySelected)) {
                state = ListFilterComponent.CheckState.SEMI;
            }
            ((ListFilterComponent) component).setCheckState(state);
        }
    }

    static boolean isPartlySelected(ListEntryRef entry) {
        return entry.selected || Stream.of(entry.children).anyMatch(ComponentListHost::isPartlySelected);
    }

    /**
     * Rows whose entity is a child of another row's entity are shown under that row only.
     */
    @Override
    public void setItems(List<BaseComponent> list) {
        entries.clear();
        List<ListFilterComponent> filters = Stream.of(list).select(ListFilterComponent.class).collect(Collectors.toList());
        List<Integer> childKeys = new ArrayList<>();
        for (ListFilterComponent filter : filters) {
            for (EntityObject child : (List<EntityObject>) filter.getEntity().getChildren()) {
                childKeys.add(child.getId());
            }
        }
        for (ListFilterComponent filter : filters) {
            if (!childKeys.contains(filter.getEntity().getId())) {
                toFilterItem(this, filter);
            }
        }
        showVisibleRows();
    }

    /**
     * Makes the entry of a top-level filter row, with the entries of its children.
     */
    static ListEntryRef toFilterItem(ComponentListHost host, ListFilterComponent component) {
        return host.addEntry(component, null, 0);
    }

    private ListEntryRef addEntry(ListFilterComponent component, ListEntryRef parentEntry, int level) {
        ListEntryRef entry = new ListEntryRef(component, parentEntry);
        component.setIndentLevel(level);
        entries.add(entry);
        List<ListEntryRef> children = new ArrayList<>();
        for (EntityObject child : (List<EntityObject>) component.getEntity().getChildren()) {
            ViewComponentObject bean = new ViewComponentObject(child);
            // A child with children of its own is a group too.
            bean.putParam("isGroup", !child.getChildren().isEmpty());
            BaseComponent childComponent = ComponentFactory.createWithParent(bean, owner);
            if (childComponent instanceof ListFilterComponent) {
                children.add(addEntry((ListFilterComponent) childComponent, entry, level + 1));
            }
        }
        Stream.of(children).forEach(ItemHolderConsumer.of(entry));
        return entry;
    }

    static void dispatchEntry(ListItemRef parent, ListEntryRef entry) {
        ((ListEntryRef) parent).children.add(entry);
    }

    static boolean isVisibleEntry(ListEntryRef entry) {
        return entry.parentEntry == null || (entry.parentEntry.expanded && isVisibleEntry(entry.parentEntry));
    }

    private void showVisibleRows() {
        Stream.of(entries).forEach(VisibilityConsumer.ofFlag(false));
        Stream.of(entries).filter(ItemVisibilityPredicate.instance()).forEach(VisibilityConsumer.ofFlag(true));
        rows.clear();
        Stream.of(entries).forEach(ItemBindConsumer.of(this));
        super.setItems(new ArrayList<>(rows));
    }

    static void setItemVisibility(boolean visible, ListItemRef item) {
        item.visible = visible;
    }

    static void bindItemRef(ComponentListHost host, ListItemRef item) {
        if (item.visible) {
            host.rows.add(item.component);
        }
    }

    public ListItemRef toListItemRef(BaseComponent component) {
        Object entry = Stream.of(entries).filter(ItemPositionPredicate.of(this, rows.indexOf(component))).findFirst()
                .orElse(null);
        return entry != null ? (ListItemRef) entry : new ListItemRef(component);
    }

    /**
     * True when the entry's row is at the position of the shown rows.
     */
    static boolean isAtPosition(ComponentListHost host, int position, ListEntryRef entry) {
        return matchesItem(host, position, entry);
    }

    static boolean matchesItem(ComponentListHost host, int position, ListItemRef item) {
        return position >= 0 && position < host.rows.size() && host.rows.get(position) == item.component;
    }

    /**
     * True when the entry is keyed by the id.
     */
    static boolean matchesEntry(ComponentListHost host, int id, ListEntryRef entry) {
        return entry.getKey() == id;
    }

    /**
     * A check on a row checks or clears it with all rows below it; the rows above show whether
     * any of theirs is checked.
     */
    public void checkItem(CheckableItem item) {
        Stream.of(entries).filter(ItemPositionPredicate2.create(this, item.getIndex()))
                .forEach(SelectionConsumer.ofSelected(item.isChecked()));
        Stream.of(entries).forEach(ItemRefreshConsumer.instance());
    }

    static void applySelection(boolean selected, ListEntryRef entry) {
        entry.selected = selected;
        Stream.of(entry.children).forEach(SelectionConsumer.ofSelected(selected));
    }

    /**
     * Shows or hides the children of the group.
     */
    public void expandItem(SelectableItem item) {
        for (ListEntryRef entry : entries) {
            if (matchesEntry(this, item.getIndex(), entry)) {
                entry.expanded = item.isSelected();
            }
        }
        showVisibleRows();
    }

    /**
     * The entities of all checked rows, in list order.
     */
    public List<EntityObject> getSelectedEntities() {
        return Stream.of(entries).filter(entry -> entry.selected)
                .map(entry -> ((ListFilterComponent) entry.component).getEntity())
                .collect(Collectors.toList());
    }
}
