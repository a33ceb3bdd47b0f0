/*
 * Stateless shared raw Function that casts each input to Poll and converts it with
 * ObjectFactory.createPoll. Any other input type fails with ClassCastException.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import ru.zalvero.ng.model.server.Poll;
import ru.zalvero.ng.navigation.ObjectFactory;

final class ServerModelConverter implements Function {
    private static final ServerModelConverter INSTANCE = new ServerModelConverter();

    private ServerModelConverter() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object poll) {
        return ObjectFactory.createPoll((Poll) poll);
    }
}
