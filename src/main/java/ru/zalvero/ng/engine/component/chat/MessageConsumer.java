/*
 * Stateless singleton adapter that lets the static ChatComponent.consumeMessage handler be passed
 * wherever a stream Consumer is expected.
 */
package ru.zalvero.ng.engine.component.chat;

import com.annimon.stream.function.Consumer;

import ru.zalvero.ng.model.server.MessageListResponse;

final class MessageConsumer implements Consumer {

    private static final MessageConsumer INSTANCE = new MessageConsumer();


    private MessageConsumer() {
    }


    public static Consumer getInstance() {
        return INSTANCE;
    }


    @Override
    public void accept(Object o) {
        // The argument must be a MessageListResponse.Message; any other object fails this cast
        // with ClassCastException.
        ChatComponent.consumeMessage((MessageListResponse.Message) o);
    }

}
