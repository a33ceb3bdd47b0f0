/*
 * Reads the String name of any DCTemplateModel receiver through a shared, unbound reference whose
 * setter always throws.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DCTemplateModel

object DCTemplateObjectNameRef: MutablePropertyReference1(){
    override fun get(receiver: Any?): Any? {
        // The name read here belongs to the model, not to this reference's own name property,
        // whose value is the literal "name".
        return (receiver as DCTemplateModel).name
    }

    // Read-only reference: no setter is provided.
    override fun set(receiver: Any?, value: Any?) {
        throw AbstractMethodError()
    }

    override fun getSignature(): String {
        return "getName()Ljava/lang/String;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DCTemplateModel::class.java)
    }

    override val name: String
        get() = "name"
}
