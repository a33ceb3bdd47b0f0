/*
 * Wraps a DCEntityModel, which may be absent, and exposes its relationships, parent, action and
 * children as wrapper objects through property delegates. Relationship queries look only at the
 * other entities in each relationship, and they identify this entity by generatedId. Changes mark
 * the object dirty. save() then runs inside RealmUtils.runInTransaction: it creates a model if
 * there is none, and saves and links the nested objects before calling super.save(). Favorite
 * changes write to PreferenceStore and to the object's params and then save. setFavorite also
 * shows a snackbar for events.
 */
package ru.zalvero.database.`object`

import android.util.Log
import org.zalvero.optimization.R
import ru.zalvero.ZalveroApplication
import ru.zalvero.database.model.DCEntityModel
import ru.zalvero.database.model.DCRelationshipModel
import ru.zalvero.ng.engine.manager.NoteDataManager
import ru.zalvero.ng.engine.manager.PreferenceStore
import ru.zalvero.ng.engine.manager.SnackbarHelper
import ru.zalvero.ng.navigation.ScreenActions
import ru.zalvero.util.RealmUtils
import ru.zalvero.util.kotlin.PropertyDelegates

class EntityObject : DCObjectWithType<DCEntityModel> {

    /**
     * Wraps each model relationship as a DCRelationshipObject; prepareState compares this list's
     * size with the model's list to decide whether a save is needed.
     */
    var relationships by PropertyDelegates.mappedProperty(
        DCEntityModel::relationships,
        ::DCRelationshipObject,
    )

    /**
     * Wraps the model's parentNode as an EntityObject, with null as the default.
     */
    var parent by PropertyDelegates.wrappedValueProperty(
        DCEntityModel::parentNode,
        ::EntityObject,
        null,
    )

    var action by PropertyDelegates.wrappedValueProperty(
        DCEntityModel::dataItem,
        ::DCActionObject,
        null,
    )

    var children by PropertyDelegates.mappedProperty(
        DCEntityModel::children,
        ::EntityObject,
    )

    constructor(entityModel: DCEntityModel? = null) : super(entityModel)

    constructor() : this(null as DCEntityModel?)

    fun containsType(type: String): Boolean {
        // Matches only related entities, never this one, so an entity does not count as containing
        // its own type.
        return anyRelationshipMatches { it.hasType(type) }
    }

    fun containsTypeAndId(type: String, id: Int): Boolean {
        return containsTypeAndIds(type, listOf(id))
    }

    fun containsTypeAndIds(type: String, ids: Collection<Int?>): Boolean {
        // Example: containsTypeAndIds("event", listOf(3, 5)) is true when some related entity has
        // type "event" and id 3 or 5.
        return anyRelationshipMatches { it.hasType(type) && ids.contains(it.id) }
    }

    /**
     * Returns on the first match; an entity whose generatedId equals this one's counts as this
     * entity and is never passed to the predicate.
     */
    private fun anyRelationshipMatches(predicate: (EntityObject) -> Boolean): Boolean {
        for (relationship in relationships)
            // only the other side of each relationship is checked
            for (entity in relationship.entities.asSequence().filterNot { it.generatedId == generatedId })
                if (predicate(entity))
                    return true
        return false
    }

    fun addRelationships(relationships: Collection<DCRelationshipObject>) {
        Log.i(TAG, "addRelationships")
        this.relationships.addAll(relationships)
        markDirty()
    }

    fun addRelationship(relationship: DCRelationshipObject) {
        addRelationships(listOf(relationship))
    }

    /**
     * Flattens the entities of all relationships and keeps those of the given type other than this
     * one; an entity linked through two relationships appears twice.
     */
    fun getOtherEntitiesOfType(type: String) = relationships
        .asSequence()
        .filterNot { it.entities.isEmpty() }
        .flatMap { it.entities.asSequence() }
        .filter { it.hasType(type) }
        .filter { it.generatedId != generatedId }
        .toList()

    /**
     * Keys the groups by relType; relationships with no matching entity add no key.
     */
    fun groupByRelationship(type: String): Map<String, List<EntityObject>> {
        val grouped = HashMap<String, List<EntityObject>>()
        for (r in relationships) {
            val key = r.relType
            val group = r.entities
                .filter { it.hasType(type) }
                .filter { it.generatedId != generatedId }
            if (group.isNotEmpty())
                // When two relationships share the same relType, their groups are merged.
                grouped[key] = grouped[key].orEmpty() + group
        }
        return grouped
    }

    /**
     * Returns the first related "note" in relationship order, or null when there is none.
     */
    fun getNote(): EntityObject? = getOtherEntitiesOfType("note")
        .firstOrNull()

    fun addToFavorites() = updateFavorite(true)
    fun removeFromFavorites() = updateFavorite(false)

    fun isFavorite() = getFlag("favorite")

