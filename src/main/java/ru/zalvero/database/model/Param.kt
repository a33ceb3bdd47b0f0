/*
 * Param is a Realm record holding one keyed value in separate number, boolean, string, date and
 * time fields. valueType records which branch of setValue last wrote it. Values go in through
 * setValue and come out through typed accessors that alias the f-prefixed fields. Equality
 * compares generatedId, or the key together with the values, not identity.
 */
package ru.zalvero.database.model

import io.realm.RealmObject
import ru.zalvero.util.CommonUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

open class Param : RealmObject(), RealmItem {
    override var generatedId: Int = 0
    override var id: Int = 0
    private var guid: String? = null
    var key: String? = null
    var valueType: Int = 0
    var fNumber: Double = 0.0
    var fBool: Boolean = false
    var fString: String = ""
    var fDate: Date = Date(0)
    var fTime: Date = Date(0)
    var numberValue: Double
        get() = fNumber
        set(value) { fNumber = value }
    var boolValue: Boolean
        get() = fBool
        set(value) { fBool = value }
    var stringValue: String
        get() = fString
        set(value) { fString = value }
    var dateValue: Date
        get() = fDate
        set(value) { fDate = value }
    var timeValue: Date
        get() = fTime
        set(value) { fTime = value }

    fun getNumericValue(): Double = fNumber

    companion object ParamCompanion {
        @JvmField val COMPANION = this

        fun create(): Param = newEntity()
    }

    /**
     * Only String, Boolean and Number are handled; null or any other type leaves every field
     * unchanged. Fields the matching branch does not write keep their earlier values, so a number
     * stored after a string leaves stringValue as it was.
     */
    fun setValue(valueObj: Any?) {
        when (valueObj) {
            is String -> {
                valueType = 3
                stringValue = valueObj
            }
            is Boolean -> {
                valueType = 1
                boolValue = valueObj
            }
            is Number -> {
                valueType = 2
                numberValue = valueObj.toDouble()
                // toLong truncates: 2.9 is stored as numberValue 2.9 but checked as 2. Below the
                // threshold, dateValue and timeValue are not touched.
                val seconds = valueObj.toLong()
                if (seconds >= 1262304000) {// Число не меньше 1262304000 (2010 год в секундах Unix) считается датой
                    val millis = CommonUtils.secondsToMillis(seconds)
                    dateValue = Date(millis)
                    val date = Date(millis)
                    // Время суток переносим на дату 1 января 1970 года
                    val datePickedCal: Calendar = Calendar.getInstance(TimeZone.getDefault()).apply {
                        time = Date(0)
                    }
                    val timePickedCal: Calendar = Calendar.getInstance(TimeZone.getDefault()).apply {
                        time = date
                    }
                    // Only hour, minute and second are copied, so milliseconds stay at those of
                    // Date(0). Both calendars use the default time zone, so timeValue depends on
                    // the device zone.
                    datePickedCal.set(Calendar.HOUR_OF_DAY, timePickedCal.get(Calendar.HOUR_OF_DAY))
                    datePickedCal.set(Calendar.MINUTE, timePickedCal.get(Calendar.MINUTE))
                    datePickedCal.set(Calendar.SECOND, timePickedCal.get(Calendar.SECOND))
                    val timeField: Date = datePickedCal.time
                    timeValue = timeField
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        var result = false
        if (other === this) {
            result = true
        } else if (other is Param) {
            // A generatedId of 0 never counts as a match. Two such params are equal only if key,
            // boolValue, numberValue and stringValue all match; valueType, dateValue and timeValue
            // are ignored.
            val orderMatch = (generatedId != 0) && (generatedId == other.generatedId)
            val idMatch = key == other.key
            val valueMatch = boolValue == other.boolValue && numberValue == other.numberValue && stringValue == other.stringValue
            result = orderMatch || (idMatch && valueMatch)
        }
        return result
    }
}
