/*
 * A success callback for the results request. It converts the section's polls into entity objects,
 * keeps the ones PollListComponent filters as result polls, and passes each to
 * DatabaseObjectConsumer. It then installs them as the component's entities, loads the pager with
 * the component's PollComponent children and jumps to the opened poll. The slider overlay is
 * shown, and then faded out, only when there is more than one poll to swipe through.
 */
package ru.zalvero.ng.engine.component;

import java.util.List;

import com.app.databinding.VotesResultSliderBinding;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.engine.component.list.PollListComponent;
import ru.zalvero.ng.engine.component.pager.ComponentPagerAdapter;
import ru.zalvero.ng.model.server.PollsListResponse;
import ru.zalvero.util.CommonUtils;

final class PollResultHandler implements ApiSubscriber.ApiNextListener {
    private final PollResultComponent component;
    private final int pollId;
    private final ComponentPagerAdapter adapter;
    private final VotesResultSliderBinding binding;

    private PollResultHandler(PollResultComponent pollResultComponent, int pollId, ComponentPagerAdapter adapter, VotesResultSliderBinding binding) {
        this.component = pollResultComponent;
        this.pollId = pollId;
        this.adapter = adapter;
        this.binding = binding;
    }

    public static ApiSubscriber.ApiNextListener create(PollResultComponent pollResultComponent, int pollId, ComponentPagerAdapter adapter, VotesResultSliderBinding binding) {
        return new PollResultHandler(pollResultComponent, pollId, adapter, binding);
    }

    @Override
    public void onNext(Object response) {
        List<EntityObject> pollItemList = PollListComponent.filterResultPolls(this.component.toSectionItems(((PollsListResponse) response).polls));
        com.annimon.stream.Stream.of(pollItemList).forEach(DatabaseObjectConsumer.getInstance());
        // position of the opened poll, or the list size when it is absent
        int currentPollIndex = 0;
        // For ids 5, 9 and 12 with pollId 9, the loop stops at 1. Because size is checked first,
        // an empty list ends at 0 without calling get.
        while (currentPollIndex < pollItemList.size() && pollItemList.get(currentPollIndex).getId() != this.pollId) {
            currentPollIndex++;
        }

        // The adapter is filled from getComponents only after the new entities have been set, so
        // it reads the components for this response.
        this.component.createComponents(pollItemList);
        this.adapter.setComponents(CommonUtils.filterByClass(this.component.getComponents(), PollComponent.class));
        this.adapter.notifyDataSetChanged();

        // Passing false jumps straight to the page without a scroll animation.
        this.binding.sliderPager.setCurrentItem(currentPollIndex, false);
        this.binding.setSliderVisible(pollItemList.size() > 1);
        if (pollItemList.size() > 1) {
            this.component.animateFadeOut(this.binding);
        }
    }
}
