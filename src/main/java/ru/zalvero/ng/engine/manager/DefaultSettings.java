package ru.zalvero.ng.engine.manager;

import android.content.Context;

import io.realm.Realm;

import ru.zalvero.database.model.TreeNode;

/**
 * The local store's set-up at start, and the reset that the instance's data update type "default"
 * asks for: the stored data is dropped, so the instance that follows is stored afresh.
 */
public class DefaultSettings {

    public DefaultSettings(Context context) {
        Realm.init(context);
    }

    public static void reset() {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmRunnable.create(realm).run();
        realm.commitTransaction();
    }

    static void applyDefaults(Realm realm) {
        realm.deleteAll();
    }

    static void removeById(Realm realm, Integer id) {
        realm.where(TreeNode.class).equalTo("id", id).findAll().deleteAllFromRealm();
    }
}
