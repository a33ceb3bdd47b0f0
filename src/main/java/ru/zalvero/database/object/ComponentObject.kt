package ru.zalvero.database.`object`

import ru.zalvero.database.model.DataItemHolder
import ru.zalvero.util.RealmUtils
import ru.zalvero.util.kotlin.PropertyDelegates

/**
 * A screen or view component of the instance: its type and params, the entity it shows and the
 * action it runs.
 */
abstract class ComponentObject<T : DataItemHolder>(model: T? = null, entity: EntityObject? = null) : DCObjectWithType<T>(model) {
    var entity by PropertyDelegates.wrappedValueProperty({ it: T -> it.entity }, ::EntityObject, null)
    var action by PropertyDelegates.wrappedValueProperty({ it: T -> it.action }, ::ActionObject, null)


    init {
        if (entity != null) this.entity = entity
        if (entity != null) type = entity.type
    }

    override fun save() {
        if (!isSaving && hasModel()) {
            RealmUtils.runInTransaction {
                model?.let {
                    saveAndLink(entity) { value -> it.entity = value }
                    saveAndLink(action) { value -> it.action = value }
                }
                super.save()
            }
        }
    }

    override fun prepareState() {
        markDirtyIfRemoved(entity, model?.entity)
        markDirtyIfRemoved(action, model?.action)
        super.prepareState()
    }
}
