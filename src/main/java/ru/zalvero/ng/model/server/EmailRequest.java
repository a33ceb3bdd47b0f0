/*
 * Request body that Gson writes as a single "email" field.
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

public class EmailRequest {

    @SerializedName("email") String email;

    public EmailRequest(String email) {
        this.email = email;
    }
}
