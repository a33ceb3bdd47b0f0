/*
 * A list component with a visible search box whose items live in a sectioned adapter, which is
 * built when the view is created. Searches are passed to that adapter together with a listener for
 * this component. A substringFilter event applies a filter, and every other event goes to the
 * parent. The same adapter also drives the section letter decoration. onListItemCountChanged shows
 * the nothing-found state for a count of zero and hides it otherwise.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.zalvero.optimization.R;

import ru.zalvero.model.filter.SubstringFilter;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter;
import ru.zalvero.ng.engine.component.list.adapter.SectionedListAdapter;
import ru.zalvero.ng.engine.component.list.event.ListComponent;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.util.SectionLetterDecoration;
import ru.zalvero.util.ViewHelper;
import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.database.object.ComponentObject;

public class FilterableListComponent extends ListComponent {

    private SectionedListAdapter adapter2;

    @Override
    public ComponentListAdapter getAdapter() {
        return getAdapter2();
    }

    public FilterableListComponent(ComponentObject widget, BaseComponent owner) {
        super(widget, owner);
    }

    protected SectionedListAdapter getAdapter2() {
        return adapter2;
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        // adapter2 is assigned before super.createView. If the base view setup calls getAdapter or
        // createItemDecoration, both of which read it, they then get the new adapter rather than
        // null.
        adapter2 = new SectionedListAdapter(this, context);
        adapter2.setSearchQuery(getEntityType());

        View view = super.createView(context, viewGroup);
        holder.searchContainer.setVisibility(View.VISIBLE);
        holder.searchHint.setVisibility(View.GONE);
        // Only the exhibit entity type shows the start-typing hint, and every other type keeps the
        // hint hidden.
        if ("exhibit".equals(getEntityType())) {
            holder.searchMessage.setText(R.string.start_input_for_search);
            holder.searchHint.setVisibility(View.VISIBLE);
        }

        holder.emptyState.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onEvent(KeyValue event) {
        switch (event.key) {
            case "substringFilter":
                applySubstringFilter((SubstringFilter) event.value);
                break;
            default:
                super.onEvent(event);
        }
    }

    @Override
    protected void searchItems(String query) {
        adapter2.search(query, ListIndexListener.create(this));
    }

    /**
     * Takes the count left after a search: zero shows the nothing-found state, and any other count
     * hides it.
     */
    static void onListItemCountChanged(FilterableListComponent component, int size) {
        if (size == 0) {
            component.showNothingFound();
        } else {
            component.hideNothingFound();
        }
    }

    @Override
    protected String getSearchEmptyMessage() {
        return holder.itemView.getContext().getString(R.string.start_input_for_search);
    }

    @Override
    public void onPause() {
        ViewHelper.hideKeyboard(ActivityStackManager.getCurrentScreen());
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration(Context context) {
        return new SectionLetterDecoration(context, this.adapter2);
    }

    @Override
    public void setItems(List<BaseComponent> items) {
        // Items that arrive before createView has built the adapter are dropped, not queued.
        if (adapter2 != null) {
            adapter2.setItems(items);
        }
    }
}
