/*
 * Writes and restores an AuthorizeAnswer.Authorization through an Android Parcel, either on its
 * own via CREATOR or nested inside AuthorizeAnswer's parcel. The only payload after the identity
 * key is the access token, which goes to the AccessToken helper with the same IdentityCollection,
 * so shared instances keep their identity across the nested calls.
 */
package ru.zalvero.model.server.instance;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AuthorizeAnswer$Authorization$$Parcelable
        implements Parcelable, ParcelWrapper<AuthorizeAnswer.Authorization> {
    private AuthorizeAnswer.Authorization authorization$$0;
    public static final AuthorizeAnswer$Authorization$$Parcelable.AuthorizationCreator CREATOR = new AuthorizeAnswer$Authorization$$Parcelable.AuthorizationCreator();

    public AuthorizeAnswer$Authorization$$Parcelable(AuthorizeAnswer.Authorization authorization) {
        this.authorization$$0 = authorization;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.authorization$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(AuthorizeAnswer.Authorization authorization, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(authorization);
        // getKey returns -1 for an unseen object; any other value means this authorization was
        // already written to the same parcel, so only its key goes out.
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the key that read later finds in the map; the key is written before the
            // token so that read sees it first.
            parcel.writeInt(identityMap.put(authorization));
            AuthorizeAnswer$Authorization$AccessToken$$Parcelable.write(authorization.mAccessToken, parcel, flags, identityMap);
        }

    }

    public int describeContents() {
        return 0;
    }

    public AuthorizeAnswer.Authorization getParcel() {
        return this.authorization$$0;
    }

    public static AuthorizeAnswer.Authorization read(Parcel parcel, IdentityCollection identityMap) {
        Object instance;
        int identity;
        if(identityMap.containsKey(identity = parcel.readInt())) {
            // Reserved means the key was claimed but its object was never stored, so there is
            // nothing to hand back.
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            instance = (AuthorizeAnswer.Authorization)identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            AuthorizeAnswer.Authorization authorization = new AuthorizeAnswer.Authorization();
            // Stored before its token is read, so a back-reference from inside the token data
            // resolves to this object.
            identityMap.put(reservation, authorization);
            authorization.mAccessToken = AuthorizeAnswer$Authorization$AccessToken$$Parcelable.read(parcel, identityMap);
            instance = authorization;
        }

        return (AuthorizeAnswer.Authorization)instance;
    }

    public static final class AuthorizationCreator implements Creator<AuthorizeAnswer$Authorization$$Parcelable> {
        public AuthorizeAnswer$Authorization$$Parcelable createFromParcel(Parcel parcel) {
            // Wraps the object that read rebuilds from a fresh identity map, mirroring
            // writeToParcel.
            return new AuthorizeAnswer$Authorization$$Parcelable(AuthorizeAnswer$Authorization$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AuthorizeAnswer$Authorization$$Parcelable[] newArray(int size) {
            return new AuthorizeAnswer$Authorization$$Parcelable[size];
        }
    }
}
