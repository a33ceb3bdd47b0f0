/*
 * Shared, stateless click listener that ignores the clicked view and passes
 * ScreenActions.fireModalEmpty to ActionHandler. inflateCoordinated attaches it to the floating
 * fire button.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import android.view.View;

import ru.zalvero.ng.engine.manager.ActionHandler;
import ru.zalvero.ng.navigation.ScreenActions;

final class ShowCatalogClickListener implements View.OnClickListener {
    private static final ShowCatalogClickListener INSTANCE = new ShowCatalogClickListener();

    private ShowCatalogClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View view) {
        ActionHandler.handleAction(ScreenActions.fireModalEmpty());
    }
}
