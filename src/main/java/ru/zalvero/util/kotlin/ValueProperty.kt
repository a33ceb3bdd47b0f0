package ru.zalvero.util.kotlin

import kotlin.reflect.KCallable
import ru.zalvero.database.model.RealmItem
import ru.zalvero.database.`object`.DCObject

class ValueProperty< ModelType : RealmItem, ValueType : Any? >
(
	private val accessor : (model : ModelType) -> ValueType?,
	@Suppress("UNUSED_PARAMETER") private val defaultValue : ValueType,
	private val setCallback : (object_ : DCObject<ModelType>?, value : ValueType) -> Unit  = { _, _ -> }
)
{
	private var data : ValueType? = null
	// A null cache means the value has not been read from the model yet
	operator fun getValue(thisRef: DCObject<ModelType>?, property: KCallable<*>): ValueType
	{
		// If accessor gives null and the default is null, data stays null and the model is read
		// again next time; assigning null does the same.
		// Without a model nothing is cached, so the model's value is read once it has one.
		if( data == null ) {
			thisRef?.model?.let { model ->
				data = if( model.isValid() ) {
					accessor( model ) ?: defaultValue
				} else
					defaultValue
			}
		}

		return data ?: defaultValue
	}
	operator fun setValue(thisRef : DCObject<ModelType>?, property : KCallable<*>, data : ValueType ) {
		this.data = data
		setCallback(thisRef, data )
	}
}
