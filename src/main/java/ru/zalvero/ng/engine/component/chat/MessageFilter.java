/*
 * Predicate tied to one ChatComponent that forwards each test to the static
 * ChatComponent.matchesMessage, passing the owner together with the tested message.
 */
package ru.zalvero.ng.engine.component.chat;

import com.annimon.stream.function.Predicate;

import ru.zalvero.ng.model.server.MessageListResponse;

final class MessageFilter implements Predicate {

    private final ChatComponent owner;


    private MessageFilter(ChatComponent owner) {
        this.owner = owner;
    }


    public static Predicate create(ChatComponent owner) {
        return new MessageFilter(owner);
    }


    @Override
    public boolean test(Object o) {
        // Every argument is cast to MessageListResponse.Message, so a value of another type throws
        // instead of returning false.
        return ChatComponent.matchesMessage(owner, (MessageListResponse.Message) o);
    }

}
