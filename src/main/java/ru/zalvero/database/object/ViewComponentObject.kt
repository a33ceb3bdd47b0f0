package ru.zalvero.database.`object`

import ru.zalvero.database.model.DCViewComponentModel
import ru.zalvero.database.`object`.filter.DCFilterObject
import ru.zalvero.ng.navigation.FilterFactory
import ru.zalvero.util.RealmUtils
import ru.zalvero.util.kotlin.PropertyDelegates

class ViewComponentObject : ComponentObject<DCViewComponentModel> {
    private constructor(model: DCViewComponentModel?, entity: EntityObject?) : super(model, entity) {}
    constructor(model: DCViewComponentModel? = null) : this(model, null) {}
    constructor(entity: EntityObject?) : this(null, entity) {}
    constructor() : this(null as DCViewComponentModel?)

    var entities by PropertyDelegates.mappedProperty(
            { it: DCViewComponentModel -> it.entities }, ::EntityObject)
    var regions by PropertyDelegates.mappedProperty(
            { it: DCViewComponentModel -> it.regionList }, ::DCRegion)
    var filters by PropertyDelegates.mappedProperty(
            { it: DCViewComponentModel -> it.filterList }, FilterFactory::create)
    /**
     * Child components are themselves DCViewComponentObject instances.
     */
    var viewComponents by PropertyDelegates.mappedProperty(
            { it: DCViewComponentModel -> it.viewComponents }, ::DCViewComponentObject)

    var sort by PropertyDelegates.wrappedValueProperty(
            { it: DCViewComponentModel -> it.sort }, ::DCSortObject, null)
    var filter by PropertyDelegates.wrappedValueProperty(
            { it: DCViewComponentModel -> it.filter }, FilterFactory::create, null)
    var screenComponent by PropertyDelegates.wrappedValueProperty(
            { it: DCViewComponentModel -> it.screenComponent }, ::DCScreenComponentObject, null)

    fun addEntities(entities: Collection<EntityObject>) {
        // The list is changed in place, so the object is marked dirty explicitly.
        this.entities.addAll(entities)
        markDirty()
    }
    fun setEntities(entities: Collection<EntityObject>) {
        // toMutableList copies the collection, so later changes to the caller's collection do not
        // reach this object.
        this.entities = entities.toMutableList()
        markDirty()
    }

    fun addEntity(entity: EntityObject) {
        // Goes through addEntities so a single add is marked dirty the same way.
        addEntities(listOf(entity))
    }

    fun addFilters(filters: Collection<DCFilterObject>) {
        this.filters.addAll(filters)
        markDirty()
    }

    fun addFilter(filter: DCFilterObject) {
        addFilters(listOf(filter))
    }

    fun addViewComponents(viewComponentObjects: Collection<DCViewComponentObject>) {
        viewComponents.addAll(viewComponentObjects)
        markDirty()
    }

    override fun save() {
        // Nothing is written unless the object is marked for saving.
        if (needsSave()) {
            RealmUtils.runInTransaction(Runnable {
                // The model is created lazily here, inside the transaction, the first time an
                // unsaved object is stored.
                if (model == null)
                    model = DCViewComponentModel.create()
                // Inside run, unqualified names refer to the model; this object's values are qualified.
                model?.run {
                    saveAndLinkList({ entities }, { this@ViewComponentObject.entities }, this::addEntity)
                    saveAndLinkList({ regionList }, { this@ViewComponentObject.regions }, this::addRegion)
                    saveAndLinkList({ filterList }, { this@ViewComponentObject.filters }, this::addFilter)
                    saveAndLinkList({ viewComponents }, { this@ViewComponentObject.viewComponents }, this::addViewComponent)

                    saveAndLink(this@ViewComponentObject.sort, { this.sort = it })
                    saveAndLink(this@ViewComponentObject.filter, { this.filter = it })
                    saveAndLink(this@ViewComponentObject.screenComponent, { this.screenComponent = it })
                }
                // Called last and inside the same transaction, so the base state is saved only
                // after the lists and values have been linked to the model.
                super.save()
            })
        }
    }

    override fun prepareState() {
        // Compares each wrapped collection or value with what the model currently holds, before
        // the base preparation runs.
        markDirtyIfSizeChanged(entities, model?.entities)
        markDirtyIfSizeChanged(regions, model?.regionList)
        markDirtyIfSizeChanged(filters, model?.filterList)
        markDirtyIfSizeChanged(viewComponents, model?.viewComponents)
        markDirtyIfRemoved(sort, model?.sort)
        markDirtyIfRemoved(filter, model?.filter)
        markDirtyIfRemoved(screenComponent, model?.screenComponent)
        super.prepareState()
    }

    companion object
}
