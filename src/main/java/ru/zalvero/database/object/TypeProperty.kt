/*
 * Read-only descriptor for type on TypedParamStore. get returns the store's type string, and the
 * descriptor marks a getter that returns java.lang.String.
 */
package ru.zalvero.database.`object`

import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.TypedParamStore

object TypeProperty {
    fun get(o: TypedParamStore) : String? {
        return o.type
    }

    fun getSignature() : String {
        return "getType()Ljava/lang/String;"
    }

    fun getOwner() : KDeclarationContainer {
        return TypedParamStore::class
    }

    fun getName() : String {
        return "type"
    }
}
