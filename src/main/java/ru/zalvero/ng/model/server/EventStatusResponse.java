/*
 * Response whose status Gson maps from the value 0 to INACTIVE and from 1 to ACTIVE.
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class EventStatusResponse extends DCResponse {

    public enum EventStatus {
        @SerializedName("0") INACTIVE,
        @SerializedName("1") ACTIVE
    }

    @SerializedName("status") public EventStatus status;

}
