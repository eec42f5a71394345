/*
 * Stand-in for a Play services sign-in client internal (sign-in services are not rebuilt): an
 * empty parcelable that the sign-in callbacks binder reads.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountResult implements Parcelable {
    public static final Creator<AccountResult> CREATOR = new Creator<AccountResult>() {
        @Override
        public AccountResult createFromParcel(Parcel parcel) {
            return new AccountResult();
        }

        @Override
        public AccountResult[] newArray(int size) {
            return new AccountResult[size];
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
