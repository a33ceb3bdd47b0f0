/*
 * Common base of the response classes here: a result string and an error holding a code and a
 * message, both marked @Parcel for Parceler.
 */
package ru.zalvero.ng.model.server;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DCResponse {

    public static final int INVALID_SYMBOL_CODE = 22007;

    @SerializedName("result") public String result;

    @SerializedName("error") public ErrorInfo error;

    @Parcel
    public static class ErrorInfo {
        @SerializedName("code") public int code;
        @SerializedName("message") public String message;
    }
}
