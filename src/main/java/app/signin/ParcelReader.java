package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads parcelables written behind an int flag, as binder callers write them.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    /**
     * Returns null when the flag is 0, else the object the creator reads from the parcel.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
