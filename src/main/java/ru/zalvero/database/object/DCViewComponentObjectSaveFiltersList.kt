/*
 * Binds to one DCViewComponentObject and exposes its filters list for reading and replacement. The
 * list holds FilterObject from the filter subpackage, and the descriptor names java.util.List.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class DCViewComponentObjectSaveFiltersList : MutablePropertyReference0 {
    constructor(receiver: DCViewComponentObject) : super(receiver)

    override fun get(): Any? {
        return (receiver as DCViewComponentObject).filters
    }

    /**
     * The cast checks the List type only. A list with other element types passes here and fails
     * later on read.
     */
    override fun set(value: Any?) {
        (receiver as DCViewComponentObject).filters = value as MutableList<ru.zalvero.database.`object`.filter.FilterObject>
    }

    override fun getSignature(): String {
        return "getFilters()Ljava/util/List;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DCViewComponentObject::class.java)
    }

    override val name: String
        get() = "filters"
}
