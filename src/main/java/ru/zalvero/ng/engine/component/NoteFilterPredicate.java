/*
 * Stream filter that keeps an EntityObject when IndoorComponent.matchesFilter accepts it for the
 * IndoorComponent this filter was created for.
 */
package ru.zalvero.ng.engine.component;

final class NoteFilterPredicate implements com.annimon.stream.function.Predicate {

    private final IndoorComponent component;

    private NoteFilterPredicate(final IndoorComponent component) {
        this.component = component;
    }

    /**
     * A new instance is made for each component, because the test depends on that component's
     * state.
     */
    public static com.annimon.stream.function.Predicate create(final IndoorComponent component) {
        return new NoteFilterPredicate(component);
    }

    @Override
    public boolean test(final Object object) {
        return IndoorComponent.matchesFilter(this.component, (ru.zalvero.database.object.EntityObject) object);
    }
}
