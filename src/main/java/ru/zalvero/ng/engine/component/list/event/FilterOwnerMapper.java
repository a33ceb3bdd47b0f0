/*
 * Mapping function that takes each element as a String and returns ListComponent.resolveOwnerValue
 * for that string and the owner captured by ofOwner.
 */
package ru.zalvero.ng.engine.component.list.event;

final class FilterOwnerMapper implements com.annimon.stream.function.Function {

	private final ListComponent owner;

	private FilterOwnerMapper(ListComponent owner) {
		this.owner = owner;
	}

	public static com.annimon.stream.function.Function ofOwner(ListComponent owner) {
		return new FilterOwnerMapper(owner);
	}

	@Override
	public Object apply(Object s) {
		return ListComponent.resolveOwnerValue(owner, (String) s);
	}
}
