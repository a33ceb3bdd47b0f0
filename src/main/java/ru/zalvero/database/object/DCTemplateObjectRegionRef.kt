/*
 * Reads region from a DCTemplateModel receiver through a shared singleton. Its descriptor says the
 * getter returns DCRegionModel. Receivers of other types throw ClassCastException on get.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DCTemplateModel

object DCTemplateObjectRegionRef: MutablePropertyReference1(){
    override fun get(receiver: Any?): Any? {
        return (receiver as DCTemplateModel).region
    }

    // Read-only reference: no setter is provided.
    override fun set(receiver: Any?, value: Any?) {
        // Any write through this reference ends here with AbstractMethodError, an Error that catch
        // blocks for Exception miss.
        throw AbstractMethodError()
    }

    override fun getSignature(): String {
        return "getRegion()Lru/zalvero/database/model/DCRegionModel;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DCTemplateModel::class.java)
    }

    override val name: String
        get() = "region"
}
