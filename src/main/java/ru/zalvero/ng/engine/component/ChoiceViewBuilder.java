/*
 * A stream consumer that turns each poll choice into a radio button or a check box, using the
 * settings fixed for one buildChoices pass. For each choice it asks the holder for a button and
 * records the button's id against the choice key in choiceIds. It then adds the button to the
 * target layout, so at vote time a checked button's id leads back to its key.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.annimon.stream.function.Consumer;

import ru.zalvero.ng.model.server.Poll;

final class ChoiceViewBuilder implements Consumer {
	private final VoteComponent.VoteHolder holder;
	private final Context context;
	private final boolean single;
	private final LinearLayout.LayoutParams params;
	private final Resources resources;
	private final int padding;
	private final LinearLayout layout;

	private ChoiceViewBuilder(VoteComponent.VoteHolder holder, Context context, boolean single, LinearLayout.LayoutParams params, Resources resources, int padding, LinearLayout layout) {
		this.holder = holder;
		this.context = context;
		this.single = single;
		this.params = params;
		this.resources = resources;
		this.padding = padding;
		this.layout = layout;
	}

	public static Consumer create(VoteComponent.VoteHolder holder, Context context, boolean single, LinearLayout.LayoutParams params, Resources resources, int padding, LinearLayout layout) {
		return new ChoiceViewBuilder(holder, context, single, params, resources, padding, layout);
	}

	@Override
	public void accept(Object t) {
		CompoundButton button = this.holder.createChoiceButton(context, single, params, resources, ((Poll.PollChoice) t).choice, padding);
		this.holder.choiceIds.put(button.getId(), ((Poll.PollChoice) t).key);
		this.layout.addView(button);
		// Only check boxes are tracked in checkBoxes, because radio buttons are read back through
		// the radio group's checked id instead.
		if (!single) {
			this.holder.checkBoxes.add((AppCompatCheckBox) button);
		}
	}
}
