/*
 * Request body listing the picked choices as strings under "choices"; the constructor stores the
 * given list itself, not a copy.
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollChoicesRequest {

    @SerializedName("choices") public List<String> choices;

    public PollChoicesRequest(List<String> choices) {
        this.choices = choices;
    }
}
