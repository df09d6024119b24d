package com.facebook.bolts;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

/**
 * Stand-in for Bolts' Task (facebook-bolts): the task bodies that the app's runnables run on a
 * TaskCompletionSource. The static names are the ones the app's code calls.
 */
public class Task {

    public static final class Companion {

        private Companion() {
        }

        /**
         * Runs the callable into the completion source, unless the token was cancelled first: its
         * value becomes the result, an exception the error.
         */
        @SuppressWarnings("unchecked")
        public static void runCallable(CancellationToken token, TaskCompletionSource<?> source, Callable<?> callable) {
            TaskCompletionSource<Object> target = (TaskCompletionSource<Object>) source;
            if (token != null && token.isCancellationRequested()) {
                target.trySetCancelled();
                return;
            }
            try {
                target.trySetResult(callable.call());
            } catch (CancellationException e) {
                target.trySetCancelled();
            } catch (Exception e) {
                target.trySetError(e);
            }
        }

        /** Ends a delay: the completion source gets its (empty) result. */
        @SuppressWarnings("unchecked")
        public static void completeDelay(TaskCompletionSource<?> source) {
            ((TaskCompletionSource<Object>) source).trySetResult(null);
        }
    }
}
