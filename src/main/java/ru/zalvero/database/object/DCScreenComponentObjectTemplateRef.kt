/*
 * Reads the template of any DCScreenComponentModel handed to get, through one shared singleton
 * reference. The receiver is cast on every call, so the object holds no state of its own.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DCScreenComponentModel

object DCScreenComponentObjectTemplateRef: MutablePropertyReference1(){
    override fun get(receiver: Any?): Any? {
        return (receiver as DCScreenComponentModel).template
    }

    // Read-only reference: no setter is provided.
    override fun set(receiver: Any?, value: Any?) {
        // Every call throws, although the type is KMutableProperty1. Writing template through this
        // reference therefore always fails, even with a valid value.
        throw AbstractMethodError()
    }

    override fun getSignature(): String {
        return "getTemplate()Lru/zalvero/database/model/DCTemplateModel;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DCScreenComponentModel::class.java)
    }

    override val name: String
        get() = "template"
}
