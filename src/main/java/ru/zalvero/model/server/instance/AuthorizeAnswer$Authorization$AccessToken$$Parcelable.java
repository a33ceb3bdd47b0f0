/*
 * Serializes an AuthorizeAnswer.Authorization.AccessToken into an Android Parcel and rebuilds it.
 * A token is a leaf: after its identity key come the token type string, the expiry as a long and
 * the value string, and read consumes them in that same order. Identity keys let a token shared by
 * several authorizations travel once and come back as a single instance.
 */
package ru.zalvero.model.server.instance;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AuthorizeAnswer$Authorization$AccessToken$$Parcelable
        implements Parcelable, ParcelWrapper<AuthorizeAnswer.Authorization.AccessToken> {
    private AuthorizeAnswer.Authorization.AccessToken accessToken$$0;
    public static final AuthorizeAnswer$Authorization$AccessToken$$Parcelable.AccessTokenCreator CREATOR = new AuthorizeAnswer$Authorization$AccessToken$$Parcelable.AccessTokenCreator();

    public AuthorizeAnswer$Authorization$AccessToken$$Parcelable(AuthorizeAnswer.Authorization.AccessToken token) {
        this.accessToken$$0 = token;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.accessToken$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(AuthorizeAnswer.Authorization.AccessToken token, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(token);
        // A key other than -1 means the token was already written to this parcel, so only the key
        // is emitted.
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(token));
            // The order type, expiry, value is the format; read must follow it exactly or the
            // later fields come back wrong.
            parcel.writeString(token.mTokenType);
            parcel.writeLong(token.mExpiresIn);
            parcel.writeString(token.mValue);
        }

    }

    public int describeContents() {
        return 0;
    }

    public AuthorizeAnswer.Authorization.AccessToken getParcel() {
        return this.accessToken$$0;
    }

    public static AuthorizeAnswer.Authorization.AccessToken read(Parcel parcel, IdentityCollection identityMap) {
        Object instance;
        int identity;
        if(identityMap.containsKey(identity = parcel.readInt())) {
            // A reserved key with no stored object cannot be resolved, so reading aborts with
            // ParcelerRuntimeException.
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            instance = (AuthorizeAnswer.Authorization.AccessToken)identityMap.get(identity);
        } else {
            // Reserve first, then store the new token under that key, so the key counts as filled
            // before any field is read.
            int reservation = identityMap.reserve();
            AuthorizeAnswer.Authorization.AccessToken token = new AuthorizeAnswer.Authorization.AccessToken();
            identityMap.put(reservation, token);
            token.mTokenType = parcel.readString();
            // readLong matches writeLong, so the full 64-bit expiry comes back without truncation.
            token.mExpiresIn = parcel.readLong();
            token.mValue = parcel.readString();
            instance = token;
        }

        return (AuthorizeAnswer.Authorization.AccessToken)instance;
    }

    public static final class AccessTokenCreator implements Creator<AuthorizeAnswer$Authorization$AccessToken$$Parcelable> {
        public AuthorizeAnswer$Authorization$AccessToken$$Parcelable createFromParcel(Parcel parcel) {
            // Top-level entry point for Android; a fresh IdentityCollection keeps keys from other
            // parcels from mixing in.
            return new AuthorizeAnswer$Authorization$AccessToken$$Parcelable(AuthorizeAnswer$Authorization$AccessToken$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AuthorizeAnswer$Authorization$AccessToken$$Parcelable[] newArray(int size) {
            return new AuthorizeAnswer$Authorization$AccessToken$$Parcelable[size];
        }
    }
}
