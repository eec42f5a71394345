/*
 * Stand-in for a Play services sign-in client internal (sign-in services are not rebuilt): an
 * empty parcelable that the sign-in callbacks binder reads.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

public class ConnectionInfo implements Parcelable {
    public static final Creator<ConnectionInfo> CREATOR = new Creator<ConnectionInfo>() {
        @Override
        public ConnectionInfo createFromParcel(Parcel parcel) {
            return new ConnectionInfo();
        }

        @Override
        public ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
