/*
 * Reads the regions RealmList of whichever DCTemplateModel is passed to get. One singleton covers
 * every instance, because the receiver is never stored.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DCTemplateModel

object DCTemplateObjectRegionsRef: MutablePropertyReference1(){
    override fun get(receiver: Any?): Any? {
        return (receiver as DCTemplateModel).regions
    }

    // Read-only reference: no setter is provided.
    override fun set(receiver: Any?, value: Any?) {
        // The type is mutable, yet every set call throws AbstractMethodError.
        throw AbstractMethodError()
    }

    override fun getSignature(): String {
        return "getRegions()Lio/realm/RealmList;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DCTemplateModel::class.java)
    }

    override val name: String
        get() = "regions"
}
