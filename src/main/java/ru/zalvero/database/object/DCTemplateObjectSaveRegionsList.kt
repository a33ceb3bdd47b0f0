/*
 * Gives bound read and write access to the regions list of one DCTemplateObject, fixed at
 * construction. The signature names java.util.List, matching that class's getter.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class DCTemplateObjectSaveRegionsList : MutablePropertyReference0 {
    constructor(receiver: DCTemplateObject) : super(receiver)

    override fun get(): Any? {
        return (receiver as DCTemplateObject).regions
    }
    /**
     * The cast checks only the List type. Elements are checked to be DCRegion only when they are
     * read.
     */
    override fun set(value: Any?) {
        (receiver as DCTemplateObject).regions = value as MutableList<DCRegion>
    }

    override fun getSignature(): String {
        return "getRegions()Ljava/util/List;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DCTemplateObject::class.java)
    }

    override val name: String
        get() = "regions"
}
