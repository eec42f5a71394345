/*
 * Receives ISignInCallbacks binder calls and unmarshals their parcelable arguments. The
 * constructor registers the stub under its interface descriptor, and onTransact enforces that
 * descriptor for ordinary call codes. Each known code reads its parcelables in order. Code 8 posts
 * a CoordinatorTask carrying the SignInResponse to the coordinator's handler, so that work runs on
 * the handler's thread rather than the binder thread.
 */
package app.signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import common.ConnectionInfo;

import connection.CoordinatorTask;
import connection.SignInCoordinator;

import signin.AccountResult;
import signin.BaseSignInCallbacks;
import signin.SignInRecord;
import signin.SignInResponse;

/**
 * Base stub implementation of ISignInCallbacks.
 */
public class SignInCallbacksStub extends Binder implements IInterface {

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags)
        throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system codes, which Binder handles first; an
        // unhandled one reaches the switch and returns false.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            boolean handled = super.onTransact(code, parcel, reply, flags);
            if (handled) return true;
        } else {
            // Throws SecurityException when the parcel's interface token does not match the
            // descriptor passed to attachInterface.
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }
        // Throws ClassCastException unless the runtime object is a BaseSignInCallbacks subclass.
        BaseSignInCallbacks callbacks = (BaseSignInCallbacks) this;
        switch (code) {
            default: {
                return false;
            }
            case 3: {
                // Parcelables must be read in the same order the caller wrote them.
                ConnectionInfo connectionInfo = ParcelReader.readParcelable(parcel, ConnectionInfo.CREATOR);
                AccountResult accountResult = ParcelReader.readParcelable(parcel, AccountResult.CREATOR);
                break;
            }
            case 4: 
            case 6: {
                Status status = ParcelReader.readParcelable(parcel, Status.CREATOR);
                break;
            }
            case 7: {
                Status status = ParcelReader.readParcelable(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelReader.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                SignInResponse response = ParcelReader.readParcelable(parcel, SignInResponse.CREATOR);
                // Code 8 also requires this object to be a SignInCoordinator.
                SignInCoordinator coordinator = (SignInCoordinator) callbacks;
                coordinator.handler.post(new CoordinatorTask(coordinator, 0, response));
                break;
            }
            case 9: {
                SignInRecord record = ParcelReader.readParcelable(parcel, SignInRecord.CREATOR);
                break;
            }
        }
        // Reached for every handled code, telling the caller that the call completed without an
        // exception.
        reply.writeNoException();
        return true;
    }

    public SignInCallbacksStub() {
        this.attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
