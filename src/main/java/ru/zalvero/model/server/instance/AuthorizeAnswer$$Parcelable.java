/*
 * Moves an AuthorizeAnswer across an Android Parcel with Parceler's identity tracking. write emits
 * an identity key and then, on first sight only, the user, the authorization, the result string
 * and the error, in a fixed order; read consumes the same sequence in the same order. Both
 * directions share one IdentityCollection with the nested User, Authorization and ErrorInfo
 * helpers, so an object reached twice is written once and restored as the same instance.
 */
package ru.zalvero.model.server.instance;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import ru.zalvero.ng.model.server.DCResponse$ErrorInfo$$Parcelable;

public class AuthorizeAnswer$$Parcelable
        implements Parcelable, ParcelWrapper<AuthorizeAnswer> {
    private AuthorizeAnswer authorizeAnswer$$0;
    public static final AuthorizeAnswer$$Parcelable.AuthorizeAnswerCreator CREATOR = new AuthorizeAnswer$$Parcelable.AuthorizeAnswerCreator();

    public AuthorizeAnswer$$Parcelable(AuthorizeAnswer answer) {
        this.authorizeAnswer$$0 = answer;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.authorizeAnswer$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(AuthorizeAnswer answer, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(answer);
        // Already written under this key, so only the key goes out, as a back-reference.
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(answer));
            // This field order is the wire format; read must consume user, authorization, result
            // and error in exactly this order.
            AuthorizeAnswer$User$$Parcelable.write(answer.mUser, parcel, flags, identityMap);
            AuthorizeAnswer$Authorization$$Parcelable.write(answer.mAuthorization, parcel, flags, identityMap);
            parcel.writeString(answer.result);
            DCResponse$ErrorInfo$$Parcelable.write(answer.error, parcel, flags, identityMap);
        }

    }

    public int describeContents() {
        return 0;
    }

    public AuthorizeAnswer getParcel() {
        return this.authorizeAnswer$$0;
    }

    public static AuthorizeAnswer read(Parcel parcel, IdentityCollection identityMap) {
        Object instance;
        int identity;
        // A known key is a back-reference to an object already rebuilt during this read.
        if(identityMap.containsKey(identity = parcel.readInt())) {
            // A key that is reserved but not yet filled has no object to return, so reading stops
            // with an exception.
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            instance = (AuthorizeAnswer)identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            AuthorizeAnswer answer = new AuthorizeAnswer();
            // Registering the object before its fields are read lets nested back-references to
            // this key resolve to it.
            identityMap.put(reservation, answer);
            answer.mUser = AuthorizeAnswer$User$$Parcelable.read(parcel, identityMap);
            answer.mAuthorization = AuthorizeAnswer$Authorization$$Parcelable.read(parcel, identityMap);
            answer.result = parcel.readString();
            answer.error = DCResponse$ErrorInfo$$Parcelable.read(parcel, identityMap);
            instance = answer;
        }

        return (AuthorizeAnswer)instance;
    }

    public static final class AuthorizeAnswerCreator implements Creator<AuthorizeAnswer$$Parcelable> {
        public AuthorizeAnswer$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a fresh IdentityCollection, matching the fresh one that
            // writeToParcel uses.
            return new AuthorizeAnswer$$Parcelable(AuthorizeAnswer$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AuthorizeAnswer$$Parcelable[] newArray(int size) {
            return new AuthorizeAnswer$$Parcelable[size];
        }
    }
}
