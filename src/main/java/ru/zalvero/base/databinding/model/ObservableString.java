package ru.zalvero.base.databinding.model;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * {@link ObservableField} of a string which keeps its own value
 * This class provides custom notification
 */
public class ObservableString extends ObservableField<String> implements Parcelable, Serializable {

    /**
     * Kept fixed so serialized instances keep matching this class.
     */
    static final long serialVersionUID = 1;

    public static final Creator<ObservableString> CREATOR = new Creator<ObservableString>() {
        @Override
        public ObservableString createFromParcel(final Parcel in) {
            return createObservable(in);
        }

        @Override
        public ObservableString[] newArray(final int size) {
            return newObservableArray(size);
        }

        /**
         * Convenience method unmarshalling an ObservableString from a Parcel.
         */
        public ObservableString createObservable(final Parcel in) {
            // Only the string travels in the parcel, so the rebuilt object gets the value
            // constructor's listener. The value may be null.
            return new ObservableString(in.readString());
        }

        /**
         * Convenience method to create an array of ObservableString
         */
        public ObservableString[] newObservableArray(final int size) {
            return new ObservableString[size];
        }
    };

    private transient ChangeListener<String> mListener;

    /**
     * Held apart from the inherited field; getValue and setValue use only this one.
     */
    private String mValue;

    public ObservableString() {
        // With no value given the field starts null, so it gets the nullable no-op listener.
        mListener = NoOpNullableStringListener.getInstance();
    }

    public ObservableString(String value) {
        mListener = NoOpStringListener.getInstance();
        mValue = value;
    }

    /**
     * Null-safe: two nulls count as equal, a null and a non-null do not.
     */
    public static boolean equals(final Object o1, final Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    /**
     * Returns the stored field.
     */
    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        // Equal values return early, so neither bound views nor the listener hear about them.
        if (equals(value, mValue)) {
            return;
        }
        mValue = value;
        // Bound views are notified before the listener.
        notifyChange();
        mListener.onChanged(value);
    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // As with a parcel, the rebuilt object gets the value constructor's listener.
        mListener = NoOpStringListener.getInstance();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Only mValue is written; the listener is not.
        dest.writeString(mValue);
    }

}
