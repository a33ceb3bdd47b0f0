package ru.zalvero.database.`object`.filter

enum class FilterType(val strVal: String) {

  // Фильтр по связям.
  RELATIONSHIP("relationship"),

  // Фильтр на наличие поля.
  FIELD_EXISTENCE("field_existence"),

  // Фильтр по владельцу сущности.
  MINE("mine"),

  // Фильтр по дате.
  CURRENT_TIME("current_time"),

  // Фильтр по значению поля.
  FIELD("field"),

  // Полнотекстовый поиск
  CONTENT("content"),

  // Фильтр по приватности
  PRIVATE("private"),

  // Фильтр по ключу
  KEY("key");

  companion object {
    /**
     * Exact, case-sensitive match on strVal; an unknown string gives null. JvmStatic lets Java
     * call it on the class.
     */
    @JvmStatic
    infix fun find(strVal: String): FilterType? =
        values().find { it.strVal == strVal }

    @JvmStatic
    fun fromValue(strVal: String): FilterType? = find(strVal)
  }
}
