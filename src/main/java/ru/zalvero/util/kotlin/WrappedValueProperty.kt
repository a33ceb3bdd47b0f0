/*
 * Delegates a single object property: the first read maps the model value through objectCreator
 * and caches the wrapper, falling back to defaultValue when the model is missing, invalid or gives
 * null. Assignment replaces the cache and calls setCallback.
 */
package ru.zalvero.util.kotlin

import kotlin.reflect.KCallable
import ru.zalvero.database.model.RealmItem
import ru.zalvero.database.`object`.DCObject

class WrappedValueProperty< ModelType : RealmItem, ValueType, WrappedValueType >
(
	private val accessor : (model : ModelType) -> ValueType?,
	private val objectCreator : (model : ValueType) -> WrappedValueType,
	@Suppress("UNUSED_PARAMETER") private val defaultValue : WrappedValueType,
	private val setCallback : (object_ : DCObject<ModelType>?, value : WrappedValueType) -> Unit
)
{
	private var data : WrappedValueType? = null
	// A null cache means the value has not been read from the model yet
	operator fun getValue(thisRef: DCObject<ModelType>?, property: KCallable<*>): WrappedValueType
	{
		if( data == null ) {
			// Cached even when thisRef or its model is null, so a model attached later is reread
			// only if defaultValue is null.
			data = defaultValue
			thisRef?.model?.let { model ->
				data = if( model.isValid() ) {
					accessor( model )?.let( objectCreator ) ?: defaultValue
				} else
					defaultValue
			}
		}

		return data ?: defaultValue
	}
	operator fun setValue(thisRef : DCObject<ModelType>?, property : KCallable<*>, data : WrappedValueType ) {
		this.data = data
		setCallback(thisRef, data )
	}
}
