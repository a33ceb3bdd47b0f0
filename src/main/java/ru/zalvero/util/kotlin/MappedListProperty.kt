/*
 * Works like ListProperty, but the model holds a Realm ordered collection whose items are each
 * turned into a wrapper object by objectCreator when the cache is first filled. Assigning swaps in
 * a copy of the wrapper list and calls setCallback, which receives the list as passed in, not the
 * copy.
 */
package ru.zalvero.util.kotlin

import io.realm.OrderedRealmCollection
import kotlin.reflect.KCallable
import ru.zalvero.database.model.RealmItem
import ru.zalvero.database.`object`.DCObject

class MappedListProperty<in ModelType : RealmItem, ValueType, CurrentObjectModelType : RealmItem, ObjectType : DCObject<CurrentObjectModelType>>
(
	private val accessor : (model : CurrentObjectModelType) -> OrderedRealmCollection<ModelType>?,
	private val objectCreator : (model : ModelType) -> ValueType,
	private val setCallback : (object_ : DCObject<CurrentObjectModelType>?, value : List<ValueType>) -> Unit
) {
	private var initialized : Boolean = false
	private var cachedItems : MutableList<ValueType> = ArrayList<ValueType>()

	// Model items are wrapped by objectCreator and cached on first access
	operator fun getValue(thisRef: ObjectType?, property: KCallable<*>): MutableList<ValueType> {
		if( !initialized ) {
			// Marked before loading, so the collection is mapped at most once per delegate.
			initialized = true
			thisRef?.model?.let { model ->
				if( model.isValid() ) {
					accessor(model)?.let { realmList ->
						cachedItems.addAll( realmList.map(objectCreator) )
					}
				}
			}
		}
		return cachedItems
	}

	operator fun setValue(thisRef: ObjectType?, property: KCallable<*>, value : List<ValueType>) {
		cachedItems = ArrayList( value )
		initialized = true
		setCallback(thisRef, value )
	}
}
