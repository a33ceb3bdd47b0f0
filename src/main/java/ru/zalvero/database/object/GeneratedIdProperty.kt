/*
 * Read-only descriptor for generatedId on RealmItem. get returns the integer, and the descriptor
 * "()I" marks a getter that takes no arguments and returns int.
 */
package ru.zalvero.database.`object`

import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.RealmItem

object GeneratedIdProperty {
    fun get(o: RealmItem) : Int {
        return o.generatedId
    }

    fun getSignature() : String {
        return "getGeneratedId()I"
    }

    fun getOwner() : KDeclarationContainer {
        return RealmItem::class
    }

    fun getName() : String {
        return "generatedId"
    }
}
