/*
 * Descriptor bound to one DCObjectWithParameters that can only read its params list of
 * DCParamObject. Unlike SaveParamsProperty, it has no set method.
 */
package ru.zalvero.database.`object`

import kotlin.reflect.KDeclarationContainer

class SaveParams2Property(private val receiver: DCObjectWithParameters) {
    fun get() : List<DCParamObject>? {
        return receiver.params
    }

    fun getSignature() : String {
        return "getParams()Ljava/util/List;"
    }

    fun getOwner() : KDeclarationContainer {
        return DCObjectWithParameters::class
    }

    fun getName() : String {
        return "params"
    }
}
