/*
 * Server response that carries three counters under the "data" key, next to the result and error
 * fields inherited from DCResponse.
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

public class CountsResponse extends DCResponse {

    @SerializedName("data") public Counts data;

    public static class Counts {
        @SerializedName("countAllPeople") public int countAllPeople;
        @SerializedName("countMyLabels") public int countMyLabels;
        @SerializedName("countAllLabels") public int countAllLabels;
    }
}
