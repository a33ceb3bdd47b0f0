/*
 * Every accepted element goes to the same ViewComponentModel kept by reference, in stream order;
 * an element that is not a RealmModel fails the cast with ClassCastException.
 */
package ru.zalvero.ng.functions;

import com.annimon.stream.function.Consumer;

import io.realm.RealmModel;
import ru.zalvero.database.model.ViewComponentModel;

/**
 * Hands each RealmModel to EntityParser.addRealmModel for the ViewComponentModel fixed at creation.
 */
final class RealmConsumer implements Consumer {
    private final ViewComponentModel target;

    private RealmConsumer(ViewComponentModel target) {
        this.target = target;
    }

    public static Consumer create(ViewComponentModel target) {
        return new RealmConsumer(target);
    }

    @Override
    public void accept(Object value) {
        EntityParser.addRealmModel(target, (RealmModel) value);
    }
}
