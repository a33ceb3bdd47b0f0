/*
 * Edits a Group as a relationship whose relType lives in the model's title and whose entities are
 * saved and linked by save in one transaction.
 */
package ru.zalvero.database.`object`

import ru.zalvero.database.model.Group
import ru.zalvero.util.RealmUtils
import ru.zalvero.util.kotlin.PropertyDelegates

class DCRelationshipObject(model: Group? = null) : DCObject<Group>(model) {

    var relType by PropertyDelegates.valueProperty(Group::title, "")
    var entities by PropertyDelegates.mappedProperty(Group::entities, ::EntityObject)


    fun addEntity(entity: EntityObject) {
        addEntities(listOf(entity))
    }

    fun addEntities(entities: List<EntityObject>) {
        this.entities.addAll(entities)
        markDirty()
    }

    override fun save() {
        if (needsSave())
            RealmUtils.runInTransaction {
                if (model == null) model = Group.create()
                model?.apply {
                    saveAndLinkList({ entities }, { this@DCRelationshipObject.entities }, this::addEntity)
                    title = relType
                }
                super.save()
            }
    }

    override fun prepareState() {
        // Comparing sizes catches entities added or dropped without markDirty: for example, 3
        // wrapped entities against 2 stored marks the object dirty.
        markDirtyIfSizeChanged(entities, model?.entities)
        super.prepareState()
    }

}
