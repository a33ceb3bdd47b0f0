/*
 * Reads and replaces a DCRelationship's entities as a List<Any>. set stores the given list typed
 * as MutableList<EntityObject> without checking its elements.
 */
package ru.zalvero.database.`object`

internal class RelationshipEntitiesListRef(private val receiver: DCRelationship) {

    fun get(): List<Any> = receiver.entities

    fun set(value: List<Any>) {
        receiver.entities = value as MutableList<EntityObject>
    }

}
