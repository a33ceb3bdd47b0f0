/*
 * Adapts View.OnClickListener to FilterBlockComponent.onFilterClick. Each click passes the
 * component captured at creation, together with the clicked view, to that static handler.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

final class FilterBlockClickListener implements View.OnClickListener {
    private final FilterBlockComponent component;

    private FilterBlockClickListener(FilterBlockComponent component) {
        this.component = component;
    }

    public static View.OnClickListener create(FilterBlockComponent component) {
        return new FilterBlockClickListener(component);
    }

    @Override
    public void onClick(View view) {
        FilterBlockComponent.onFilterClick(component, view);
    }
}
