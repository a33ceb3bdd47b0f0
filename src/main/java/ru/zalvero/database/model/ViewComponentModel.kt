/*
 * Holds a persisted view component. It has a type, params, an entity, an action, a parent
 * component and a screen block, plus lists of regions, filters, child view components and
 * entities. The set* list methods replace a list's contents in place by clearing and then adding.
 * The add* methods append. setRequest and setLocation look like setters but only append, through
 * addEntity and addRegion. Aliases such as screenComponentObject, regionList and filterList read
 * the same backing fields.
 */
package ru.zalvero.database.model

import io.realm.RealmList
import io.realm.RealmObject

open class ViewComponentModel : RealmObject(), DataItemHolder {
    override var id = 0
    override var type = ""
    override var params : RealmList<Param> = RealmList()


    private var description : String? = null
    override var generatedId = 0
    var sort : Section? = null
    override var entity : TreeNode? = null
    var regions : RealmList<Location> = RealmList()
    override var action : DataItem? = null
    override var parentComponent : ViewComponentModel? = null
    var filters : RealmList<Filter> = RealmList()
    var viewComponents : RealmList<ViewComponentModel> = RealmList()
    var entities : RealmList<TreeNode> = RealmList()
    var filter  : Filter? = null
    var screenComponent : Block? = null
    override var component : ViewComponentModel? = null
    /**
     * Alias for screenComponent, so reading or writing either one touches the same stored field.
     */
    var screenComponentObject : Block?
        get() = screenComponent
        set(value) { screenComponent = value }

    val regionList : RealmList<Location>
        get() = regions
    val filterList : RealmList<Filter>
        get() = filters

    /**
     * Clears before adding, so the list ends up holding exactly the given items in order, and an
     * empty argument leaves it empty. The existing RealmList instance is kept rather than
     * replaced.
     */
    fun setEntities(entities: List<TreeNode>) {
        this.entities.clear()
        this.entities.addAll(entities)
    }

    fun setFilters(filters: List<Filter>) {
        this.filters.clear()
        this.filters.addAll(filters)
    }

    fun setViewComponents(viewComponents: List<ViewComponentModel>) {
        this.viewComponents.clear()
        this.viewComponents.addAll(viewComponents)
    }

    /**
     * The "request" entity names the remote source of the component's list; it is kept with the
     * entities, where the collection looks for it.
     */
    fun setRequest(request: TreeNode) {
        addEntity(request)
    }

    /**
     * Appends rather than replaces, so calling it twice leaves two regions in the list.
     */
    fun setLocation(region: Location) {
        addRegion(region)
    }

    fun addFilter(filter: Filter) {
        filters.add(filter)
    }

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

    fun addViewComponent(viewComponent: ViewComponentModel) {
        viewComponents.add(viewComponent)
    }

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
