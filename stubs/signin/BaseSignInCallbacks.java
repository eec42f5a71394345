/*
 * Stand-in for the Play services sign-in client's callbacks base (sign-in services are not
 * rebuilt): the binder that receives the sign-in service's calls.
 */
package signin;

import app.signin.SignInCallbacksStub;

public abstract class BaseSignInCallbacks extends SignInCallbacksStub {
}
