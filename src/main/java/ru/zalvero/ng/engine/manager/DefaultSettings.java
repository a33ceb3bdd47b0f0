package ru.zalvero.ng.engine.manager;

import android.content.Context;

import io.realm.Realm;

import java.util.List;

import ru.zalvero.database.model.TreeNode;

/**
 * The local store's set-up at start, and the reset that the instance's data update type "default"
 * asks for: the stored data is dropped, so the instance that follows is stored afresh. The user's
 * own notes stay; the parse that follows links them to their entities again (favourites are kept
 * apart, in PreferenceStore).
 */
public class DefaultSettings {

    public DefaultSettings(Context context) {
        Realm.init(context);
    }

    public static void reset() {
        final Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            RealmRunnable.create(realm).run();
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }

    static void applyDefaults(Realm realm) {
        final List<TreeNode> notes = realm.copyFromRealm(realm.where(TreeNode.class).equalTo("type", "note").findAll());
        realm.deleteAll();
        for (TreeNode note : notes) {
            note.getRelationships().clear();
            realm.copyToRealm(note);
        }
    }

    static void removeById(Realm realm, Integer id) {
        realm.where(TreeNode.class).equalTo("id", id).findAll().deleteAllFromRealm();
    }
}
