/*
 * One shared, stateless consumer that hands each IntPair it receives to
 * GalleryComponent.unsubscribe, which makes it fit as a forEach action.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.IntPair;

final class CancelAction implements Consumer<IntPair> {

    private static final CancelAction INSTANCE = new CancelAction();
    private CancelAction() {
    }

    public static Consumer<IntPair> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(IntPair subscription) {
        GalleryComponent.unsubscribe(subscription);
    }
}
