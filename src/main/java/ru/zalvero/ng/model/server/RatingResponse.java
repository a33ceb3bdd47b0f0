/*
 * Response with a float rating and an int under "count", next to the result and error fields.
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RatingResponse extends DCResponse {

    @SerializedName("rating") public float rating;
    @SerializedName("count") public int count;

}
