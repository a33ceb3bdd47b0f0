/*
 * Response with the same "polls" list shape as PollsListResponse.
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollsResponse extends DCResponse {

    @SerializedName("polls") public List<Poll> polls;

}
