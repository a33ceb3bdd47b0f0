package ru.zalvero.database.model

/**
 * A model that a view component holds (entity, filter, child view); the parser links it back to
 * that component.
 */
interface ContainerChild {
    fun setContainer(container: ViewComponentModel?)
}
