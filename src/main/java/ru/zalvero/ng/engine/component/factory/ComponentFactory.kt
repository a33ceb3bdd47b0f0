/*
 * Decides which component class wraps a component object from the runtime type of its parent.
 * wrapComponent tests the parent against five types in order, and the first match wins. Subclasses
 * provide the list, group and screen builders, and can override the fallback and default builders.
 * Filter-list parents are handled here directly and get the subclass's groupTag.
 */
package ru.zalvero.ng.engine.component.factory

import ru.zalvero.database.`object`.ComponentObject
import ru.zalvero.ng.engine.component.BaseComponent
import ru.zalvero.ng.engine.component.collection.CollectionComponent
import ru.zalvero.ng.engine.component.gallery.slider.SliderCollectionComponent
import ru.zalvero.ng.engine.component.list.FilterListComponent
import ru.zalvero.ng.engine.component.list.entity.ListGroupFilterComponent
import ru.zalvero.ng.engine.component.list.entity.NonFilterableComponent
import ru.zalvero.ng.engine.component.list.event.ListComponent
import ru.zalvero.ng.engine.component.screen.callbacks.SectionedListScreen
import ru.zalvero.ng.engine.component.screen.callbacks.TemplateScreenComponent

abstract class ComponentFactory(protected val mComponentObject: ComponentObject<*>, private val parentComponent: BaseComponent?) {

    /**
     * This is used only for filter-list parents. It is empty unless a subclass overrides it.
     */
    protected open val groupTag: String
        get() = ""

    protected fun getComponentObject(): ComponentObject<*> = mComponentObject

    fun wrapComponent(): BaseComponent {
        when (parentComponent) {
            is FilterListComponent -> return if (mComponentObject.getBoolean("isGroup"))
                ListGroupFilterComponent(mComponentObject, parentComponent, groupTag)
            else
                NonFilterableComponent(mComponentObject, parentComponent, groupTag)
            is ListComponent -> return createListComponent(mComponentObject, parentComponent)
            is SliderCollectionComponent -> return createGroupComponent(mComponentObject, parentComponent)
            is TemplateScreenComponent -> return createScreenComponent(mComponentObject, parentComponent)
            is CollectionComponent -> return createFallback(mComponentObject, parentComponent)
            else -> return createDefault(mComponentObject, parentComponent)
        }
    }

    protected abstract fun createListComponent(componentObject: ComponentObject<*>, parent: BaseComponent?): BaseComponent

    protected abstract fun createGroupComponent(componentObject: ComponentObject<*>, parent: BaseComponent?): BaseComponent

    protected abstract fun createScreenComponent(componentObject: ComponentObject<*>, parent: BaseComponent?): BaseComponent

    /**
     * By default a collection parent is treated like a template screen.
     */
    protected open fun createFallback(componentObject: ComponentObject<*>, parent: BaseComponent?): BaseComponent {
        return createScreenComponent(componentObject, parent)
    }

    /**
     * Any unmatched or missing parent gets a sectioned list screen unless a subclass overrides
     * this.
     */
    protected open fun createDefault(componentObject: ComponentObject<*>, parent: BaseComponent?): BaseComponent {
        return SectionedListScreen(componentObject, parent)
    }
}
