package ru.zalvero.ng.engine.component.chat;

import com.a.a.a.c;

import ru.zalvero.ng.model.server.MessageListResponse;

final class MessageConsumer implements c {

    /**
     * Holds no state, so a single shared instance serves every caller.
     */
    private static final MessageConsumer INSTANCE = new MessageConsumer();


    private MessageConsumer() {
    }


    public static c getInstance() {
        return INSTANCE;
    }


    @Override
    public void accept(Object o) {
        // Elements that are not Message throw ClassCastException.
        ChatComponent.consumeMessage((MessageListResponse.Message) o);
    }

}
