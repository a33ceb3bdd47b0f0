package ru.zalvero.model.server.instance;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Login request body, nested under "user". The two-argument form carries social credentials. The
 * four-argument form carries name, email and password.
 */
public class AuthorizeRequest {

    @SerializedName("user")
    public UserInfo user;

    public AuthorizeRequest(String accessToken, String provider) {
        this.user = new UserInfo(accessToken, provider);
    }

    public AuthorizeRequest(String firstName, String lastName, String email, String password) {
        this.user = new UserInfo(firstName, lastName, email, password);
    }

    private class UserInfo {
        @SerializedName("name")
        public String name;
        @SerializedName("email")
        public String email;
        @SerializedName("password")
        public String password;

        @SerializedName("social")
        public SocialAuth social;

        public UserInfo(String accessToken, String provider) {
            this.social = new SocialAuth(accessToken, provider);
        }

        public UserInfo(String firstName, String lastName, String email, String password) {
            // The name is null when both parts are empty. When only one part is present, that part
            // is used alone.
            if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
                this.name = null;
            } else {
                if (TextUtils.isEmpty(firstName)) {
                    this.name = lastName;
                } else if (TextUtils.isEmpty(lastName)) {
                    this.name = firstName;
                } else {
                    // Last name comes first, e.g. first "Ann", last "Lee" gives "Lee_Ann".
                    this.name = lastName.concat("_").concat(firstName);
                }
            }
            this.email = email;
            this.password = password;
        }

        private class SocialAuth {
            @SerializedName("provider")
            public String provider;
            @SerializedName("access_token")
            public String accessToken;
            @SerializedName("extra")
            public ExtraInfo extra;

            public SocialAuth(String accessToken, String provider) {
                this.extra = new ExtraInfo(provider);
                this.accessToken = accessToken;
                // The provider field always carries this constant. The caller's provider is sent
                // only as extra.service_provider.
                this.provider = "td";
            }

            private class ExtraInfo {
                @SerializedName("service_provider")
                public String serviceProvider;

                public ExtraInfo(String serviceProvider) {
                    this.serviceProvider = serviceProvider;
                }
            }
        }
    }
}
