/*
 * Adds a string type to a parameter-holding object and compares it with TextUtils.equals, which
 * accepts null. save copies the type into the model inside a transaction before the parent relinks
 * params and saves the model.
 */
package ru.zalvero.database.`object`

import android.text.TextUtils
import ru.zalvero.database.model.TypedParamStore
import ru.zalvero.util.RealmUtils
import ru.zalvero.util.kotlin.PropertyDelegates

abstract class DCObjectWithType<T : TypedParamStore>(model: T? = null) : DCObjectWithParametersAndViewComponent<T>(model) {
    var type by PropertyDelegates.bindValue(TypedParamStore::type, "")

    fun hasType(type: String): Boolean = TextUtils.equals(this.type, type)

    override fun save() {
        if (!isSaving && hasModel()) {
            RealmUtils.runInTransaction {
                model!!.type = type
                super.save()
            }
        }
    }
}
