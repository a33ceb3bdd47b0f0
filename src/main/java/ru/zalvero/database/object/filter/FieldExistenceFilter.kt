/*
 * Keeps only entities that have the parameter named by this filter's "field" string.
 */
package ru.zalvero.database.`object`.filter

import ru.zalvero.database.model.Filter
import ru.zalvero.database.`object`.EntityObject

class FieldExistenceFilter(filter: Filter?) : FilterObject(filter,
    FilterType.FIELD_EXISTENCE) {
  /**
   * The no-argument form passes a null Filter to the primary constructor.
   */
  constructor() : this(null)

  override fun filterEntities(entities: Collection<EntityObject>): List<EntityObject> {
    val fieldName = getString("field")
    return entities.filter { it.hasParam(fieldName)}
  }
}
