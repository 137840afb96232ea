package reactive;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** Hands errors nobody handled to Rx's global error handler. */
public final class ErrorReporter {
    public static void report(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
