/*
 * Consumer bound to one Filter. Each input is cast to Filter and added to the bound one through
 * addFilter, in the order the stream delivers them.
 */
package ru.zalvero.ng.functions;

final class EntryWriter implements com.annimon.stream.function.Consumer {
    private final ru.zalvero.database.model.Filter database;

    private EntryWriter(ru.zalvero.database.model.Filter database) {
        this.database = database;
    }

    public static com.annimon.stream.function.Consumer of(ru.zalvero.database.model.Filter filter) {
        return new EntryWriter(filter);
    }

    @Override
    public void accept(Object input) {
        database.addFilter((ru.zalvero.database.model.Filter) input);
    }
}
