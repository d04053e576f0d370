// Stand-in for the ad SDK's listenable future: a CompletableFuture under its name.
package app.example;

import java.util.concurrent.CompletableFuture;

public class SignalFuture<T> extends CompletableFuture<T> {
}
