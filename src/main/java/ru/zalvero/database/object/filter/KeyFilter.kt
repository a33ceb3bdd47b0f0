/*
 * Narrows a collection of entities by one stored field, reading the field name, value type,
 * operator and comparison value from the filter's parameters. filterEntities turns the operator
 * into a single predicate, built by one of the private factory methods, and applies it to every
 * entity. Ordered and equality tests go through a three-way compare overload that returns a
 * negative, zero or positive result, so the six comparison operators differ only in the test
 * applied to that result.
 */
package ru.zalvero.database.`object`.filter

import ru.zalvero.database.`object`.EntityObject
import ru.zalvero.database.model.Filter
import kotlin.math.abs

class KeyFilter(
    filter: Filter? = null
) : FilterObject(filter, FilterType.KEY) {
    override fun filterEntities(entities: Collection<EntityObject>): List<EntityObject> {

        val key = getString("key")
        val valueType = getString("valueType")
        val operator = getString("operator")
        // The value is optional because the two key-presence operators never read it.
        val value = if (hasParam("value")) getValue("value") else null

        // "null" keeps entities lacking the key, and any other operator string not listed here
        // falls through to keeping entities that have the key.
        val predicate :(EntityObject) -> Boolean = when(operator) {
                ">" -> greaterPredicate(key,valueType,value)
                "<" -> lessPredicate(key,valueType,value)
                ">=" -> greaterOrEqualPredicate(key,valueType,value)
                "<=" -> lessOrEqualPredicate(key,valueType,value)
                "=" -> equalsPredicate(key,valueType,value)
                "!=" -> notEqualsPredicate(key,valueType,value)
                "null" -> missingKeyPredicate(key)
                else -> presentKeyPredicate(key)
            }

        return entities.filter(predicate)
    }

    private fun equalsPredicate(
        key: String,
        valueType: String,
        value: Any?
    ): (EntityObject) -> Boolean {
        // Only "string" and "boolean" pick typed reads; every other valueType reads the field as a
        // Double. The cast of value sits inside each lambda, so it runs once per entity and never
        // for an empty collection.
        return when (valueType) {
            "string" -> { entity -> compare(entity.getString(key), value as String) == 0 }
            "boolean" -> { entity -> compare(entity.getBoolean(key), value as Boolean) == 0 }
            else -> { entity -> compare(entity.getDouble(key), value as Double) == 0 }
        }
    }

    private fun notEqualsPredicate(
        key: String,
        valueType: String,
        value: Any?
    ): (EntityObject) -> Boolean {
        return when (valueType) {
            "string" -> { entity -> compare(entity.getString(key), value as String) != 0 }
            "boolean" -> { entity -> compare(entity.getBoolean(key), value as Boolean) != 0 }
            else -> { entity -> compare(entity.getDouble(key), value as Double) != 0 }
        }
    }

    private fun lessOrEqualPredicate(
        key: String,
        valueType: String,
        value: Any?
    ): (EntityObject) -> Boolean {
        return when (valueType) {
            "string" -> { entity -> compare(entity.getString(key), value as String) <= 0 }
            "boolean" -> { entity -> compare(entity.getBoolean(key), value as Boolean) <= 0 }
            else -> { entity -> compare(entity.getDouble(key), value as Double) <= 0 }
        }
    }

    private fun greaterOrEqualPredicate(
        key: String,
        valueType: String,
        value: Any?
    ): (EntityObject) -> Boolean {
        return when (valueType) {
            "string" -> { entity -> compare(entity.getString(key), value as String) >= 0 }
            "boolean" -> { entity -> compare(entity.getBoolean(key), value as Boolean) >= 0 }
            else -> { entity -> compare(entity.getDouble(key), value as Double) >= 0 }
        }
    }

    private fun lessPredicate(
        key: String,
        valueType: String,
        value: Any?
    ): (EntityObject) -> Boolean {
        return when (valueType) {
            "string" -> { entity -> compare(entity.getString(key), value as String) < 0 }
            "boolean" -> { entity -> compare(entity.getBoolean(key), value as Boolean) < 0 }
            else -> { entity -> compare(entity.getDouble(key), value as Double) < 0 }
        }
    }

    private fun greaterPredicate(
        key: String,
        valueType: String,
        value: Any?
    ): (EntityObject) -> Boolean {
        return when (valueType) {
            "string" -> { entity -> compare(entity.getString(key), value as String) > 0 }
            "boolean" -> { entity -> compare(entity.getBoolean(key), value as Boolean) > 0 }
            else -> { entity -> compare(entity.getDouble(key), value as Double) > 0 }
        }
    }

    private fun missingKeyPredicate(key: String): (EntityObject) -> Boolean {
        // Together with presentKeyPredicate this splits any collection into two disjoint parts.
        return { e -> !e.hasParam(key) }
    }

    private fun presentKeyPredicate(key: String): (EntityObject) -> Boolean {
        return { e -> e.hasParam(key) }
    }

    companion object

    /**
     * Kotlin string comparison is lexicographic and case-sensitive, so "Zeta" sorts before
     * "alpha".
     */
    private fun compare(value1: String, value2: String) = value1.compareTo(value2)

    // Sign of the difference: negative when value1 is smaller, positive when larger
    private fun compare(value1: Double, value2: Double): Int {
        val diff = value1 - value2
        // For 3.5 and 1.0 the difference 2.5 divided by 2.5 gives 1, and for 1.0 and 3.5 it gives
        // -1, so only the sign survives.
        return if (diff == 0.0) 0 else (diff / abs(diff)).toInt()
    }

    private fun compare(value1: Boolean, value2: Boolean): Int {
        // False orders before true: true against false yields 1. So ">" with a false value matches
        // only entities whose field is true.
        return if (value1 == value2) 0 else (if (value2) -1 else 1)
    }

}
