/*
 * Stateless combiner with one shared instance; it casts both arguments to Integer and returns what
 * ComponentListAdapter.addHeights gives for the pair.
 */
package ru.zalvero.ng.engine.component.list.adapter;

final class IntPairCombiner implements com.annimon.stream.function.BiFunction {

	private static final IntPairCombiner INSTANCE = new IntPairCombiner();

	private IntPairCombiner() {
	}

	public static com.annimon.stream.function.BiFunction instance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object a, Object b) {
		return ComponentListAdapter.addHeights((Integer) a, (Integer) b);
	}
}
