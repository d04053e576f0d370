/*
 * Abstract provider whose subclasses implement prepare to return a SignalFuture without a result
 * value.
 */
package app.example;

@Keep
public abstract class VoidFutureProvider {
	public abstract SignalFuture<Void> prepare();
}
