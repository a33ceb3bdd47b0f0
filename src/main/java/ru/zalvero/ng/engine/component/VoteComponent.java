/*
 * Shows one poll as a card of radio buttons or check boxes and sends the user's choices. On each
 * resume it cancels any earlier load and fetches the poll named by pollId in the component data.
 * bindPoll fills the card from the first poll in the reply and stores in singleChoice whether it
 * allows one choice or many, which submitVote and hasSelection read later. VoteHolder owns the
 * views and choiceIds, which maps each choice button's view id to its choice key, so a vote is
 * sent as the keys of the checked buttons.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.zalvero.optimization.R;

import retrofit2.Response;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.SnackbarHelper;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.server.Poll;
import ru.zalvero.ng.model.server.PollChoicesRequest;
import ru.zalvero.ng.model.server.PollsResponse;
import ru.zalvero.ng.model.view.ViewGroupHolder;
import ru.zalvero.util.DrawableUtils;
import ru.zalvero.util.ViewHelper;

public class VoteComponent extends EntityComponent {

	int pollId;
	VoteHolder viewHolder;
	/**
	 * Kept so that a new load, or onPause, can cancel the load still in flight.
	 */
	private rx.Subscription refreshSubscription;
	/**
	 * Set by bindPoll once a poll with choices arrives. Until then it is false, so hasSelection
	 * and submitVote look at check boxes.
	 */
	private boolean singleChoice;

	public VoteComponent(ComponentObject scheme, BaseComponent parent) {
		super(scheme, parent);
		this.pollId = this.data.getInt("pollId");
	}

	@Override
	public View createView(final Context context, ViewGroup viewGroup) {
		View view = LayoutInflater.from(context).inflate(R.layout.component_vote_entity, viewGroup, false);
		viewHolder = VoteHolder.from(view);
		viewHolder.refreshButton.setOnClickListener(RefreshClickListener.create(this));
		viewHolder.voteButton.setOnClickListener(VoteClickListener.create(this));
		return view;
	}

	void bindPoll(PollsResponse pollsResponse) {
		// Only the first poll of the reply is shown, and a null or empty reply changes nothing.
		if (pollsResponse == null || pollsResponse.polls.isEmpty()) {
			return;
		}

		Poll poll = pollsResponse.polls.get(0);
		viewHolder.titleView.setText(poll.question);
		boolean hasChoices = !poll.choices.isEmpty();
		// A poll without choices keeps the card's current content state and only gets its title.
		if (hasChoices) {
			// Passing true here makes setContentState show the choices and the vote button and
			// hide the empty message.
			setNoActiveVotes(true);
			singleChoice = !poll.multiple;
			viewHolder.buildChoices(poll.choices, singleChoice);
		}
		ViewHelper.hideProgress(viewHolder.container);
	}

	final void setNoActiveVotes(boolean noActiveVotes) {
		setEmptyMessage(noActiveVotes, R.string.section_has_no_active_votes);
	}

	/**
	 * hasChoices true shows the choices and the vote button. false hides them and shows messageId
	 * in the empty container.
	 */
	void setEmptyMessage(boolean hasChoices, int messageId) {
		viewHolder.setContentState(hasChoices, messageId);
	}

	private rx.Observable<Response<PollsResponse>> loadPoll() {
		// Results are moved to the main thread because every handler updates views.
		return ZalveroApiManager.getPoll(pollId).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
	}

	final void submitVote() {
		if (hasSelection()) {
			List<String> selected = new ArrayList<>();
			// Example: with choices keyed a, b and c and the second one checked,
			// getCheckedRadioButtonId gives 1 and choiceIds maps 1 to b.
			if (singleChoice) {
				int checkedId = viewHolder.radioGroup.getCheckedRadioButtonId();
				String chosenId = viewHolder.choiceIds.get(checkedId);
				selected.add(chosenId);
			} else {
				// Keeps the checked boxes in list order and adds each one's key to selected.
				com.annimon.stream.Stream.of(viewHolder.checkBoxes)
						.filter(CheckboxCheckedPredicate.getInstance())
						.forEach(CheckedItemCollector.create(this, selected));
			}
			// VoteResponseHandler records a success and leaves the screen, while VoteErrorHandler
			// updates the card and shows a message.
			ZalveroApiManager.sendVote(pollId, new PollChoicesRequest(selected)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new ApiSubscriber<>(VoteResponseHandler.create(this), VoteErrorHandler.create(this)));
		} else {
			SnackbarHelper.showInfo(R.string.vote_no_selected_choices);
		}
	}

	/**
	 * -1 is what the radio group returns when no button is checked. With check boxes, one ticked
	 * box is enough.
	 */
	private boolean hasSelection() {
		return singleChoice
				? viewHolder.radioGroup.getCheckedRadioButtonId() != -1
				: com.annimon.stream.Stream.of(viewHolder.checkBoxes).anyMatch(ChoiceCheckedPredicate.getInstance());
	}

	/**
	 * Cancels the previous load, shows a white progress overlay over the card, and starts a new
	 * load whose errors are shown as a snackbar. The caller decides whether to keep the returned
	 * subscription.
	 */
	final rx.Subscription refreshPoll() {
		if (refreshSubscription != null) {
			refreshSubscription.unsubscribe();
		}
		ViewHelper.showProgressWithColor(viewHolder.container, viewHolder.container.getResources().getColor(android.R.color.white));
		return loadPoll().subscribe(createPollObserver(true));
	}

	private ApiSubscriber<PollsResponse> createPollObserver(boolean manualRefresh) {
		return new ApiSubscriber<>(PollDataHandler.create(this), PollRefreshHandler.create(this, manualRefresh));
	}

	@Override
	public void onResume() {
		super.onResume();
		if (refreshSubscription != null) {
			refreshSubscription.unsubscribe();
		}
		refreshSubscription = refreshPoll();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (refreshSubscription != null) {
			refreshSubscription.unsubscribe();
		}
	}

	/**
	 * Holds the vote card's views plus the choice state that ChoiceViewBuilder,
	 * CheckedItemCollector and the component share.
	 */
	public static class VoteHolder extends ViewGroupHolder {

		LinearLayout emptyItemsContainer;
		AppCompatImageView refreshButton;
		TextView titleView;
		TextView messageView;
		LinearLayout itemsContainer;
		Button voteButton;
		GradientDrawable dividerDrawable;
		ColorStateList refreshTint;
		/**
		 * radioGroup and checkboxContainer start as empty views made in the constructor, so
		 * hasChoiceViews and removeView work before any poll is built. buildChoices later replaces
		 * whichever of the two it fills.
		 */
		RadioGroup radioGroup;
		LinearLayout checkboxContainer;
		List<CheckBox> checkBoxes = new ArrayList<>();
		/**
		 * Maps each choice button's view id to its choice key, and is cleared together with the
		 * buttons.
		 */
		SparseArray<String> choiceIds = new SparseArray<>();

		private VoteHolder(View view) {
			super(view);
			Context context = view.getContext();
			Resources resources = view.getResources();
			emptyItemsContainer = (LinearLayout) view.findViewById(R.id.component_vote_empty_items_container);
			refreshButton = (AppCompatImageView) view.findViewById(R.id.component_vote_refresh_button);
			titleView = (TextView) view.findViewById(R.id.component_vote_title);
			messageView = (TextView) view.findViewById(R.id.component_vote_message);
			itemsContainer = (LinearLayout) view.findViewById(R.id.component_vote_items_container);
			voteButton = (Button) view.findViewById(R.id.component_vote_vote_button);
			dividerDrawable = (GradientDrawable) resources.getDrawable(R.drawable.divider_horizontal);
			refreshTint = DrawableUtils.createColorStateListFromInts(
					resources.getColor(R.color.refresh_color), resources.getColor(R.color.refresh_darker_color));
			dividerDrawable.setColor(ThemeManager.getColor(ThemeManager.ColorType.SEPARATE_TABLE_COLOR));
			itemsContainer.setDividerDrawable(dividerDrawable);
			refreshButton.setSupportBackgroundTintList(refreshTint);
			voteButton.setVisibility(View.GONE);
			voteButton.setBackgroundColor(ThemeManager.getColor(ThemeManager.ColorType.ADDITIONAL_ELEMENTS_COLOR));
			radioGroup = new RadioGroup(context);
			checkboxContainer = new LinearLayout(context);
		}

		public static VoteHolder from(View itemView) {
			// Reuses a holder already stored as the view's tag, and otherwise builds one from the
			// view.
			VoteHolder holder = (VoteHolder) itemView.getTag();
			if (holder == null) {
				holder = new VoteHolder(itemView);
			}
			return holder;
		}

		/**
		 * Detaches the current choice layouts and forgets their keys and check boxes, so that
		 * button ids restart at 0.
		 */
		private void clearChoices() {
			itemsContainer.removeView(radioGroup);
			itemsContainer.removeView(checkboxContainer);
			if (radioGroup != null) {
				radioGroup.removeAllViews();
			}
			checkBoxes.clear();
			choiceIds.clear();
		}

		public void setContentState(boolean hasPollItems, int messageId) {
			emptyItemsContainer.setVisibility(hasPollItems ? View.GONE : View.VISIBLE);
			itemsContainer.setVisibility(hasPollItems ? View.VISIBLE : View.GONE);
			voteButton.setVisibility(hasPollItems ? View.VISIBLE : View.GONE);
			if (!hasPollItems) {
				messageView.setText(messageId);
			}
		}

		private boolean hasChoiceViews() {
			return checkboxContainer.getChildCount() != 0 || radioGroup.getChildCount() != 0;
		}

		private void buildChoices(List<Poll.PollChoice> choices, boolean singleVariant) {
			// Choices are built only once: if either layout already holds buttons, a later reload
			// keeps the existing buttons and their checked state.
			if (!hasChoiceViews()) {
				clearChoices();
				Context context = container.getContext();
				Resources resources = context.getResources();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout layout;
				if (singleVariant) {
					layout = new RadioGroup(context);
				} else {
					layout = new LinearLayout(context);
				}
				layout.setOrientation(LinearLayout.VERTICAL);
				int padding = resources.getDimensionPixelSize(R.dimen.general_margin);
				// Each choice becomes a button added to layout, with ids 0, 1, 2 in choice order,
				// because choiceIds was just cleared.
				com.annimon.stream.Stream.of(choices).forEach(ChoiceViewBuilder.create(this, context, singleVariant, params, resources, padding, layout));
				layout.setDividerDrawable(dividerDrawable);
				layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
				layout.setPadding(padding, padding, padding, padding);
				layout.setDividerPadding(resources.getDimensionPixelSize(R.dimen.dividers_width));
				// The new layout replaces the matching field, so hasSelection and submitVote read
				// the buttons just built.
				if (singleVariant) {
					radioGroup = (RadioGroup) layout;
				} else {
					checkboxContainer = layout;
				}
				itemsContainer.addView(layout);
			}
		}

		final CompoundButton createChoiceButton(Context context, boolean singleChoice, LinearLayout.LayoutParams params, Resources res, String textChoice, int padding) {
			CompoundButton choiceButton;
			if (singleChoice) {
				choiceButton = new AppCompatRadioButton(context);
				choiceButton.setButtonDrawable(R.drawable.radio_button);
			} else {
				choiceButton = new AppCompatCheckBox(context);
				choiceButton.setButtonDrawable(R.drawable.check_box_vote);
			}
			choiceButton.setText(textChoice);
			// the button id is the index of its choice key in choiceIds
			choiceButton.setId(choiceIds.size());
			choiceButton.setLayoutParams(params);
			choiceButton.setTextColor(res.getColor(R.color.primary_text_color));
			choiceButton.setPadding(padding, padding, padding, padding);
			return choiceButton;
		}
	}
}
