/*
 * Backs a DCObject list property with a mutable cache: the first read fills it from
 * accessor(model), later reads return the same list so in-place edits stay in memory, and
 * assigning stores a copy and passes the value to setCallback.
 */
package ru.zalvero.util.kotlin

import kotlin.reflect.KCallable
import ru.zalvero.database.model.RealmItem
import ru.zalvero.database.`object`.DCObject

class ListProperty<ValueType, CurrentObjectModelType : RealmItem, in ObjectType : DCObject<CurrentObjectModelType>>
(
	private val accessor : (model : CurrentObjectModelType) -> List<ValueType>?,
	private val setCallback : (object_ : DCObject<CurrentObjectModelType>?, value : List<ValueType>) -> Unit
) {
	private var initialized : Boolean = false
	private var cachedItems : MutableList<ValueType> = ArrayList<ValueType>()
	// Items are read from the model only once, on first access
	operator fun getValue( thisRef : ObjectType?, property : KCallable<*> ) : MutableList<ValueType>
	{
		if( !initialized ) {
			// Set first, so a null or invalid model leaves the list empty for good.
			initialized = true
			thisRef?.model?.let { model ->
				if( model.isValid() ) {
					accessor(model)?.let {
						cachedItems.addAll(it)
					}
				}
			}
		}
		return cachedItems
	}
	operator fun setValue( thisRef : ObjectType?, property : KCallable<*>, value : List<ValueType> ) {
		cachedItems = ArrayList( value )
		initialized = true
		setCallback(thisRef, value )
	}
}
