package ru.zalvero.database.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Open because Realm subclasses model classes; every list field starts empty, not null.
 */
open class ViewComponentModel : RealmObject(), DataItemHolder {
    override var id = 0
    override var type = ""
    override var params : RealmList<Param> = RealmList()


    private var description : String? = null
    override var generatedId = 0
    var screenComponent : Section? = null
    override var entity : TreeNode? = null
    var regions : RealmList<Location> = RealmList()
    override var action : DataItem? = null
    override var parentComponent : ViewComponentModel? = null
    var filters : RealmList<Filter> = RealmList()
    var viewComponents : RealmList<ViewComponentModel> = RealmList()
    var entities : RealmList<TreeNode> = RealmList()
    var filter  : Filter? = null
    var screenEntity : Block? = null

    /**
     * Appends without a duplicate check; the same filter added twice appears twice.
     */
    fun addFilter(filter: Filter) {
        filters.add(filter)
    }

    /**
     * Adds every element in the collection's iteration order; an empty collection leaves filters
     * unchanged.
     */
    fun addFilters(filters: Collection<Filter>) {
        this.filters.addAll(filters)
    }

    fun addEntity(entity: TreeNode) {
        entities.add(entity)
    }

    fun addEntities(externalEntities: Collection<TreeNode>) {
        entities.addAll(externalEntities)
    }

    fun addRegion(region: Location) {
        regions.add(region)
    }

    /**
     * Adds only to this list; the child's parentComponent is not set here.
     */
    fun addViewComponent(viewComponent: ViewComponentModel) {
        viewComponents.add(viewComponent)
    }

    /**
     * Appends in iteration order with no duplicate check, after any children already present.
     */
    fun addViewComponents(inViewComponents: Collection<ViewComponentModel>) {
        viewComponents.addAll(inViewComponents)
    }

    companion object Factory {
        @JvmField val factory = this

        fun create(): ViewComponentModel = newEntity()

        // Builds a new instance through the model factory extension.
        fun createView() : ViewComponentModel {
            return ViewComponentModel.create()
        }
    }
}
