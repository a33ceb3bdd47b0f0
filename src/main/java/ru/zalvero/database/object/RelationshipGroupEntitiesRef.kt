/*
 * Exposes a Group's entities as a RealmList<RealmModel> and stores a given list back as
 * RealmList<TreeNode>. Neither cast checks element types, because generics are erased at runtime.
 */
package ru.zalvero.database.`object`

import io.realm.RealmList
import io.realm.RealmModel
import ru.zalvero.database.model.Group

internal class RelationshipGroupEntitiesRef(private val receiver: Group) {

    fun get(): RealmList<RealmModel> = receiver.entities as RealmList<RealmModel>

    fun set(value: RealmList<RealmModel>) {
        receiver.entities = value as RealmList<ru.zalvero.database.model.TreeNode>
    }

}
