/*
 * Response with a list of event ids; nextEventId stays -1 when the server leaves it out.
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class EventListResponse extends DCResponse {

    @SerializedName("events") public List<Integer> events;
    @SerializedName("nextEventId") public int nextEventId = -1;

}
