// Stand-in for the ad SDK's future helpers: completed futures and a mapping run on an executor.
package app.example;

import java.util.concurrent.Executor;
import java.util.function.Function;

public final class Futures {
    public static <T> SignalFuture<T> immediate(T value) {
        SignalFuture<T> future = new SignalFuture<>();
        future.complete(value);
        return future;
    }

    /**
     * The result fails with the input's failure or the function's.
     */
    public static <A, B> SignalFuture<B> transform(SignalFuture<A> input, Function<? super A, ? extends B> function, Executor executor) {
        SignalFuture<B> output = new SignalFuture<>();
        input.thenApplyAsync(function, executor).whenComplete((value, error) -> {
            if (error != null) {
                output.completeExceptionally(error);
            } else {
                output.complete(value);
            }
        });
        return output;
    }
}
