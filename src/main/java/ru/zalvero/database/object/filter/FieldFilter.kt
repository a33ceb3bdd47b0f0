/*
 * Narrows entities to those having the "field" parameter, then, by the stored "value" parameter's
 * type, to exact boolean, number or string matches, or for dateStart and dateEnd to dates inside a
 * one-day window after the value. Steps chain lazily on a sequence, evaluated once by toList.
 */
package ru.zalvero.database.`object`.filter

import java.util.Calendar
import java.util.TimeZone
import ru.zalvero.database.model.Filter
import ru.zalvero.database.`object`.DCParamObject
import ru.zalvero.database.`object`.EntityObject

class FieldFilter(filter: Filter? = null) : FilterObject(filter, FilterType.FIELD) {

  override fun filterEntities(entities: Collection<EntityObject>): List<EntityObject> {

    val fieldName = getString("field")
    var result = entities.asSequence().filter {
      it.hasParam(fieldName)
    }

    val valueParam = getParamOrEmpty("value")

    // Any other value type leaves only the existence check in place.
    when (valueParam.fieldType) {
      DCParamObject.FieldType.BOOLEAN -> result = result.filter {
        it.getParamOrEmpty(fieldName).bool == valueParam.bool
      }
      DCParamObject.FieldType.NUMBER -> {
        // DATE FILTER
        if (fieldName == "dateStart" || fieldName == "dateEnd") {
          val dateStart = valueParam.date
          // Example: a value at 10:00 on the 5th gives a window up to 10:00 on the 6th, with both
          // ends exclusive.
          val dateEnd = Calendar.getInstance(TimeZone.getDefault())
          dateEnd.time = dateStart
          dateEnd.add(Calendar.DATE, 1)

          result = result.filter {
            it.getParamOrEmpty(fieldName)
                .date.after(dateStart)
          }
              .filter {
                it.getParamOrEmpty(fieldName)
                    .date.before(dateEnd.time)
              }
        }
        // NUMBER FILTER
        else {
          result = result.filter {
            it.getParamOrEmpty(fieldName).number == valueParam.number
          }
        }
      }
      DCParamObject.FieldType.STRING -> {
        result = result.filter {
          it.getParamOrEmpty(fieldName).string == valueParam.string
        }
      }
      else -> {
      }
    }

    return result.toList()
  }
}
