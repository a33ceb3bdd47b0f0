/*
 * List row for an event entity, bound through a generated timeline data binding. On bind it colors
 * the timeline line from a linked color source, shows the first linked place, reflects and writes
 * the favorite flag, tints past events, and fills observable fields for the time indicator and for
 * a start–end time text. The color source and the place are resolved once and reused on later
 * binds of the same component. The binding receives this component through setListEntity, and the
 * public observable fields are exposed for it to use.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.zalvero.optimization.R;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.base.databinding.model.ObservableBool;
import ru.zalvero.base.databinding.model.ObservableString;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.util.DrawableUtils;
import ru.zalvero.util.EventUtils;

public class EventListItemComponent extends BaseListItemComponent
{
    /**
     * Shared by every instance; it is built on first use from the normal_time_format string and
     * then reused.
     */
    private static DateTimeFormatter timeFormatter;
    private EntityObject placeRecord;
    private EntityObject termRecord;
    com.app.databinding.BaseTimeLineEntityBinding holder;

    /**
     * Starts true and is overwritten on each bind from the timeline setting.
     */
    public ObservableBool timeIndicatorVisible = new ObservableBool(true);
    public ObservableString timeText = new ObservableString();

    public EventListItemComponent (ComponentObject data, BaseComponent parentComponent)
    {
        super(data, parentComponent);
    }

    @Override
    public View createContentView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.component_event_list_item, parent, false);
    }

    @Override
    protected boolean supportsSwipe() {
        return true;
    }


    @Override
    public void bindItem(
            Context context,
            EntityObject entity,
            ComponentListAdapter.ComponentViewHolder holder)
    {
        super.bindItem(context, entity, holder);
        // The holder's binding must be a BaseTimeLineEntityBinding, or this cast throws.
        this.holder = (com.app.databinding.BaseTimeLineEntityBinding) holder.getBinding();
        this.holder.setListEntity(this);
        this.holder.setLineColor(ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
        this.holder.checkBox.setButtonDrawable(createCheckDrawable(context.getResources()));
        this.holder.setEvent(entity);
        // If findColorSource returns null, the lookup runs again on the next bind. Once a record
        // is found, it is kept for later binds. The place stays null when the entity has no linked
        // place.
        if (termRecord == null) {
            termRecord = EventUtils.findColorSource(entity);
            List<EntityObject> places = entity.getOtherEntitiesOfType("place");
            if (!places.isEmpty()) {
                placeRecord = places.get(0);
            }
        }
        bindHolder(this.holder);
        this.holder.setChecked(entity.getBoolean("favorite"));
        // A tap writes the checkbox's current checked state into the entity, then forwards
        // favoritesUpdated with the entity's generated id.
        this.holder.setOnButtonClickListener((view) -> {
            entity.setFavorite(this.holder.checkBox.isChecked());
            forwardEvent(EventFactory.favoritesUpdated(entity.getGeneratedId()));
        });
        final int color;
        // Past means dateEnd is before the current time; for example, an event ending at 10:00
        // that is viewed at 10:05 gets the past background.
        boolean isPast = entity.getDate("dateEnd").before(Calendar.getInstance(TimeZone.getDefault()).getTime());
        if (isPast) {
            color = context.getResources().getColor(R.color.past_event_background_color);
        } else {
            color = context.getResources().getColor(android.R.color.white);
        }

        this.holder.setBackgroundColor(color);
        dispatchEvent(holder);

        // The indicator stays hidden unless the component data sets needShowCurrentTimeIndicator.
        this.holder.setHideCurrentTimeIndicator(!data.getBoolean("needShowCurrentTimeIndicator"));

        // Both tracks use the timeline's scale padding as alpha, and a missing term or place drops
        // its track to 0.
        final float alpha = this.holder.timeLine.getScalePadding();
        this.holder.setPrimaryAlpha(termRecord == null ? 0f : alpha);
        this.holder.setSecondaryAlpha(placeRecord == null ? 0f : alpha);
        timeIndicatorVisible.set(SettingsManager.getInstance().isTimelineEnabled());
        // formatTimeRange reads resources through holder, so it must run after holder is assigned
        // at the top of this method.
        timeText.setValue(formatTimeRange(entity));
    }

    private void bindHolder(com.app.databinding.BaseTimeLineEntityBinding holder)
    {
        // The line color is only overridden when a color source exists; otherwise the gradient
        // start color set earlier stays.
        if (termRecord != null) {
            DrawableUtils.applyColorWithDefault(
                    termRecord,
                    "colorHEX",
                    ThemeManager.ColorType.GRADIENT_START_COLOR,
                    holder::setLineColor
            );
        }
        holder.setIconEvent(termRecord);
        holder.setDetailEvent(placeRecord);
    }

    @Override
    protected ActionObject buildMenuEntry () {
        // The title is read through holder, so this needs a prior bindItem.
        return entity.getBoolean("collapsed")
                ? null
                : ScreenActions.fullscreenForEntityNamed(entity, holder.getRoot().getResources().getString(R.string.event_title));
    }

    /**
     * Pairs a check_on drawable, tinted with the theme color, and an untinted check_off drawable,
     * in that order, with the states in R.array.state_checked.
     */
    private static Drawable createCheckDrawable(Resources resources) {
        Drawable offDrawable = resources.getDrawable(R.drawable.check_off);
        Drawable onDrawable = DrawableUtils.getTintedDrawable(
                resources,
                R.drawable.check_on,
                ThemeManager.getColor(ThemeManager.ColorType.ADDITIONAL_ELEMENTS_COLOR));
        return DrawableUtils.createStateDrawableFromResources(
                resources,
                R.array.state_checked,
                new Drawable[]{onDrawable, offDrawable}
        );
    }

    private String formatTimeRange(EntityObject entity) {
        // Both epoch-millisecond dates become local date-times in the system zone and are
        // formatted with the same pattern into the two placeholders of event_time_format.
        LocalDateTime start = LocalDateTime.ofInstant(Instant.ofEpochMilli(entity.getDate("dateStart").getTime()), ZoneId.systemDefault());
        LocalDateTime end = LocalDateTime.ofInstant(Instant.ofEpochMilli(entity.getDate("dateEnd").getTime()), ZoneId.systemDefault());
        final DateTimeFormatter formatter = getTimeFormatter();
        return holder.getRoot()
                .getResources()
                .getString(R.string.event_time_format, formatter.format(start), formatter.format(end));
    }

    private static DateTimeFormatter getTimeFormatter() {
        if (timeFormatter == null) {
            String timePattern = ZalveroApplication.getInstance().getString(R.string.normal_time_format);
            timeFormatter = DateTimeFormatter.ofPattern(timePattern);
        }
        return timeFormatter;
    }

}
