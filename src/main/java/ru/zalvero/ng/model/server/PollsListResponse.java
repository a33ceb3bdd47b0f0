/*
 * Response that carries a list of Poll objects under "polls".
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollsListResponse extends DCResponse {

    @SerializedName("polls") public List<Poll> polls;
}
