/*
 * Reply to a discussion post: it gives the discussion's id and, under "message", its message's id,
 * along with the DCResponse fields.
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DiscussionResponse extends DCResponse {

    @SerializedName("discussion") public Discussion discussion;

    public class Discussion {
        @SerializedName("id") public int id;
        @SerializedName("message") public MessageRef message;

        public class MessageRef {
            @SerializedName("id") public int id;
        }
    }
}
