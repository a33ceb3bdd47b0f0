/*
 * Response model for an authorization request, filled from JSON keys by Gson through
 * @SerializedName and made parcelable by Parceler through @Parcel. It nests a User, with id,
 * refresh token, display name and new-user flag, and an Authorization holding an AccessToken with
 * type, expiry and value. The convenience getters reach into that tree; all but getUserId return
 * null when a part is missing.
 */
package ru.zalvero.model.server.instance;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import ru.zalvero.ng.model.server.DCResponse;

/**
 * Server answer to an authorization attempt
 */
@Parcel
public class AuthorizeAnswer extends DCResponse {

    @Parcel
    public static class Authorization {

        @Parcel
        public static class AccessToken {

            /**
             * These fields stay package-private so the parcel helpers in this package can read and
             * assign them directly; making them private would break those helpers.
             */
            @SerializedName(value = "token_type")
            String mTokenType;

            @SerializedName(value = "expires_in")
            long mExpiresIn;

            @SerializedName(value = "value")
            String mValue;

            public String getTokenType() {
                return mTokenType;
            }

            public void setTokenType(String tokenType) {
                mTokenType = tokenType;
            }

            public long getExpiresIn() {
                return mExpiresIn;
            }

            public void setExpiresIn(long expiresIn) {
                mExpiresIn = expiresIn;
            }

            public String getValue() {
                return mValue;
            }

            public void setValue(String value) {
                mValue = value;
            }
        }

        /**
         * Gson fills this from the access_token key; a response without that key leaves it null,
         * which getAccessToken handles.
         */
        @SerializedName(value = "access_token")
        AccessToken mAccessToken;

        public AccessToken getAccessToken() {
            return mAccessToken;
        }

        public void setAccessToken(AccessToken accessToken) {
            mAccessToken = accessToken;
        }
    }

    @Parcel
    public static class User {

        @SerializedName(value = "id")
        int mId;

        @SerializedName(value = "refresh_token")
        String mRefreshToken;

        @SerializedName(value = "display_name")
        String mDisplayName;

        @SerializedName(value = "is_new_user")
        boolean mIsNewUser;

        public int getId() {
            return mId;
        }

        public void setId(int id) {
            mId = id;
        }

        public String getRefreshToken() {
            return mRefreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            mRefreshToken = refreshToken;
        }

        public String getDisplayName() {
            return mDisplayName;
        }

        public void setDisplayName(String displayName) {
            mDisplayName = displayName;
        }

        public boolean isNewUser() {
            return mIsNewUser;
        }

        public void setNewUser(boolean newUser) {
            mIsNewUser = newUser;
        }
    }

    @SerializedName(value = "user")
    User mUser;

    @SerializedName(value = "authorization")
    Authorization mAuthorization;

    public int getUserId() {
        // Requires a user: mUser is dereferenced with no null check, so an answer without one
        // throws NullPointerException here.
        return mUser.getId();
    }

    /**
     * Returns the access token prefixed with its type, or null if there is none
     */
    public String getAccessToken() {
        if (mAuthorization == null) {
            return null;
        }
        final Authorization.AccessToken accessToken = mAuthorization.getAccessToken();
        // Joins type and value with one space, e.g. type "Bearer" and value "abc" give "Bearer
        // abc"; a null part is printed as the text "null".
        return accessToken != null
                ? String.format("%s %s", accessToken.getTokenType(), accessToken.getValue())
                : null;
    }

    public String getRefreshToken() {
        // This getter and getUserName return null when the answer has no user, instead of
        // throwing.
        return mUser == null ? null : mUser.getRefreshToken();
    }

    public String getUserName() {
        return mUser == null ? null : mUser.getDisplayName();
    }

    public Authorization getAuthorization() {
        return mAuthorization;
    }

    public void setAuthorization(Authorization authorization) {
        mAuthorization = authorization;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }
}
