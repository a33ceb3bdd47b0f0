/*
 * Group is a Realm record holding a title and a list of tree nodes. relType is a read-only view of
 * title. create and createGroup both build it through newEntity.
 */
package ru.zalvero.database.model

import io.realm.RealmList
import io.realm.RealmObject

open class Group : RealmObject(), RealmItem {
    override var generatedId: Int = 0
    override var id: Int = 0
    private var guid: String? = null
    var title: String? = null
    val relType: String?
        get() = title
    var entities: RealmList<TreeNode> = RealmList()

    companion object GroupCompanion {
        @JvmField val COMPANION = this

        fun create(): Group = newEntity()
        fun createGroup(): Group = newEntity()
    }

    fun addEntity(entity: TreeNode) {
        entities.add(entity)
    }

    /**
     * Nodes are appended in the collection's order, with no check for nodes already present, so a
     * node can appear twice.
     */
    fun addEntities(newEntities: Collection<TreeNode>) {
        entities.addAll(newEntities)
    }
}
