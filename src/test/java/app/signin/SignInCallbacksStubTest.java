/*
 * Checks how the sign-in callbacks binder, reached through a SignInCoordinator, handles
 * transactions. A call with code 8 and the expected interface token is accepted, but its response
 * reaches the coordinator only after the main looper runs. A wrong token is refused with a
 * SecurityException written into the reply, and an unknown code makes transact return false.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import connection.SignInCoordinator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignInResponse;

@RunWith(RobolectricTestRunner.class)
public class SignInCallbacksStubTest {
    private static final String TOKEN = "com.google.android.gms.signin.internal.ISignInCallbacks";

    @Test
    public void transactionsAreCheckedAndTheResponseReachesTheCoordinator() throws Exception {
        SignInCoordinator coordinator = new SignInCoordinator(new Handler(Looper.getMainLooper()));
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(TOKEN);
        // The int 1 marks a non-null parcelable ahead of its fields, the flag that
        // ParcelReader.readParcelable reads before calling the creator.
        data.writeInt(1);
        new SignInResponse(7).writeToParcel(data, 0);
        assertTrue(coordinator.transact(8, data, reply, 0));
        // readException reads from the current position, so the reply must be rewound to where
        // transact began writing.
        reply.setDataPosition(0);
        reply.readException();
        // Still null here: the response is handed over as queued work, and idling the looper on
        // the next line runs it.
        assertNull(coordinator.response);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, coordinator.response.statusCode);

        Parcel other = Parcel.obtain();
        other.writeInterfaceToken("other");
        Parcel refusal = Parcel.obtain();
        coordinator.transact(8, other, refusal, 0);
        // The refusal is not thrown from transact; it is written into the reply, and readException
        // throws it.
        assertThrows(SecurityException.class, refusal::readException);

        Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken(TOKEN);
        assertFalse(coordinator.transact(5, unknown, Parcel.obtain(), 0));
    }
}
