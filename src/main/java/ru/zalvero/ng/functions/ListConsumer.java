/*
 * RxJava Action1 bound to an EntityParser. Each item it is called with is cast to List and handed
 * with that parser to EntityParser.consumeList.
 */
package ru.zalvero.ng.functions;

import java.util.List;

final class ListConsumer implements rx.functions.Action1 {
    private final EntityParser service;

    private ListConsumer(EntityParser service) {
        this.service = service;
    }

    public static rx.functions.Action1 of(EntityParser entityParser) {
        return new ListConsumer(entityParser);
    }

    @Override
    public void call(Object input) {
        EntityParser.consumeList(service, (List) input);
    }
}
