/*
 * Reads the entities RealmList of any ViewComponentModel receiver through one shared, unbound
 * reference. Nothing is stored, because the receiver is supplied and cast on every get.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.ViewComponentModel

object DCViewComponentObjectEntitiesRef: MutablePropertyReference1(){
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewComponentModel).entities
    }

    // Read-only reference: no setter is provided.
    override fun set(receiver: Any?, value: Any?) {
        // AbstractMethodError is an Error, so catch blocks for Exception do not stop it.
        throw AbstractMethodError()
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
