/*
 * Detail component for an event entity that inflates an EventEntityBinding and binds the tint, the
 * favorite checkbox, the first linked place and, when settings allow, the rating block. The rating
 * flow runs through the small helper classes. RatingLoadedObserver and RatingErrorHandler handle
 * the initial load. RatingChangeListener opens a RateDialogFragment whose result reaches
 * submitRating, and the submit outcome ends in applyRating and markRated or in the error chain.
 * All of these share the view2 binding, and the RATED flag in PreferenceStore makes the rating
 * read-only across views. onEvent keeps the checkbox and the note icon in step with app-wide
 * events.
 */
package ru.zalvero.ng.engine.component.detail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.zalvero.optimization.R;

import com.app.databinding.EventEntityBinding;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.EntityComponent;
import ru.zalvero.ng.engine.component.screen.DCNoteGenerateScreenComponent.DCNoteEventInfo;
import ru.zalvero.ng.engine.manager.PreferenceStore;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.engine.manager.SnackbarHelper;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.ng.factory.ScreenFactory;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ui.dialog.RateDialogFragment;
import ru.zalvero.util.DrawableUtils;

public class ObjectDetailComponent extends EntityComponent {

    /**
     * Null until createView runs; package-private because the listeners and rating handlers write
     * to it directly, and onResume checks it for null.
     */
    EventEntityBinding view2;


    public ObjectDetailComponent(ComponentObject component, BaseComponent parent) {
        super(component, parent);
    }


    @Override
    public View createView(Context context, ViewGroup container) {
        view2 = EventEntityBinding.inflate(LayoutInflater.from(context), container, false);
        // A single empty state set matches every view state, so the tint is always TINT_COLOR.
        ColorStateList tintColors = new ColorStateList(new int[][]{new int[0]},
                new int[]{ThemeManager.getColor(ThemeManager.ColorType.TINT_COLOR)});
        view2.setEvent(entity);
        view2.setTintColors(tintColors);
        Resources resources = context.getResources();
        view2.checkBox.setButtonDrawable(createCheckDrawable(resources));
        // The listener and underline apply only when the current-time-on-event setting is on. The
        // layout then opens the closest-events screen when clicked.
        if (SettingsManager.getInstance().isCurrentTimeOnEventEnabled()) {
            view2.setOnLayoutClickListener(OpenClickListener.create(this));
            // Pending bindings are flushed first so that dateView already holds the bound date
            // text before it is wrapped in an underline span; otherwise the span would cover stale
            // or empty text.
            view2.executePendingBindings();
            SpannableString content = new SpannableString(view2.dateView.getText());
            // The underline covers the whole date text, from 0 to its length.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            view2.dateView.setText(content);
        }
        bindPlace();
        bindFavorite();
        bindRating();
        // Flushes the bindings set by the bind methods so the returned view is complete.
        view2.executePendingBindings();
        return view2.getRoot();
    }


    private Drawable createCheckDrawable(Resources resources) {
        // The checked drawable is check_on tinted with the additional-elements color, and the
        // second drawable is the untinted check_off; they are matched to the states listed in
        // R.array.state_checked.
        return DrawableUtils.createStateDrawableFromResources(resources, R.array.state_checked,
                new Drawable[]{
                        DrawableUtils.getTintedDrawable(resources, R.drawable.check_on,
                                ThemeManager
                                        .getColor(ThemeManager.ColorType.ADDITIONAL_ELEMENTS_COLOR)),
                        resources.getDrawable(R.drawable.check_off),
                });
    }


    private void bindPlace() {
        // The subtitle stays empty when the entity has no linked place.
        String name = "";
        List<EntityObject> places = entity.getOtherEntitiesOfType("place");
        if (!places.isEmpty()) {
            // Only the first linked place is used.
            EntityObject place = places.get(0);
            name = place.getString("name");
            EntityObject map = place.getParent();
            // Because && binds tighter than ||, the place becomes clickable when either its parent
            // map has an image and the place has coordinates, or the place itself has an image.
            if (map != null && map.hasParam("image") && place.hasParam("coordinates")
                    || place.hasParam("image")) {
                view2.setOnItemClickListener(PlaceClickListener.create(this, place));
            }
        }
        view2.setSubtitle(name);
    }


    private void bindFavorite() {
        view2.setChecked(isFavorite());
        view2.setOnCheckClickListener(FavoriteToggleListener.create(this));
    }


