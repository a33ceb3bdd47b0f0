/*
 * Request body for posting a message to a discussion. The constructor builds the inner
 * DiscussionThreadMessage, which Gson nests under "discussion", so the JSON looks like
 * {"discussion":{"thread","uid","companionName","message"}}.
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DiscussionRequest {

    @SerializedName("discussion") public DiscussionThreadMessage discussion;

    public DiscussionRequest(String thread, long uid, String companionName, String message) {
        this.discussion = new DiscussionThreadMessage(thread, uid, companionName, message);
    }

    /**
     * An inner, non-static class, so each instance belongs to an enclosing DiscussionRequest; the
     * outer constructor creates it here.
     */
    public class DiscussionThreadMessage {
        @SerializedName("thread") public String thread;
        @SerializedName("uid") public long uid;
        @SerializedName("companionName") public String companionName;
        @SerializedName("message") public String message;

        public DiscussionThreadMessage(String thread, long uid, String companionName, String message) {
            this.thread = thread;
            this.uid = uid;
            this.companionName = companionName;
            this.message = message;
        }

    }
}
