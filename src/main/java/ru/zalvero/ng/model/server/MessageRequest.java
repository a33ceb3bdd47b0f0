/*
 * Request body that wraps the text in a Message, so Gson writes {"message":{...}} with the other
 * fields at their defaults.
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class MessageRequest {

    @SerializedName("message") private MessageListResponse.Message message;

    public MessageRequest(String text) {
        this.message = new MessageListResponse.Message(text);
    }
}
