/*
 * Consumer of an ItemFilterBinding that calls FilterBlockComponent.bindFilterItem with the
 * position fixed at creation, so one instance is built for each item index.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Consumer;
import com.app.databinding.ItemFilterBinding;

final class FilterBlockResultConsumer implements Consumer<ItemFilterBinding> {
    private final int position;

    private FilterBlockResultConsumer(int i) {
        this.position = i;
    }

    public static Consumer<ItemFilterBinding> create(int i) {
        return new FilterBlockResultConsumer(i);
    }

    @Override
    public void accept(ItemFilterBinding itemFilterBinding) {
        FilterBlockComponent.bindFilterItem(this.position, itemFilterBinding);
    }
}