    private void bindRating() {
        SettingsManager settings = SettingsManager.getInstance();
        boolean ratingEnabled = settings.isRatingEnabled();
        boolean afterStartOnly = settings.isSetRatingOnlyAfterEventStartEnabled();
        // The event counts as started only when dateStart is strictly before the current instant;
        // the time zone does not change the instant being compared.
        boolean started = entity.getDate("dateStart").before(
                Calendar.getInstance(TimeZone.getDefault()).getTime());
        //if rating is enabled and one of following is true
        // - rating is not allowed to be set only after event started
        // - event is already started
        boolean ratingVisible = ratingEnabled && (!afterStartOnly || started);
        // For example, with rating enabled, the after-start-only setting on and an event that has
        // not started, ratingVisible is false and the block is hidden.
        view2.setInfoVisible(ratingVisible);
        //if visible, inits what to display
        if (ratingVisible) {
            String type = entity.getType();
            int id = entity.getId();
            // A RATED flag stored for this type and id makes the stars read-only, so a user cannot
            // rate the same entity twice from a fresh view.
            boolean rated = PreferenceStore.getInstance().getFlag(type, id, "RATED");
            view2.setReadOnly(rated);
            // The load runs asynchronously: on success it calls applyRating, and on failure
            // RatingErrorHandler hides the whole rating block.
            ZalveroApiManager.loadRating(type, id)
                    .subscribe(new ApiSubscriber(RatingLoadedObserver.create(this),
                            RatingErrorHandler.create(this)));
            //prepares rate dialog
            RateDialogFragment rateDialog = RateDialogFragment.newInstance(
                    RatingSubmitConsumer.create(this));
            // One dialog is created for each createView call, and the star listener reuses it on
            // every change.
            view2.setStarClickListener(RatingChangeListener.create(rateDialog));
        }
    }


    /**
     * maxRating receives the response's count field, as both rating observers pass it.
     */
    final void applyRating(float rating, int maxRating) {
        view2.setRating(rating);
        view2.setMaxRating(maxRating);
    }


    final void submitRating(int stars) {
        // Zero stars means nothing was selected: a warning is shown and no request is sent.
        if (stars != 0) {
            // On success the new rating is shown and the entity is marked rated. On failure the
            // error code is mapped to a message, and code 1 marks it rated as well.
            ZalveroApiManager.rate(this.entity.getType(), this.entity.getId(), stars)
                    .subscribe(new ApiSubscriber(RatingSubmitSuccessObserver.create(this),
                            RatingSubmitErrorHandler.create(this)));
        } else {
            SnackbarHelper.showWarning(R.string.you_must_select_rating);
        }
    }


    final void markRated() {
        // The flag persists under the entity's type and id, which bindRating reads on the next
        // createView.
        PreferenceStore.getInstance().putTypedPreference(entity.getType(), entity.getId(),
                "RATED", true);
        view2.setReadOnly(true);
    }


    @Override
    public void onEvent(KeyValue event) {
        switch (event.key) {
            case "favoritesIsUpdated":
                // The event value is unboxed as an int and compared with this entity's generated
                // id, so events for other entities are ignored.
                if (entity.getGeneratedId() == (int) event.value) {
                    view2.setChecked(isFavorite());
                }
                break;
            case "notesIsUpdated":
                DCNoteEventInfo eventInfo = (DCNoteEventInfo) event.value;
                if ((eventInfo.ownerId == entity.getGeneratedId())
                        && ((eventInfo.updateType == DCNoteEventInfo.UpdateType.CREATE)
                        || (eventInfo.updateType == DCNoteEventInfo.UpdateType.DELETE))) {
                    // Unlike the favorite case, a note change refreshes the entity before the icon
                    // event is dispatched.
                    refreshEntity();
                    dispatchEvent(EventFactory.updateIconTitle(eventInfo.updateType == DCNoteEventInfo
                            .UpdateType.CREATE ? "note_view_icon" : "note_add_icon"));
                }
                break;
            case "NOTE_CLICK":
                logRecord(ScreenFactory.noteScreenWithParent(entity, false));
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The checkbox is synced from the entity after the refresh; the null check covers a resume
        // that happens before createView has run.
        refreshEntity();
        if (view2 != null) {
            view2.setChecked(entity.isFavorite());
        }
    }

}
