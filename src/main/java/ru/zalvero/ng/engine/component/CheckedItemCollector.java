/*
 * A stream consumer that turns each checked CheckBox into its poll choice key and appends that key
 * to the caller's list. It finds the key by looking up the box's view id in the vote component's
 * choiceIds. The list is filled in place, so the keys keep the order in which the stream delivers
 * the boxes.
 */
package ru.zalvero.ng.engine.component;

import android.widget.CheckBox;

import com.annimon.stream.function.Consumer;

import java.util.List;

final class CheckedItemCollector implements Consumer {
	private final VoteComponent voteComponent;
	private final List selected;

	private CheckedItemCollector(VoteComponent voteComponent, List selected) {
		this.voteComponent = voteComponent;
		this.selected = selected;
	}

	public static Consumer create(VoteComponent voteComponent, List list) {
		return new CheckedItemCollector(voteComponent, list);
	}

	@Override
	public void accept(Object t) {
		String chosenId = this.voteComponent.viewHolder.choiceIds.get(((CheckBox) t).getId());
		selected.add(chosenId);
	}
}
