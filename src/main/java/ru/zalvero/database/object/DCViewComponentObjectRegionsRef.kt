/*
 * Reads regions from any ViewComponentModel receiver through one shared reference object. Owner,
 * name and getter descriptor identify the property to reflection.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.ViewComponentModel

object DCViewComponentObjectRegionsRef: MutablePropertyReference1(){
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewComponentModel).regions
    }

    // Read-only reference: no setter is provided.
    override fun set(receiver: Any?, value: Any?) {
        // Writes always fail here with AbstractMethodError, which catch blocks for Exception do
        // not catch.
        throw AbstractMethodError()
    }

    override fun getSignature(): String {
        return "getRegions()Lio/realm/RealmList;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ViewComponentModel::class.java)
    }

    override val name: String
        get() = "regions"
}
