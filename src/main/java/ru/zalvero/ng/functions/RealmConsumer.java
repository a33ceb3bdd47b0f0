package ru.zalvero.ng.functions;

import com.a.a.a.c;

import io.realm.ai;
import ru.zalvero.database.model.ViewComponentModel;

/**
 * Hands each ai to EntityParser.addRealmModel for the ViewComponentModel fixed at creation.
 */
final class RealmConsumer implements c {
    private final ViewComponentModel target;

    private RealmConsumer(ViewComponentModel target) {
        this.target = target;
    }

    public static c create(ViewComponentModel target) {
        return new RealmConsumer(target);
    }

    @Override
    public void accept(Object value) {
        EntityParser.addRealmModel(target, (ai) value);
    }
}
