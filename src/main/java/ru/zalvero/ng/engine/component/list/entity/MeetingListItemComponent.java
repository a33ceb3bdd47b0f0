/*
 * List row for a meeting entity, bound through a generated MeetingListItemBinding. On first bind
 * it resolves a linked term (the best-ranked entity with a color or icon) and the first linked
 * place on an io thread. It then applies them on the main thread unless the activity has been
 * destroyed, and later binds reuse the cached values. Binding also tints past meetings and wires
 * row clicks. Swipe is off, so no note button is shown. The static helpers repeat the chain's
 * steps as separate methods that take the component as a parameter.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.zalvero.optimization.R;

import com.app.databinding.MeetingListItemBinding;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.util.DrawableUtils;

import rx.Observable;

public class MeetingListItemComponent extends BaseListItemComponent
{
	public MeetingListItemComponent (ComponentObject data, BaseComponent parentComponent)
	{
		super(data, parentComponent);
	}
	/**
	 * Null until the async lookup sets it; findTerm never returns null, so after that the lookup
	 * is not repeated, but each bind before then starts a new one.
	 */
	EntityObject term;
	EntityObject place;

	MeetingListItemBinding holder;

	private static final String TAG = MeetingListItemComponent.class.getSimpleName();

	@Override
	public View createContentView(Context context, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.component_meeting_list_item, parent, false);
	}

	@Override
	protected boolean supportsSwipe() {
		return false;
	}

	@Override
	public void bindItem(
			Context context,
			EntityObject entity,
			ComponentListAdapter.ComponentViewHolder holder)
	{
		super.bindItem(context, entity, holder);
        this.holder = (MeetingListItemBinding) holder.getBinding();
        this.holder.setColor(ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
        this.holder.setMeeting(entity);
        // The rest of bindItem runs at once; bindHolder runs later, after the chain delivers on
        // the main thread.
        if (term == null) {
            // Resolve term and place, then bind while the activity is still alive
            Observable.just(entity)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .doOnNext(item -> {
                        term = findTerm(item.getOtherEntitiesOfType("term"));
                    })
                    .doOnNext(item -> {
                        List<EntityObject> places = item.getOtherEntitiesOfType("place");
                        if (!places.isEmpty()) {
                            place = places.get(0);
                        }
                    })
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .map(item -> (ScreenActivity) context)
                    .filter(activity -> !activity.isActivityDestroyed())
                    .subscribe(activity -> bindHolder(this.holder));
        } else {
            bindHolder(this.holder);
        }
        final int color;

        // Past means dateEnd is before the current time, which selects the past background color.
        boolean isPast = entity.getDate("dateEnd").before(Calendar.getInstance(TimeZone.getDefault()).getTime());
        if (isPast) {
            color = context.getResources().getColor(R.color.past_event_background_color);
        } else {
            color = context.getResources().getColor(android.R.color.white);
        }
        this.holder.setBackgroundColor(color);

        dispatchEvent(holder);
        this.holder.setHideCurrentTimeIndicator(!data.getBoolean("needShowCurrentTimeIndicator"));
        // The row's alpha comes from the timeline's scale padding.
        this.holder.setAlpha(this.holder.timeLine.getScalePadding());
	}

	static void onUpdateReceived(MeetingListItemComponent component, EntityObject item) {
		component.term = component.findTerm(item.getOtherEntitiesOfType("term"));
	}

	static void onRefreshReceived(MeetingListItemComponent component, EntityObject item) {
		List<EntityObject> places = item.getOtherEntitiesOfType("place");
		if (!places.isEmpty()) {
			component.place = places.get(0);
		}
	}

	/**
	 * Same cast as the chain's map step; the item is ignored.
	 */
	static ScreenActivity mapEntity(Context context, EntityObject item) {
		return (ScreenActivity) context;
	}

	static Boolean mapActivity(ScreenActivity activity) {
		return !activity.isActivityDestroyed();
	}

	static void onActivityReceived(MeetingListItemComponent component, ScreenActivity activity) {
		component.bindHolder(component.holder);
	}

	// Linked entity with a color or icon, ranked by which of them it has
	public EntityObject findTerm(List<EntityObject> linked) {
		// An empty list, or one with no item that has a color or icon, gives a new empty
		// EntityObject, never null.
		if (!linked.isEmpty()) {
			// sortBy is ascending on the negated rank; for example, items ranked -1 and -3 put the
			// -3 item, which has both color and icon, first.
			return com.annimon.stream.Stream.of(linked).
					filter(MeetingListItemComponent::isEntityAccepted).
					sortBy(MeetingListItemComponent::extractValue).
					findFirst().orElse(new EntityObject());
		}
		return new EntityObject();
	}
	static boolean isEntityAccepted(EntityObject item) {
		return item.hasValue("colorHEX") || item.hasValue("icon");
	}

	static Integer extractValue(EntityObject item) {
		// Rank per linked item, negated so the best sorts first: colorHEX and icon give 3, icon only gives 2,
		// colorHEX only gives 1.
		int rank = 0;
		if (item.hasValue("colorHEX")) {
			rank = 1;
		}
		return -(item.hasValue("icon") ? rank + 2 : rank);
	}

	private void bindHolder(MeetingListItemBinding holder) {
		// term may be an empty EntityObject here, and place may still be null.
		DrawableUtils.applyColorWithDefault(this.term, "colorHEX", ThemeManager.ColorType.GRADIENT_START_COLOR, holder::setColor);
		holder.setIconMeeting(this.term);
		holder.setNextMeeting(this.place);
	}
	@Override
	protected ActionObject buildMenuEntry () {
		// A collapsed meeting gives no action; the title is read through holder, so this needs a
		// prior bindItem.
		return entity.getBoolean("collapsed")
				? null
				: ScreenActions.fullscreenForEntityNamed(entity, holder.getRoot().getResources().getString(R.string.meeting_title));
	}
}
