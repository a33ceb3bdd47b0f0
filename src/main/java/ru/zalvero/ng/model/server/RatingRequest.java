/*
 * Request body that sends a single integer rating under "rating".
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

public class RatingRequest {

    @SerializedName("rating") public int rating;

    public RatingRequest(int rating) {
        this.rating = rating;
    }
}
