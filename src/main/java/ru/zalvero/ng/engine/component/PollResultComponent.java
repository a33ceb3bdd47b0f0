/*
 * A component that shows the results of a section's polls in a pager. createView inflates the
 * slider layout under a progress overlay and starts one request for the polls of the section named
 * in its data. PollResultHandler fills the pager and jumps to the poll given by pollId.
 * PollResultErrorHandler reports failures, and PollResultCompletionHandler removes the overlay.
 * The handler calls back into toSectionItems, createComponents and animateFadeOut.
 */
package ru.zalvero.ng.engine.component;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.zalvero.optimization.R;

import com.app.databinding.VotesResultSliderBinding;

import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.ng.engine.component.pager.ComponentPagerAdapter;
import ru.zalvero.ng.model.server.Poll;
import ru.zalvero.util.ViewHelper;

public class PollResultComponent extends DCCollectionComponent {

	public PollResultComponent(ComponentObject schema, BaseComponent owner) {
		super(schema, owner);
		// The title change is posted as soon as the component is constructed, before any view
		// exists.
		postEvent(EventFactory.changeTitleById(R.string.polls_result));
	}

	@Override
	public View createView(Context context, ViewGroup viewGroup) {
		VotesResultSliderBinding binding = VotesResultSliderBinding.inflate(LayoutInflater.from(context), viewGroup, false);
		View view = binding.getRoot();
		ViewHelper.showProgressWithColor(view, -1);

		ComponentPagerAdapter adapter = new ComponentPagerAdapter();
		String sectionType = data.getString("PARAM_SECTION_TYPE");
		int sectionId = data.getInt("PARAM_SECTION_ID");
		int pollId = this.data.getInt("pollId");

		// The adapter is attached empty before the request starts, so the handler only has to fill
		// it and notify.
		binding.sliderPager.setAdapter(adapter);

		ZalveroApiManager.getSectionPolls(sectionType, sectionId)
				.subscribe(new ApiSubscriber<>(
						PollResultHandler.create(this, pollId, adapter, binding),
						PollResultErrorHandler.getInstance(),
						PollResultCompletionHandler.create(this, view)
				));

		return view;
	}

	static void onFavoriteStateChanged(EntityObject item) {
		item.putParam("pollId", item.getId());
	}

	final void createComponents(List<EntityObject> items) {
		setEntities(items);
	}

	final List<EntityObject> toSectionItems(List<Poll> polls) {
		return IterableUtils.mapToList(polls, ServerModelConverter.getInstance());
	}

	/**
	 * Waits two seconds, then fades the slider container from fully opaque to transparent over
	 * another two seconds, and its alpha stays at 0 afterwards.
	 */
	void animateFadeOut(VotesResultSliderBinding binding) {
		long waitInterval = TimeUnit.SECONDS.toMillis(2);
		long fadeInterval = TimeUnit.SECONDS.toMillis(2);
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.sliderContainer, View.ALPHA, 1f, 0f);
		alphaAnim.setStartDelay(waitInterval);
		alphaAnim.setDuration(fadeInterval);
		alphaAnim.start();
	}
}
