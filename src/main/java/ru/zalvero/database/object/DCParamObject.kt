/*
 * Wraps a Realm Param record as one typed value stored under a key. setValue picks the type from
 * the argument's runtime class and marks the object dirty. save then copies every field back into
 * the Param inside a Realm transaction, creating the record first when none is attached.
 */
package ru.zalvero.database.`object`

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import ru.zalvero.database.model.Param
import ru.zalvero.util.CommonUtils
import ru.zalvero.util.RealmUtils
import ru.zalvero.util.kotlin.PropertyDelegates

class DCParamObject(model: Param? = null) : DCObject<Param>(model) {

    /**
     * SERIALIZABLE has no stored code: reading never yields it, getValue returns null for it and
     * save writes it as 3.
     */
    enum class FieldType {
        BOOLEAN, NUMBER, STRING, SERIALIZABLE
    }

    private val numberDelegate = PropertyDelegates.property(Param::fNumber, 0.0)

    var number: Double by numberDelegate

    private val boolDelegate = PropertyDelegates.property(Param::fBool, false)

    var bool: Boolean by boolDelegate

    private val stringDelegate = PropertyDelegates.property(Param::fString, "")

    var string: String by stringDelegate

    private val dateDelegate = PropertyDelegates.property(Param::fDate, Date(0))

    var date: Date by dateDelegate

    private val timeDelegate = PropertyDelegates.property(Param::fTime, Date(0))

    var time: Date by timeDelegate

    private val keyDelegate = PropertyDelegates.property(Param::key, "")

    var key: String by keyDelegate

    /**
     * Any stored code other than 1, 2 or 3 reads as NUMBER, so a record with code 7 reads as
     * NUMBER and is saved back as 2.
     */
    private val fieldTypeDelegate = PropertyDelegates.property({ model: Param ->
        when (model.valueType) {
            1 -> FieldType.BOOLEAN
            2 -> FieldType.NUMBER
            3 -> FieldType.STRING
            else -> FieldType.NUMBER
        }
    }, null)

    var fieldType: FieldType? by fieldTypeDelegate

    /**
     * Returns null when fieldType is null or SERIALIZABLE; date and time are never returned.
     */
    fun getValue(): Any? =
            fieldType?.let { type ->
                when (type) {
                    FieldType.BOOLEAN -> bool
                    FieldType.NUMBER -> number
                    FieldType.STRING -> string
                    else -> null
                }
            }

    /**
     * Arguments that are not a String, Boolean or Number, including null, change no field but
     * still mark the object dirty.
     */
    fun setValue(obj: Any?) {
        if (obj is String) {
            fieldType = FieldType.STRING
            string = obj
        }
        if (obj is String) {
            fieldType = FieldType.STRING
            string = obj
        } else if (obj is Boolean) {
            fieldType = FieldType.BOOLEAN
            bool = obj
        } else if (obj is Number) {
            fieldType = FieldType.NUMBER
            obj.toDouble().run {
                // Smaller numbers set only number and leave the earlier date and time in place.
                number = this
                // Numbers from 2010-01-01 UTC on are also taken as Unix timestamps in seconds
                if (this >= 1262304000) {
                    // toLong drops any fraction, so 1262304000.9 is converted as 1262304000
                    // seconds.
                    CommonUtils.secondsToMillis(toLong()).run {
                        date = Date(this)
                        val myOutputDate = Date(this)
                        val myDate = Calendar.getInstance(TimeZone.getDefault())
                        val myInputTime = Calendar.getInstance(TimeZone.getDefault())
                        // Keep only the time of day on the epoch date
                        myDate.time = Date(0)
                        myInputTime.time = myOutputDate
                        myDate.set(Calendar.HOUR_OF_DAY, myInputTime.get(Calendar.HOUR_OF_DAY))
                        myDate.set(Calendar.MINUTE, myInputTime.get(Calendar.MINUTE))
                        myDate.set(Calendar.SECOND, myInputTime.get(Calendar.SECOND))
                        time = myDate.time
                    }
                }
            }
        }
        markDirty()
    }

    override fun save() {
        if (needsSave()) {
            RealmUtils.runInTransaction(Runnable {
                // The model is created inside the same transaction, before the fields are copied.
                if (!hasModel()) {
                    model = Param.create()
                }
                model?.apply {
                    // The qualifier is needed because Param has its own key; without it the
                    // model's key would be assigned to itself.
                    key = this@DCParamObject.key
                    fString = string
                    fBool = bool
                    fDate = date
                    fTime = time
                    fNumber = number

                    // A null fieldType is stored as 3, so it reads back as STRING.
                    valueType = when (fieldType) {
                        FieldType.BOOLEAN -> 1
                        FieldType.NUMBER -> 2
                        FieldType.STRING -> 3
                        else -> 3
                    }
                    super.save()
                }
            })
        }
    }

    /**
     * date and time are not compared, so two params that differ only in them are equal.
     */
    override fun equals(other: Any?): Boolean =
            (other as? DCParamObject)?.let {
                key == it.key &&
                        fieldType == it.fieldType &&
                        bool == it.bool &&
                        number == it.number &&
                        string == it.string
            } ?: false

    companion object
}
