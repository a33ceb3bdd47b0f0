/*
 * Carries a DCResponse.ErrorInfo through an Android Parcel by writing an identity int, then code,
 * then message, and reading them back in that same order. It runs either alone through CREATOR or
 * from the DCResponse parcel code with that code's IdentityCollection. In the second case, one
 * ErrorInfo shared by several responses is written once and restored as one instance.
 */
package ru.zalvero.ng.model.server;

public class DCResponse$ErrorInfo$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<ru.zalvero.ng.model.server.DCResponse.ErrorInfo> {
    /**
     * Android uses this public static CREATOR field to rebuild the wrapper when it unparcels it.
     */
    public static final ErrorInfoCreator CREATOR = new ErrorInfoCreator();
    private ru.zalvero.ng.model.server.DCResponse.ErrorInfo errorInfo$$0;

    public DCResponse$ErrorInfo$$Parcelable(ru.zalvero.ng.model.server.DCResponse.ErrorInfo errorInfo$$2) {
        errorInfo$$0 = errorInfo$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int i) {
        // A fresh IdentityCollection here means ids are shared only among objects written in this
        // one call.
        write(errorInfo$$0, parcel$$0, i, new org.parceler.IdentityCollection());
    }

    public static void write(ru.zalvero.ng.model.server.DCResponse.ErrorInfo errorInfo, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection$$1) {
        // When getKey gives anything but -1, only that int is written and code and message are
        // skipped.
        int identity = identityCollection$$1.getKey(errorInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The object goes into the table before code and message are written, which matches the
        // order in read.
        parcel.writeInt(identityCollection$$1.put(errorInfo));
        // code goes out as an int and message as a string. read takes them back in exactly this
        // order, so changing the order on one side only would break every parcel.
        parcel.writeInt(errorInfo.code);
        parcel.writeString(errorInfo.message);
    }

    public ru.zalvero.ng.model.server.DCResponse.ErrorInfo getParcel() {
        return errorInfo$$0;
    }

    public static ru.zalvero.ng.model.server.DCResponse.ErrorInfo read(android.os.Parcel parcel, org.parceler.IdentityCollection identityCollection$$1) {
        int identity = parcel.readInt();
        // A known id returns the instance already rebuilt from this parcel. A reserved but
        // unfilled id means a cycle and throws.
        if (identityCollection$$1.containsKey(identity)) {
            if (identityCollection$$1.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.zalvero.ng.model.server.DCResponse.ErrorInfo) identityCollection$$1.get(identity);
        }
        // The id is reserved and the empty ErrorInfo stored before code and message are read, so a
        // reference back to it during reading would resolve.
        int reservedId = identityCollection$$1.reserve();
        ru.zalvero.ng.model.server.DCResponse.ErrorInfo errorInfo = new ru.zalvero.ng.model.server.DCResponse.ErrorInfo();
        identityCollection$$1.put(reservedId, errorInfo);
        errorInfo.code = parcel.readInt();
        errorInfo.message = parcel.readString();
        return errorInfo;
    }

    public static final class ErrorInfoCreator implements android.os.Parcelable.Creator<ru.zalvero.ng.model.server.DCResponse$ErrorInfo$$Parcelable> {
        @Override
        public DCResponse$ErrorInfo$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A standalone read starts with its own empty collection, the same as writeToParcel
            // does when writing.
            return new DCResponse$ErrorInfo$$Parcelable(DCResponse$ErrorInfo$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public DCResponse$ErrorInfo$$Parcelable[] newArray(int i) {
            return new DCResponse$ErrorInfo$$Parcelable[i];
        }
    }
}
