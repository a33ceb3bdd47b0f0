/*
 * Exposes the entities list of one DCViewComponentObject, set in the constructor, as a bound
 * mutable property. The descriptor names java.util.List rather than RealmList.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class DCViewComponentObjectSaveEntitiesList : MutablePropertyReference0 {
    constructor(receiver: DCViewComponentObject) : super(receiver)

    override fun get(): Any? {
        return (receiver as DCViewComponentObject).entities
    }

    /**
     * Only the List type is checked. Entries are checked to be EntityObject only when they are
     * later read.
     */
    override fun set(value: Any?) {
        (receiver as DCViewComponentObject).entities = value as MutableList<EntityObject>
    }

    override fun getSignature(): String {
        return "getEntities()Ljava/util/List;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DCViewComponentObject::class.java)
    }

    override val name: String
        get() = "entities"
}
