/*
 * Click listener for the favorite checkbox that writes the checkbox's new state to the owner's
 * entity and forwards a favorites-updated event carrying the entity's generated id.
 */
package ru.zalvero.ng.engine.component.detail;

import android.view.View;
import android.widget.CheckBox;

import ru.zalvero.ng.navigation.EventFactory;

final class FavoriteToggleListener implements View.OnClickListener {

    private final ObjectDetailComponent owner;


    private FavoriteToggleListener(ObjectDetailComponent owner) {
        this.owner = owner;
    }


    public static View.OnClickListener create(ObjectDetailComponent owner) {
        return new FavoriteToggleListener(owner);
    }


    @Override
    public void onClick(View v) {
        // The view must be a CheckBox; its isChecked already reflects the state after this click.
        boolean favorite = ((CheckBox) v).isChecked();
        owner.entity.setFavorite(favorite);
        // The event is forwarded only after the entity is updated, so receivers that re-read
        // favorite status see the new value.
        owner.forwardEvent(EventFactory.favoritesUpdated(owner.entity.getGeneratedId()));
    }

}
