/*
 * Adds key-value parameters to a stored object, wrapping each model parameter in a DCParamObject.
 * Writes go through putParam, which updates the entry with that key or appends a new one, and both
 * paths mark the object dirty. Typed getters read the entry found by key. On save the parameter
 * models are relinked before the base class writes the model.
 */
package ru.zalvero.database.`object`

import android.text.TextUtils
import java.util.Date
import ru.zalvero.database.model.ParamStore
import ru.zalvero.util.RealmUtils
import ru.zalvero.util.kotlin.PropertyDelegates

abstract class DCObjectWithParametersAndViewComponent<T : ParamStore>(model: T? = null) : DCObject<T>(model) {
    val params by PropertyDelegates.bindList(ParamStore::params, ::DCParamObject)

    fun addParams(params: Collection<DCParamObject>) {
        this.params.addAll(params)
        markDirty()
    }

    fun addParam(params: DCParamObject) {
        addParams(listOf(params))
    }

    fun putParam(key: String?, value: Any?) {
        // When no entry has the key, a fresh object comes back; it gets the key, with null turned
        // into an empty string, and is appended through addParams.
        val dcParamObject = getParamOrEmpty(key)
        if (TextUtils.equals(dcParamObject.key, key)) {
            dcParamObject.setValue(value)
            markDirty()
        } else {
            dcParamObject.key = key ?: ""
            dcParamObject.setValue(value)
            addParam(dcParamObject)
        }
    }

    /**
     * An entry stored with an empty key counts as absent here, though findParam can still return
     * it.
     */
    fun hasParam(key: String): Boolean = !TextUtils.isEmpty(getParamOrEmpty(key).key)

    @JvmOverloads
    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return if (hasParam(key)) getParamOrEmpty(key).bool
        else defValue
    }

    fun getInt(key: String): Int {
        // Without a default, a missing key yields the number of a fresh DCParamObject; toInt drops
        // the fraction, e.g. 2.9 gives 2.
        return getParamOrEmpty(key).number.toInt()
    }

    fun getInt(key: String, defValue: Int): Int {
        return findParam(key)?.number?.toInt() ?: defValue
    }

    fun getLong(key: String): Long {
        return getParamOrEmpty(key).number.toLong()
    }

    fun getDouble(key: String): Double {
        return getParamOrEmpty(key).number
    }

    fun getDouble(key: String, defValue: Double): Double {
        return findParam(key)?.number ?: defValue
    }

    fun getString(key: String): String {
        return getParamOrEmpty(key).string
    }

    fun getDate(key: String): Date {
        return getParamOrEmpty(key).date
    }

    fun getFlag(key: String): Boolean = getBoolean(key)

    /**
     * True when the key is present with a non-empty string value (a colour, an icon id...).
     */
    fun hasValue(key: String): Boolean = hasParam(key) && !TextUtils.isEmpty(getString(key))

    fun setParam(key: String?, value: Any?) = putParam(key, value)

    fun setInt(key: String?, value: Int) = putParam(key, value)

    fun findParam(key: String?): DCParamObject? {
        // If a key appears twice, the first match in list order wins.
        return params.find {
            it.key == key
        }
    }

    fun getParamOrEmpty(key: String?) = findParam(key) ?: DCParamObject()

    fun getValue(key: String?): Any? {
        return getParamOrEmpty(key).getValue()
    }

    override fun save() {
        if (!isSaving && hasModel()) {
            RealmUtils.runInTransaction {
                model?.let {
                    // Clears the model's param list and refills it from the wrappers, saving each
                    // param first; super.save then writes id and model.
                    saveAndLinkList(
                            it::params,
                            this::params,
                            { item -> it.addParam(item) }
                    )
                }
                super.save()
            }
        }
    }

    override fun prepareState() {
        // Checked before the base step so that an added or removed wrapper shows up as dirty.
        markDirtyIfSizeChanged(params, model?.params)
        super.prepareState()
    }
}
