/*
 * Wraps a refresh token in a Gson body shaped as {"user": {"refresh_token": ...}}, built in the
 * constructor; ZalveroApiManager.refreshSession sends it to the authorize endpoint.
 */
package ru.zalvero.model.server.instance;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenRequest {

    @SerializedName("user")
    public RefreshUser user;

    public RefreshTokenRequest(String refreshToken) {
        this.user = new RefreshUser(refreshToken);
    }

    private class RefreshUser {
        @SerializedName("refresh_token")
        public String refreshToken;

        public RefreshUser(String refreshToken) {
            this.refreshToken = refreshToken;
        }
    }
}
