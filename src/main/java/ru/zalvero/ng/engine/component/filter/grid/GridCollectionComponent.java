/*
 * Shows a list component's items as a two-column grid. It builds the inherited list view first,
 * then replaces its RecyclerView's layout manager with a GridLayoutManager of two spans.
 */
package ru.zalvero.ng.engine.component.filter.grid;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.event.ListComponent;

public class GridCollectionComponent extends ListComponent {

    public GridCollectionComponent(ComponentObject object, BaseComponent parent) {
        super(object, parent);
    }

    @Override
    public View createView(Context context, ViewGroup parentView) {
        View view = super.createView(context, parentView);
        // The inherited layout must contain a RecyclerView with id list; if it does not, the
        // lookup gives null and setLayoutManager throws.
        RecyclerView listView = (RecyclerView)view.findViewById(R.id.list);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        // Every position takes one span, so each row holds two items; for example, five items fill
        // rows of 2, 2 and 1.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        listView.setLayoutManager(manager);
        return view;
    }
}
