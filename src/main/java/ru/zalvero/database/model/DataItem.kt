package ru.zalvero.database.model

import io.realm.RealmList
import io.realm.RealmObject
import ru.zalvero.util.RealmUtil

/**
 * params and type override members of TypedParamStore, so they follow that contract.
 */
open class DataItem : RealmObject(), TypedParamStore {

    private var id = 0
    private var owner: ViewComponentModel? = null
    override var params: RealmList<Param> = RealmList()
    private var label: String? = null
    var info: Block? = null
    var parent: TreeNode? = null
    private var position = 0
    var filters: RealmList<Filter> = RealmList()
    override var type: String = ""
        set(type) {
            // Only type is written inside a transaction here. The other setters assign the field
            // directly.
            RealmUtil.runInTransaction { field = type }
        }

    override fun getId(): Int {
        return id
    }

    override fun setId(id: Int) {
        this.id = id
    }

    /**
     * The sort order is kept in position, so sorting and equality read this field.
     */
    override fun getSortOrder(): Int {
        return position
    }

    override fun setSortOrder(sortOrder: Int) {
        this.position = sortOrder
    }

    override fun setOwner(owner: ViewComponentModel?) {
        this.owner = owner
    }

    fun addFilter(filter: Filter) {
        filters.add(filter)
    }

    companion object {
        fun create(): DataItem {
            return createDataItem()
        }
    }
}
