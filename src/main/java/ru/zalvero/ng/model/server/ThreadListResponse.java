/*
 * Response listing discussion threads. Each ThreadItem has an id, a thread string, a creation
 * time, its companion names and the ids of its messages.
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ThreadListResponse extends DCResponse {

    @SerializedName("items") public List<ThreadItem> items;

    public class ThreadItem {
        @SerializedName("id") public int id;
        @SerializedName("thread") public String thread;
        @SerializedName("created") public long created;
        @SerializedName("companionNames") public List<String> companionNames;
        @SerializedName("messageIds") public List<Integer> messageIds;
    }
}
