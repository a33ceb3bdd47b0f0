/*
 * Reads screenComponentObject, a DCScreenComponentModel, from any ViewComponentModel receiver
 * through a shared, unbound reference. Its setter always throws. The receiver is cast on each
 * call, so the singleton holds no per-instance state.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.ViewComponentModel

object DCViewComponentObjectScreenComponentRef: MutablePropertyReference1(){
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewComponentModel).screenComponentObject
    }

    // Read-only reference: no setter is provided.
    override fun set(receiver: Any?, value: Any?) {
        // AbstractMethodError is an Error, so catch blocks for Exception let it propagate.
        throw AbstractMethodError()
    }

    override fun getSignature(): String {
        return "getScreenComponentObject()Lru/zalvero/database/model/DCScreenComponentModel;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ViewComponentModel::class.java)
    }

    override val name: String
        get() = "screenComponentObject"
}
