/*
 * Response that returns a single Message under the "message" key.
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class MessageResponse extends DCResponse {

    @SerializedName("message") public MessageListResponse.Message message;

}
