/*
 * Realm-persisted item that holds parameters, filters, an owning component, an info block and a
 * parent tree node. Its sort order lives in generatedId. Writing type goes through a Realm
 * transaction.
 */
package ru.zalvero.database.model

import io.realm.RealmList
import io.realm.RealmObject
import ru.zalvero.util.RealmUtils as RealmUtil

open class DataItem : RealmObject(), TypedParamStore {

    override var id = 0
    override var component: ViewComponentModel? = null
    override var params: RealmList<Param> = RealmList()
    private var label: String? = null
    var info: Block? = null
    var parent: TreeNode? = null
    /**
     * parentNode and infoData are aliases that read and write parent and info.
     */
    var parentNode: TreeNode?
        get() = parent
        set(value) { parent = value }
    var infoData: Block?
        get() = info
        set(value) { info = value }
    override var generatedId = 0
    var filters: RealmList<Filter> = RealmList()
    override var type: String = ""
        set(type) {
            // The backing field is assigned inside runInTransaction, because a managed Realm
            // object can only be changed within a write transaction.
            RealmUtil.runInTransaction { field = type }
        }

    /**
     * The sort order is kept in generatedId, so sorting and equality read this field.
     */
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
     * Writes the info block, while component is set only through setOwner.
     */
    fun setComponent(screenComponent: Block?) {
        info = screenComponent
    }

    fun addFilter(filter: Filter) {
        filters.add(filter)
    }

    companion object {
        @JvmField val COMPANION2 = this

        fun create(): DataItem {
            return createDataItem()
        }
    }
}
