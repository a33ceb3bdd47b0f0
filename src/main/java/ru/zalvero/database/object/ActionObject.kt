package ru.zalvero.database.`object`

import ru.zalvero.database.model.DataItem
import ru.zalvero.database.`object`.filter.FilterObject
import ru.zalvero.ng.navigation.FilterFactory
import ru.zalvero.util.RealmUtils
import ru.zalvero.util.kotlin.PropertyDelegates

/**
 * What a tap runs: its type says how (open the screen component, web link, filter...), its params
 * and filters go with it.
 */
class ActionObject(model: DataItem? = null) : DCObjectWithType<DataItem>(model) {
    var component by PropertyDelegates.wrappedValueProperty(DataItem::info, ::DCScreenComponentObject, null)
    var entity by PropertyDelegates.wrappedValueProperty(DataItem::parent, ::EntityObject, null)
    var filters by PropertyDelegates.mappedProperty(DataItem::filters, FilterFactory::create)


    override fun save() {
        if (needsSave())
            RealmUtils.runInTransaction {
                if (model == null) model = DataItem.create()
                model?.apply {
                    saveAndLinkList({ filters }, { this@ActionObject.filters }, this::addFilter)
                    saveAndLink(this@ActionObject.component) { info = it }
                    saveAndLink(this@ActionObject.entity) { parent = it }
                }
                super.save()
            }
    }

    override fun prepareState() {
        markDirtyIfSizeChanged(filters, model?.filters)
        markDirtyIfRemoved(component, model?.info)
        markDirtyIfRemoved(entity, model?.parent)
        super.prepareState()
    }
}
