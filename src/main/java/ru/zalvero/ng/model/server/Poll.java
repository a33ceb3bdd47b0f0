/*
 * A poll as the server sends it: a question, the total vote count, active and multiple-choice
 * flags, and its choices. Each choice has an amount, a key, and a color given as a hex string
 * under "HEX".
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class Poll {

    @SerializedName("id") public int id;
    @SerializedName("question") public String question;
    @SerializedName("choices") public List<PollChoice> choices;
    @SerializedName("votes") public int votes;
    @SerializedName("active") public boolean active;
    @SerializedName("is_multiple") public boolean multiple;

    public class PollChoice {
        @SerializedName("choice") public String choice;
        @SerializedName("amount") public int amount;
        @SerializedName("key") public String key;
        @SerializedName("color") public PollColor color;
    }

    public class PollColor {
        @SerializedName("HEX") public String hex;
    }

}
