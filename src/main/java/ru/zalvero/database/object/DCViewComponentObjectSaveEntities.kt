/*
 * Binds to the ViewComponentModel given at construction and reads or replaces its entities
 * RealmList. Owner, name and signature are the values PropertyReference compares, alongside the
 * bound receiver, in equals and hashCode.
 */
package ru.zalvero.database.`object`

import io.realm.RealmList
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.ViewComponentModel

class DCViewComponentObjectSaveEntities : MutablePropertyReference0 {
    constructor(receiver: ViewComponentModel) : super(receiver)

    override fun get(): Any? {
        return (receiver as ViewComponentModel).entities
    }
    /**
     * At runtime the cast checks RealmList but not the TreeNode element type. A null value throws
     * before assignment.
     */
    override fun set(value: Any?) {
        (receiver as ViewComponentModel).entities = value as RealmList<ru.zalvero.database.model.TreeNode>
    }

    override fun getSignature(): String {
        return "getEntities()Lio/realm/RealmList;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ViewComponentModel::class.java)
    }

    override val name: String
        get() = "entities"
}
