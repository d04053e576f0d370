/*
 * Response listener that holds its target only through a weak reference, so the target can be
 * garbage-collected and later responses are then dropped.
 */
package app.example;

import java.lang.ref.WeakReference;

@Keep
public final class WeakEventForwarder extends AdResponseListenerStub {
 public final WeakReference<CallbackTarget> targetRef;

 public WeakEventForwarder(CallbackTarget target) {
  this.targetRef = new WeakReference<>(target);
 }

 public final void onResponse(AdResponseParcel adResponseParcel) {
  // The reference is read once into a local so that the null check and the call use the same
  // object.
  CallbackTarget target = this.targetRef.get();
  if (target != null) {
   target.onResponse(adResponseParcel);
  }
 }
}
