/*
 * Builds the property delegates that DCObject subclasses use, each pairing a model accessor with a
 * callback that calls setDirty(true) on the owning object when the property is assigned. Each
 * delegate keeps its own cache, so it is bound to one object instance. The aliases below only
 * rename the tracked-value, mapped-list and wrapped-object factories.
 */
package ru.zalvero.util.kotlin

import io.realm.OrderedRealmCollection
import ru.zalvero.database.model.RealmItem
import ru.zalvero.database.`object`.DCObject

object PropertyDelegates
{
	// Uses ValueProperty's default no-op callback, so assigning this property does not call
	// setDirty.
	fun<ModelType : RealmItem, ValueType> valueProperty( accessor : (model : ModelType) -> ValueType?,
														 @Suppress("UNUSED_PARAMETER") default : ValueType )
			: ValueProperty<ModelType, ValueType>
	{
		return ValueProperty( accessor, default )
	}

	fun<ModelType : RealmItem, ValueType, WrappedValueType> wrappedValueProperty(
			accessor : (model : ModelType) -> ValueType?,
			objectCreator : (model : ValueType) -> WrappedValueType,
			@Suppress("UNUSED_PARAMETER") default : WrappedValueType)
		: WrappedValueProperty<ModelType, ValueType, WrappedValueType>
	{
		// objectCreator runs only when the model gives a non-null value; otherwise default is
		// returned. The callback ignores value and only calls setDirty(true).
		return WrappedValueProperty( accessor, objectCreator, default ) { object_, value ->
			object_?.setDirty(true)
		}
	}

	fun<ModelType: RealmItem, ValueType> trackedValueProperty( accessor : (model : ModelType) -> ValueType?,
															   @Suppress("UNUSED_PARAMETER")  default : ValueType )
			: ValueProperty<ModelType, ValueType>
	{
		// Same as valueProperty except that assignment calls setDirty(true); bind, bindValue,
		// value and property all resolve here.
		return ValueProperty( accessor, default) { object_, value ->
			object_?.setDirty(true)
		}
	}

	fun<ModelType : RealmItem, ValueType> listProperty( accessor : (model : ModelType) -> List<ValueType>?
	) : ListProperty<ValueType, ModelType, DCObject<ModelType>>
	{
		// Fixing ObjectType to DCObject<ModelType> still admits subclasses as thisRef, since
		// ListProperty declares that parameter as an in type.
		return ListProperty( accessor ) { object_, value ->
			object_?.setDirty( true )
		}
	}

	fun<ModelType : RealmItem, ValueType : DCObject<ModelType>, ObjectModelType : RealmItem> mappedProperty(
			accessor : (model : ObjectModelType) -> OrderedRealmCollection<ModelType>?,
			objectCreator : (model : ModelType) -> ValueType
	) : MappedListProperty<ModelType, ValueType, ObjectModelType, DCObject<ObjectModelType>>
	{
		// bindList and mappedList forward here; ValueType must itself be a DCObject over the item
		// model type.
		return MappedListProperty( accessor, objectCreator) { object_, value ->
			object_?.setDirty(true)
		}
	}

	// The objects name the same delegates by what they bind: a model value that marks the object
	// dirty when assigned, a model list or a single model wrapped into objects.
	fun<ModelType: RealmItem, ValueType> bind( accessor : (model : ModelType) -> ValueType?, default : ValueType )
			= trackedValueProperty( accessor, default )

	fun<ModelType: RealmItem, ValueType> bindValue( accessor : (model : ModelType) -> ValueType?, default : ValueType )
			= trackedValueProperty( accessor, default )

	fun<ModelType: RealmItem, ValueType> value( accessor : (model : ModelType) -> ValueType?, default : ValueType )
			= trackedValueProperty( accessor, default )

	fun<ModelType: RealmItem, ValueType> property( accessor : (model : ModelType) -> ValueType?, default : ValueType )
			= trackedValueProperty( accessor, default )

	fun<ModelType : RealmItem, ValueType : DCObject<ModelType>, ObjectModelType : RealmItem> bindList(
			accessor : (model : ObjectModelType) -> OrderedRealmCollection<ModelType>?,
			objectCreator : (model : ModelType) -> ValueType ) = mappedProperty( accessor, objectCreator )

	fun<ModelType : RealmItem, ValueType : DCObject<ModelType>, ObjectModelType : RealmItem> mappedList(
			accessor : (model : ObjectModelType) -> OrderedRealmCollection<ModelType>?,
			objectCreator : (model : ModelType) -> ValueType ) = mappedProperty( accessor, objectCreator )

	fun<ModelType : RealmItem, ValueType, WrappedValueType> bindObject( accessor : (model : ModelType) -> ValueType?,
			objectCreator : (model : ValueType) -> WrappedValueType, default : WrappedValueType )
			= wrappedValueProperty( accessor, objectCreator, default )

	fun<ModelType : RealmItem, ValueType, WrappedValueType> mapped( accessor : (model : ModelType) -> ValueType?,
			objectCreator : (model : ValueType) -> WrappedValueType, default : WrappedValueType )
			= wrappedValueProperty( accessor, objectCreator, default )
}
