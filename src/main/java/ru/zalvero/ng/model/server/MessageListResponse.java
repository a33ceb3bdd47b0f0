/*
 * Response with a list of chat messages. Each Message takes equality and natural ordering from its
 * id alone, so sorting orders by id, and two objects with the same id are equal whatever their
 * text.
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class MessageListResponse extends DCResponse {

    @SerializedName("items") public List<Message> items;

    public static class Message implements Comparable<Message> {
        @SerializedName("id") public int id;
        @SerializedName("uid") public int uid;
        @SerializedName("created") public long created;
        @SerializedName("text") public String text;
        /**
         * Has no annotation, so Gson maps it by field name; it starts false when the JSON has no
         * "flagged" key.
         */
        public boolean flagged;

        public Message() {
        }

        public Message(String text) {
            this.text = text;
        }

        @Override
        public boolean equals(Object o) {
            if (super.equals(o)) return true;
            if (o instanceof Message) {
                Message message = (Message) o;
                return id == message.id;
            } else return false;
        }

        public int compareById(Message another) {
            // Boxes id to use Integer.compareTo, which returns -1, 0 or 1; for example, ids 3 and
            // 7 give -1.
            return Integer.valueOf(id).compareTo(another.id);
        }

        @Override
        public int compareTo(Message another) {
            return compareById(another);
        }
    }

}
