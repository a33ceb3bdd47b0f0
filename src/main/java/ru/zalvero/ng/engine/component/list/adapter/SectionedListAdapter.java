/*
 * Component list adapter that pairs each item with a lowercase search key, filters items by
 * substring on a background thread, and maps positions to alphabetical section titles. setItems
 * wraps every component in a SectionItem, then rebuildSections recomputes the position-to-section
 * index and gives the plain items to the base adapter. search runs filterSections on a new thread
 * and applies the result on the main thread, so the shown items change while the full sections
 * list stays intact. Only one search subscription is kept; starting another search or pausing
 * cancels it.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.annimon.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import ru.zalvero.api.ItemProvider;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.entity.BaseListItemComponent;
import ru.zalvero.ng.engine.component.list.event.ListComponent;

public class SectionedListAdapter extends ComponentListAdapter implements ItemProvider {

	/**
	 * Only the context is passed on; the ListComponent argument is not kept.
	 */
	public SectionedListAdapter(ListComponent component, Context context) {
		super(context);
	}

	// Text an entity is searched and sectioned by
	static String describe(EntityObject entity) {
		String name;
		// A "user" joins surName, name and patronymic with single spaces, so values "A", "B", "C"
		// give "A B C"; any other type gives an empty key, which no non-empty query matches.
		switch (entity.getType()) {
			case "user":
				name = entity.getString("surName") + " "
						+ entity.getString("name") + " "
						+ entity.getString("patronymic");
				break;
			case "exhibit":
				name = entity.getString("name");
				break;
			default:
				name = "";
		}
		return name;
	}

	private String searchQuery;
	/**
	 * The pending search, or null when there is none; unsubscribe cancels and clears it.
	 */
	private rx.Subscription subscription;
	/**
	 * Maps each position in the shown list to its section number; rebuildIndex rebuilds it whole.
	 */
	private SparseIntArray sectionIndexes = new SparseIntArray();
	/**
	 * Maps each section number to its title: the upper-cased first letter of the key, or empty for
	 * an empty key.
	 */
	private SparseArray<String> sectionTitles = new SparseArray<>();
	/**
	 * The full, unfiltered list built by setItems; searches read it but never change it.
	 */
	List<SectionItem> sections = new ArrayList<>();

	@Override
	public void setItems(List<BaseComponent> items) {
		// addSection appends, so clearing first makes setItems replace the list instead of adding
		// to it.
		sections.clear();
		com.annimon.stream.Stream.of(items)
				.map(EntityUnwrapper.instance())
				.forEach(SectionAddConsumer.of(this));
		// Shows the full list and rebuilds the index, which drops any active search filter.
		rebuildSections(sections);
	}

	static BaseListItemComponent toListItem(BaseComponent component) {
		return (BaseListItemComponent) component;
	}

	static void addSection(SectionedListAdapter adapter, BaseListItemComponent item) {
		String searchKey = describe(item.getEntity());
		// SectionItem is an inner class, so it is created against this adapter; its constructor
		// lowercases the key.
		adapter.sections.add(adapter.new SectionItem(searchKey, item));
	}

	public void setSearchQuery(String q) {
		searchQuery = q;
	}

	// Maps each position to a section titled by the first letter of its search key
	private void rebuildIndex(List<SectionItem> items) {
		sectionIndexes.clear();
		sectionTitles.clear();
		// Example: the keys "anna", "alex", "boris", "" give titles A, A, B and empty, so
		// sectionTitles becomes {0:A, 1:B, 2:""} and sectionIndexes becomes {0:0, 1:0, 2:1, 3:2}.
		String prev_title = "";
		for (int i = 0; i < items.size(); ++i) {
			String this_title = items.get(i).getSearchKey();
			// Empty keys need this guard because substring(0, 1) throws on an empty string;
			// toUpperCase uses the default locale.
			this_title = this_title.isEmpty() ? "" : this_title.substring(0, 1).toUpperCase();
			// A new section starts only when the title differs from the previous item's, so
			// unsorted keys A, B, A produce three sections.
			if (i == 0)
				sectionTitles.put(0, this_title);
			else if (!com.annimon.stream.Objects.equals(this_title, prev_title))
				sectionTitles.put(sectionTitles.size(), this_title);
			// Each position points at the most recently opened section.
			sectionIndexes.put(i, sectionTitles.size() - 1);
			prev_title = this_title;
		}
	}

	public void search(String q, ItemCountListener listener) {
		// Cancelling the earlier search first keeps a slower, older result from replacing a newer
		// one.
		unsubscribe();
		// Filtering runs on a new thread for each search, and the result is applied on the Android
		// main thread, where adapter state is changed.
		subscription = Observable.just(q)
				.subscribeOn(rx.schedulers.Schedulers.newThread())
				.map(SearchFilterFunction.of(this))
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(SearchResultConsumer.of(this, listener));
	}

	static void deliverResults(SectionedListAdapter adapter, ItemCountListener listener, List results) {
		adapter.applyResults(results, listener);
	}

	final List<SectionItem> filterSections(String query) {
		// TextUtils.isEmpty also covers null; in that case the sections list itself is returned,
		// not a copy.
		if (TextUtils.isEmpty(query))
			return sections;
		// Keys were lowercased in SectionItem, so the match ignores case: "AN" matches "anna" but
		// not "boris".
		String q = query.toLowerCase();
		// Collectors.toList builds a new list and keeps the original order.
		return (List<SectionItem>) com.annimon.stream.Stream.of(sections)
				.filter(SectionKeyPredicate.ofKey(q))
				.collect(Collectors.toList());
	}

	static boolean keyContains(String key, SectionItem item) {
		return item.getSearchKey().contains(key);
	}

	private void applyResults(List<SectionItem> q, ItemCountListener listener) {
		int oldCount = getItemCount();
		// If nothing is shown and nothing matched, the list is left alone and the listener is not
		// called; with 5 shown and 0 found, the list is emptied and the listener receives 0.
		if (oldCount > 0 || !q.isEmpty()) {
			rebuildSections(q);
			final int newCount = q.size();
			listener.onItemCountChanged(newCount);
		}
	}

	private void rebuildSections(List<SectionItem> q) {
		// The index must be built from the same list given to super.setItems so that positions
		// line up.
		rebuildIndex(q);
		super.setItems(
				(List) com.annimon.stream.Stream.of(q)
						.map(SectionEntityMapper.instance())
						.collect(Collectors.toList()));
	}

	@Override
	public int getIndexedInt(int position) {
		// SparseIntArray.get returns 0 for a position with no entry, so such positions map to
		// section 0.
		return sectionIndexes.get(position);
	}

	@Override
	public String getIndexedString(int position) {
		// Gives null when no sections exist, for example after an empty list.
		return sectionTitles.get(getIndexedInt(position));
	}

	@Override
	public void onPause() {
		// Cancels a pending search so its result is not applied after the pause.
		super.onPause();
		unsubscribe();
	}

	private void unsubscribe() {
		// The null check makes repeated calls harmless.
		if (subscription != null) {
			subscription.unsubscribe();
			subscription = null;
		}
	}

	/**
	 * Non-static, so each instance holds a reference to its adapter; it pairs a lowercase search
	 * key with its list item.
	 */
	class SectionItem {

		String searchKey;
		BaseListItemComponent entity;

		SectionItem(String title, BaseListItemComponent entity) {
			// Lowercasing once here means filterSections only has to lowercase the query; the
			// default locale is used.
			searchKey = title.toLowerCase();
			this.entity = entity;
		}

		String getSearchKey() {
			return searchKey;
		}

		BaseListItemComponent getEntity() {
			return entity;
		}
	}

	/**
	 * Called on the main thread with the new item count after a search result is applied.
	 */
	public interface ItemCountListener {
		void onItemCountChanged(int n);
	}
}
