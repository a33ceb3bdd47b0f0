/*
 * Realm-persisted tree node with children, groups, an attached data item, a parent link,
 * parameters and a type. A favorite is recorded both in PreferenceStore, keyed by type and id, and
 * as a "favorite" parameter. Equality matches on sort order or on id plus type. delete removes the
 * node together with its dependents inside one transaction.
 */
package ru.zalvero.database.model

import io.realm.RealmList
import io.realm.RealmObject
import ru.zalvero.ng.engine.manager.PreferenceStore
import ru.zalvero.util.RealmUtils as RealmUtil
import java.util.ArrayList

open class TreeNode : RealmObject(), TypedParamStore {

    override var id = 0
    override var component: ViewComponentModel? = null
    override var params: RealmList<Param> = RealmList()
    private var label: String? = null
    var dataItem: DataItem? = null
    var parentNode: TreeNode? = null
    override var type: String = ""
    var children: RealmList<TreeNode> = RealmList()
    var relationships: RealmList<Group> = RealmList()
    override var generatedId = 0

    override fun getSortOrder(): Int {
        return generatedId
    }

    override fun setSortOrder(sortOrder: Int) {
        this.generatedId = sortOrder
    }

    override fun setOwner(owner: ViewComponentModel?) {
        this.component = owner
    }

    /**
     * A null argument is never equal to the non-null type.
     */
    fun isType(type: String?): Boolean {
        return type == this.type
    }

    fun addChild(child: TreeNode) {
        children.add(child)
    }

    fun addRelationship(relationship: Group) {
        relationships.add(relationship)
    }

    /**
     * addGroup and addRelation both forward to addRelationship.
     */
    fun addGroup(relationship: Group) {
        addRelationship(relationship)
    }

    fun setParent(parent: TreeNode?) {
        parentNode = parent
    }

    fun setAction(action: DataItem?) {
        dataItem = action
    }

    /**
     * The uid is the sort order stored in generatedId.
     */
    fun getUid(): Int = generatedId

    fun markFavorite() {
        addToFavorites()
    }

    fun addRelation(relationship: Group) {
        addRelationship(relationship)
    }

    fun addToFavorites() {
        setFavorite(true)
    }

    /**
     * false removes the stored preference but still writes false into the param.
     */
    private fun setFavorite(value: Boolean) {
        val type = this.type
        if (value) {
            PreferenceStore.getInstance().putTypedPreference(type, id, "favorite", value)
        } else {
            PreferenceStore.getInstance().removeTypedPreference(type, id, "favorite")
        }
        setParamValue("favorite", value)
    }

    /**
     * Nodes are equal if they have the same non-zero sort order, or the same non-zero id and the same type.
     */
    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is TreeNode) return false
        val other = o as TreeNode
        // && binds tighter than ||, and 0 counts as unset. Sort orders 12 and 12 match whatever
        // the ids or types are. With sort order 0, the same id 7 and types "a" and "b", the nodes
        // are not equal.
        return other.getSortOrder() != 0 && other.getSortOrder() == this.getSortOrder() || other.id != 0 && other.id == this.id && isType(
            other.type
        )
    }

    override fun delete() {
        RealmUtil.runInTransaction {
            // The local copy gives a stable value for the null check.
            val dataItem = this.dataItem
            if (dataItem != null) {
                dataItem!!.delete()
            }
            // Copies are iterated because deleting items changes the lists
            for (child in ArrayList<TreeNode>(children)) {
                child.delete()
            }
            for (param in ArrayList<Param>(params)) {
                param.delete()
            }

            for (relationship in ArrayList<Group>(relationships)) {
                relationship.delete()
            }

            // The node is deleted last, because its data item, children, params and groups are
            // read from its fields first.
            super.delete()
        }
    }

    companion object {
        @JvmField val COMPANION = this

        fun createNode(): TreeNode = newEntity()

        fun create(): TreeNode {
            return createTreeNode()
        }
    }
}
