/*
 * Keeps the entities that have a dateStart or dateEnd param and whose time range touches an
 * hour-of-day window read from the filter's params. The bounds of the window are placed on the
 * date of epoch 0 in the default time zone, and entity dates are compared against those instants.
 */
package ru.zalvero.database.`object`.filter

import ru.zalvero.database.model.DCFilterModel
import ru.zalvero.database.`object`.EntityObject
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class CurrentTimeFilter : FilterObject
{

    constructor(filter: DCFilterModel? = null)
            :
            super(filter, FilterType.CURRENT_TIME)

    constructor() : this(null as DCFilterModel?)

    override fun filterEntities(entities: Collection<EntityObject>): List<EntityObject>
    {
        // Pin values, when set, take precedence over the configured hours
        var startTime = getInt("left_pin_value")
        var endTime = getInt("right_pin_value")

        // A pin of zero counts as unset, so a pin of hour 0 falls back to startTime.
        if (startTime == 0)
        {
            startTime = getInt("startTime")
        }

        if (endTime == 0)
        {
            endTime = getInt("endTime")
        }


        val currentTimeZone = TimeZone.getDefault()
        val startCalendar = Calendar.getInstance(currentTimeZone)
        val endCalendar = Calendar.getInstance(currentTimeZone)

        // Setting HOUR_OF_DAY on epoch 0 changes only the hour, so the local date and the minutes
        // of that instant stay as they were; startTime 9 gives 09:00 on that date.
        startCalendar.time = Date(0)
        endCalendar.time = Date(0)
        startCalendar.set(Calendar.HOUR_OF_DAY, startTime)
        endCalendar.set(Calendar.HOUR_OF_DAY, endTime)

        val startTimeInDate = startCalendar.time
        val endTimeInDate = endCalendar.time

        val entitiesFiltered = entities.filter {
            it.hasParam("dateStart") || it.hasParam("dateEnd")
        }

        // Keep entities that start inside, end inside or span the hour window
        val result = entitiesFiltered.filter {

            val eStartTime = it.getParamOrEmpty("dateStart").time
            val eEndTime = it.getParamOrEmpty("dateEnd").time

            // With a window of 9 to 17, an entity running from 8 to 10 fails cond1 but passes
            // cond2. An entity running from 8 to 18 passes only cond3.
            val cond1 = (eStartTime == startTimeInDate || eStartTime.after(startTimeInDate))
                    && eStartTime.before(endTimeInDate)
            val cond2 = eEndTime.after(startTimeInDate)
                    && eEndTime.before(endTimeInDate)
                    || eEndTime == endTimeInDate
            // Comparing milliseconds lets a range that exactly equals the window count as spanning
            // it.
            val cond3 = eStartTime.time <= startTimeInDate.time && eEndTime.time >= endTimeInDate.time

            return@filter cond1 || cond2 || cond3
        }

        return result

    }
}
