package com.facebook.login;

/**
 * Stand-in for the Facebook SDK's LoginClient (facebook-common): runs one Facebook login and hands
 * its result to a listener. Facebook login is a sign-in service this build doesn't have, so the
 * login method handlers end every login with an error.
 */
public class LoginClient {

    private final OnCompletedListener onCompletedListener;

    public LoginClient(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
    }

    /** Ends the login with the given result. */
    public void complete(Result result) {
        if (onCompletedListener != null) {
            onCompletedListener.onCompleted(result);
        }
    }

    public interface OnCompletedListener {
        void onCompleted(Result result);
    }

    public static class Request {
    }

    public static class Result {
        public final Request request;
        public final String errorMessage;

        public Result(Request request, String errorMessage) {
            this.request = request;
            this.errorMessage = errorMessage;
        }
    }
}
