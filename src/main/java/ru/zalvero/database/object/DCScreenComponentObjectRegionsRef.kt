/*
 * Exposes the regions property of DCScreenComponentModel as a shared, unbound KMutableProperty1.
 * Each get call reads regions from the receiver it is given, cast to DCScreenComponentModel, so a
 * receiver of another type throws ClassCastException.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DCScreenComponentModel

object DCScreenComponentObjectRegionsRef: MutablePropertyReference1(){
    override fun get(receiver: Any?): Any? {
        return (receiver as DCScreenComponentModel).regions
    }

    // Read-only reference: no setter is provided.
    override fun set(receiver: Any?, value: Any?) {
        // AbstractMethodError is an Error, not an Exception, so a catch block for Exception lets
        // it through.
        throw AbstractMethodError()
    }

    override fun getSignature(): String {
        return "getRegions()Lio/realm/RealmList;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DCScreenComponentModel::class.java)
    }

    override val name: String
        get() = "regions"
}