    /**
     * Unfavoriting only clears the flag. Favoriting an "event" also checks it with
     * NoteDataManager.isNoteValid. If the check returns false, the snackbar gets event_is_liked,
     * the additional color and an icon. If it returns true, it gets
     * time_is_occupied_by_other_event, the warning color and an action that opens the favorites
     * list for events.
     */
    fun setFavorite(favorite: Boolean) {
        if (!favorite) {
            removeFromFavorites()
            return
        }

        addToFavorites()

        if (hasType("event")) {
            val isFavoriteValid = NoteDataManager.isNoteValid(this)

            val snackbarText = if (!isFavoriteValid) {
                R.string.event_is_liked
            } else {
                R.string.time_is_occupied_by_other_event
            }

            val colorAstral = if (!isFavoriteValid) {
                SnackbarHelper.additionalColorSupplier.call()
            } else {
                SnackbarHelper.warningColor
            }

            val snackbarHelper = SnackbarHelper.SnackbarBuilder()
                .setTextResource(snackbarText)
                .setBackgroundColor(colorAstral)

            if (!isFavoriteValid) {
                snackbarHelper.setIconRes(R.drawable.my_list_menu)
            } else {
                snackbarHelper.setAction(
                    ScreenActions.myContentDateScreen(
                        "list",
                        ZalveroApplication.getInstance().getString(R.string.menu_title_favorites),
                        "event",
                    )
                )
            }

            snackbarHelper.show()
        }
    }

    /**
     * The preference is keyed by type, id and "favorite". putParam stores the same value on the
     * object, and markDirty makes sure save() does not return early.
     */
    private fun updateFavorite(favorite: Boolean) {
        val store = PreferenceStore.getInstance()
        if (favorite) {
            store.putTypedPreference(type, id, "favorite", true)
        } else {
            store.removeTypedPreference(type, id, "favorite")
        }
        putParam("favorite", favorite)
        markDirty()
        save()
    }

    /**
     * Two objects are equal when they share a nonzero generatedId, or a nonzero id together with a
     * matching type. Example: both generatedIds 0, both ids 7, same type gives true; ids 0 gives
     * false.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            other === this -> true
            other is EntityObject -> {
                // ID can be not set, we need to rely on generated ID
                (generatedId != 0 && generatedId == other.generatedId)
                    // IDs are only compared within the same type
                    || (id != 0 && id == other.id && hasType(other.type))
            }
            else -> false
        }
    }

    /**
     * Does nothing when no model is attached.
     */
    fun delete() {
        if (model != null) model!!.delete()
    }

    /**
     * Children and relationships are saved and linked before action and parent, and super.save()
     * runs last inside the same transaction.
     */
    override fun save() {
        if (!needsSave()) return

        RealmUtils.runInTransaction {
            Log.i(TAG, "start save")
            if (!hasModel()) model = DCEntityModel.createNode()

            val entityModel = model
            if (entityModel != null) {
                saveAndLinkList(
                    entityModel::children,
                    this::children,
                    entityModel::addChild,
                )

                saveAndLinkList(
                    entityModel::relationships,
                    this::relationships,
                    entityModel::addRelation
                )

                saveAndLink(action) { entityModel.dataItem = it }
                saveAndLink(parent) { entityModel.parentNode = it }
            }

            super.save()
            Log.i(TAG, "finish save")
        }
    }

    /**
     * Example: three wrapped children against two model children marks the object dirty; action
     * and parent are checked for removal against the model fields.
     */
    override fun prepareState() {
        markDirtyIfSizeChanged(children, model?.children)
        markDirtyIfSizeChanged(relationships, model?.relationships)
        markDirtyIfRemoved(action, model?.dataItem)
        markDirtyIfRemoved(parent, model?.parentNode)
        super.prepareState()
    }

    /**
     * When this entity has a model, the shared group is created in a transaction and added to both
     * models, so relatedEntity must have a model as well. Both wrappers then get the same
     * DCRelationshipObject.
     */
    fun linkEntity(relatedEntity: EntityObject) {
        val relationship = DCRelationshipObject()
        if (hasModel()) {
            RealmUtils.runInTransaction {
                val group = DCRelationshipModel.createGroup()
                model!!.addRelation(group)
                relatedEntity.model!!.addRelation(group)
                group.addEntity(model!!)
                group.addEntity(relatedEntity.model!!)
                group.save()
                relationship.model = group
            }
        }
        relationship.addEntity(this)
        relationship.addEntity(relatedEntity)
        relatedEntity.addRelationship(relationship)
        addRelationship(relationship)
        markDirty()
    }

    /**
     * Deletes the first model relationship that contains the related model, and removes only the
     * first matching wrapper relationship from this side; relatedEntity's own list is not changed
     * here.
     */
    fun unlinkEntity(relatedEntity: EntityObject) {
        if (hasModel()) {
            val relationship = model!!.relationships.firstOrNull { it.entities.contains(relatedEntity.model) }
            relationship?.delete()
        }
        val relationshipToRemove = relationships.filter { it.entities.contains(relatedEntity) }.firstOrNull()
        if (relationshipToRemove != null) relationships.remove(relationshipToRemove)
        markDirty()
    }

    companion object {
        private val TAG: String = EntityObject::class.java.simpleName

        @JvmStatic
        fun fromModels(models: List<DCEntityModel>) = models.map {
            EntityObject(it)
        }
    }

}
