/*
 * Binds to a single DCScreenComponentModel and gives read and write access to its template. get
 * returns the current DCTemplateModel and set assigns a new one after a cast.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DCScreenComponentModel
import ru.zalvero.database.model.DCTemplateModel

class DCScreenComponentObjectSaveTemplate : MutablePropertyReference0 {
    constructor(receiver: DCScreenComponentModel) : super(receiver)

    override fun get(): Any? {
        return (receiver as DCScreenComponentModel).template
    }
    /**
     * A null value, or one that is not a DCTemplateModel, throws at the cast, so the model keeps
     * its old template.
     */
    override fun set(value: Any?) {
        (receiver as DCScreenComponentModel).template = value as DCTemplateModel
    }

    override fun getSignature(): String {
        return "getTemplate()Lru/zalvero/database/model/DCTemplateModel;"
    }

    /**
     * Two references are equal under PropertyReference only when owner, name, signature and bound
     * receiver all match.
     */
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DCScreenComponentModel::class.java)
    }

    override val name: String
        get() = "template"
}
