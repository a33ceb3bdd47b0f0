/*
 * Consumer bound to one ChatAdapter that reports each accepted message as inserted at its current
 * index in the adapter's sorted list.
 */
package ru.zalvero.ng.engine.component.chat2;

import com.annimon.stream.function.Consumer;

import ru.zalvero.ng.model.server.MessageListResponse;

final class InsertedNotifier implements Consumer {

    private final ChatAdapter adapter;


    private InsertedNotifier(ChatAdapter adapter) {
        this.adapter = adapter;
    }


    public static Consumer create(ChatAdapter adapter) {
        return new InsertedNotifier(adapter);
    }


    @Override
    public void accept(Object o) {
        // indexOf uses equals; a message not in the list yields -1.
        adapter.notifyItemInserted(adapter.messages.indexOf((MessageListResponse.Message) o));
    }

}
