/*
 * Carries an AuthorizeAnswer.User through an Android Parcel and back. After the identity key,
 * write emits the new-user flag as an int, the display name, the id and the refresh token; read
 * takes them in the same order. The shared IdentityCollection lets a User reached twice in one
 * parcel travel once and return as a single instance.
 */
package ru.zalvero.model.server.instance;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AuthorizeAnswer$User$$Parcelable
        implements Parcelable, ParcelWrapper<AuthorizeAnswer.User> {
    private AuthorizeAnswer.User user$$0;
    public static final AuthorizeAnswer$User$$Parcelable.UserCreator CREATOR = new AuthorizeAnswer$User$$Parcelable.UserCreator();

    public AuthorizeAnswer$User$$Parcelable(AuthorizeAnswer.User user) {
        this.user$$0 = user;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.user$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(AuthorizeAnswer.User user, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(user);
        // -1 from getKey means unseen; otherwise only the existing key is written, as a
        // back-reference.
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(user));
            byte isNewUser;
            // The flag travels as an int: true becomes 1, false becomes 0.
            if(user.mIsNewUser) {
                isNewUser = 1;
            } else {
                isNewUser = 0;
            }

            parcel.writeInt(isNewUser);
            parcel.writeString(user.mDisplayName);
            parcel.writeInt(user.mId);
            parcel.writeString(user.mRefreshToken);
        }

    }

    public int describeContents() {
        return 0;
    }

    public AuthorizeAnswer.User getParcel() {
        return this.user$$0;
    }

    public static AuthorizeAnswer.User read(Parcel parcel, IdentityCollection identityMap) {
        Object instance;
        int identity;
        if(identityMap.containsKey(identity = parcel.readInt())) {
            // A reserved but still empty key has no object behind it, so the read stops with an
            // exception.
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            instance = (AuthorizeAnswer.User)identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            AuthorizeAnswer.User user = new AuthorizeAnswer.User();
            // Stored under its reserved key before the fields are read, so later lookups of this
            // key find this object.
            identityMap.put(reservation, user);
            boolean isNewUser;
            // Only exactly 1 reads as true; 0 or any other int gives false, so write must keep
            // using 1 for true.
            if(parcel.readInt() == 1) {
                isNewUser = true;
            } else {
                isNewUser = false;
            }

            user.mIsNewUser = isNewUser;
            user.mDisplayName = parcel.readString();
            // The id comes third, matching its place on the write side between the name and the
            // refresh token.
            user.mId = parcel.readInt();
            user.mRefreshToken = parcel.readString();
            instance = user;
        }

        return (AuthorizeAnswer.User)instance;
    }

    public static final class UserCreator implements Creator<AuthorizeAnswer$User$$Parcelable> {
        public AuthorizeAnswer$User$$Parcelable createFromParcel(Parcel parcel) {
            return new AuthorizeAnswer$User$$Parcelable(AuthorizeAnswer$User$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AuthorizeAnswer$User$$Parcelable[] newArray(int size) {
            return new AuthorizeAnswer$User$$Parcelable[size];
        }
    }
}
