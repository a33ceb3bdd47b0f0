/*
 * Builds one section of a grouped list. Given a section key, it collects, in source order, the
 * source items that the ComponentNamePredicate for that key accepts. A non-empty section appends
 * to target a divider, made by the owner from the key's plural title and the item count, followed
 * by those items. An empty section appends nothing. groupItems calls it once per key in title
 * order, so target ends up with the sections in that order.
 */
package ru.zalvero.ng.engine.component.list.event;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import com.annimon.stream.Collectors;

final class GroupConsumer implements com.annimon.stream.function.Consumer {

    private final Collection source;
    private final Collection target;
    private final Map titles;
    private final ListComponent owner;

    private GroupConsumer(ListComponent owner, Collection source, Collection target, Map titles) {
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.titles = titles;
    }

    public static com.annimon.stream.function.Consumer create(ListComponent owner, Collection source, Collection target, Map titles) {
        return new GroupConsumer(owner, source, target, titles);
    }

    @SuppressWarnings("unchecked")
    @Override public void accept(Object o) {
        String key = (String) o;
        List sectionItems =
                (List) com.annimon.stream.Stream.of(source)
                        .filter(ComponentNamePredicate.ofName(key))
                        .collect(Collectors.toList());
        if (!sectionItems.isEmpty()) {
            target.add(owner.createDivider((Integer) titles.get(key), sectionItems.size()));
            target.addAll(sectionItems);
        }
    }
}
