/*
 * Wraps a ScreenComponentModel as a template with a name, a parent region and a list of regions,
 * exposed as delegated properties and tracked by isDirty. save runs inside
 * RealmUtils.runInTransaction: it creates the model if none exists, then handles the regions, the
 * parent region and the name before the base save. prepareState compares in-memory state with the
 * model before the base step runs.
 */
package ru.zalvero.database.`object`

import ru.zalvero.database.model.ScreenComponentModel
import ru.zalvero.util.RealmUtils
import ru.zalvero.util.kotlin.PropertyDelegates

class TemplateObject private constructor(model: ScreenComponentModel?, name: String?) : DCObject<ScreenComponentModel>(model) {

    var name by PropertyDelegates.value(ScreenComponentModel::getName, "")
    var region by PropertyDelegates.mapped(ScreenComponentModel::getParentRegion, ::DCRegion, null)
    var regions by PropertyDelegates.mappedList(ScreenComponentModel::getRegionList, ::DCRegion)

    init {
        if (name != null)
            this.name = name
        // Cleared after the optional name assignment, so construction alone leaves the object not
        // dirty.
        isDirty = false
    }

    constructor(model: ScreenComponentModel? = null) : this(model, null)

    constructor() : this(null as ScreenComponentModel?)


    fun addRegions(regions: Collection<DCRegion>) {
            this.regions.addAll(regions)
            // Set explicitly because adding to the list is not routed through a property setter.
            isDirty = true
        }

    fun addRegion(region: DCRegion) {
        addRegions(listOf(region))
    }

    override fun save() {
        if (needsSave()) {
            RealmUtils.runInTransaction(Runnable {
                // Create the backing model on first save
                if (model == null)
                    model = ScreenComponentModel.create()

                model?.let { model ->
                    saveAndLinkList(
                            { model.getRegionList() },
                            { regions },
                            model::addRegion)

                    region?.save()

                    model.setName(name)
                }

                // Runs last and inside the same transaction as the model writes above.
                super.save()
            })
        }
    }

    override fun prepareState() {
        markDirtyIfSizeChanged(regions, model?.getRegionList())

        markDirtyIfRemoved(region, model?.getParentRegion())

        super.prepareState()
    }

    fun copy(): TemplateObject {
        return TemplateObject()
                .apply { isDirty = true }
                .let {
                    it.name = name
                    regions.map(DCRegion::copy).forEach(it::addRegion)

                    it
                }
    }

    companion object
}
