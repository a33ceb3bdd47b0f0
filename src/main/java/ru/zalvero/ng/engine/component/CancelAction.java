package ru.zalvero.ng.engine.component;

import com.a.a.a.c;
import com.a.a.d_2;

final class CancelAction implements c<d_2> {

    private static final CancelAction INSTANCE = new CancelAction();
    private CancelAction() {
    }

    public static c<d_2> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(d_2 subscription) {
        // Each subscription is handed to GalleryComponent.unsubscribe. The instance is shared and
        // stateless.
        GalleryComponent.unsubscribe(subscription);
    }
}
