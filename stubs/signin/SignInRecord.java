/*
 * Stand-in for a Play services sign-in client internal (sign-in services are not rebuilt): an
 * empty parcelable that the sign-in callbacks binder reads.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInRecord implements Parcelable {
    public static final Creator<SignInRecord> CREATOR = new Creator<SignInRecord>() {
        @Override
        public SignInRecord createFromParcel(Parcel parcel) {
            return new SignInRecord();
        }

        @Override
        public SignInRecord[] newArray(int size) {
            return new SignInRecord[size];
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
