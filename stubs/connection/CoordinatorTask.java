/*
 * Stand-in for the Play services sign-in client's task (sign-in services are not rebuilt): it
 * hands a sign-in response to its coordinator.
 */
package connection;

import signin.SignInResponse;

public class CoordinatorTask implements Runnable {
    private final SignInCoordinator coordinator;
    private final SignInResponse response;

    public CoordinatorTask(SignInCoordinator coordinator, int kind, SignInResponse response) {
        this.coordinator = coordinator;
        this.response = response;
    }

    @Override
    public void run() {
        coordinator.onSignInComplete(response);
    }
}
