/*
 * Lets a DCResponse travel in an Android Parcel by wrapping it and writing or reading its fields
 * in a fixed order: an identity int, then result, then the ErrorInfo through
 * DCResponse$ErrorInfo$$Parcelable. An IdentityCollection passed through the nested write and read
 * calls records each object once, so an object met again is written only as its id and is read
 * back as the same instance. write and read must stay in step field for field.
 */
package ru.zalvero.ng.model.server;

public class DCResponse$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<ru.zalvero.ng.model.server.DCResponse> {
    /**
     * Android rebuilds a Parcelable through this public static CREATOR field.
     */
    public static final ResponseCreator CREATOR = new ResponseCreator();
    private ru.zalvero.ng.model.server.DCResponse dcResponse$$0;

    public DCResponse$$Parcelable(ru.zalvero.ng.model.server.DCResponse dCResponse$$2) {
        dcResponse$$0 = dCResponse$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int i) {
        // Each top-level write starts a fresh IdentityCollection, so ids are shared only within
        // one call tree.
        write(dcResponse$$0, parcel$$0, i, new org.parceler.IdentityCollection());
    }

    public static void write(ru.zalvero.ng.model.server.DCResponse dCResponse, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection$$1) {
        // When getKey gives anything but -1, only that int is written and the fields are skipped.
        int identity = identityCollection$$1.getKey(dCResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The response is registered before its fields are written, so the nested ErrorInfo write
        // sees the same identity table.
        parcel.writeInt(identityCollection$$1.put(dCResponse));
        parcel.writeString(dCResponse.result);
        DCResponse$ErrorInfo$$Parcelable.write(dCResponse.error, parcel, flags, identityCollection$$1);
    }

    public ru.zalvero.ng.model.server.DCResponse getParcel() {
        return dcResponse$$0;
    }

    public static ru.zalvero.ng.model.server.DCResponse read(android.os.Parcel parcel, org.parceler.IdentityCollection identityCollection$$1) {
        int identity = parcel.readInt();
        // A known id means the object was already read from this parcel, so the stored instance is
        // returned instead of a new one. An id that is still only reserved means a cycle, and
        // reading stops with an exception.
        if (identityCollection$$1.containsKey(identity)) {
            if (identityCollection$$1.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.zalvero.ng.model.server.DCResponse) identityCollection$$1.get(identity);
        }
        // The id is reserved and the empty object is stored before its fields are read, so nested
        // reads that point back to it find an entry.
        int reservedId = identityCollection$$1.reserve();
        ru.zalvero.ng.model.server.DCResponse dcResponse = new ru.zalvero.ng.model.server.DCResponse();
        identityCollection$$1.put(reservedId, dcResponse);
        dcResponse.result = parcel.readString();
        dcResponse.error = DCResponse$ErrorInfo$$Parcelable.read(parcel, identityCollection$$1);
        return dcResponse;
    }

    public static final class ResponseCreator implements android.os.Parcelable.Creator<ru.zalvero.ng.model.server.DCResponse$$Parcelable> {
        @Override
        public DCResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Every parcel is read with its own fresh collection, which matches the fresh one that
            // writeToParcel uses.
            return new DCResponse$$Parcelable(DCResponse$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public DCResponse$$Parcelable[] newArray(int i) {
            return new DCResponse$$Parcelable[i];
        }
    }
}
