/*
 * Stand-in for the Play services sign-in client's coordinator (sign-in services are not rebuilt):
 * it receives the sign-in response on its handler's thread and keeps it.
 */
package connection;

import android.os.Handler;

import signin.BaseSignInCallbacks;
import signin.SignInResponse;

public class SignInCoordinator extends BaseSignInCallbacks {
    public final Handler handler;
    public SignInResponse response;

    public SignInCoordinator(Handler handler) {
        this.handler = handler;
    }

    void onSignInComplete(SignInResponse response) {
        this.response = response;
    }
}
