/*
 * Runnable that marks its drawable as animating and then asks it to redraw through invalidateSelf.
 */
package app.example;

public class InvalidateRunnable implements Runnable {
    public final AnimatedStateDrawable owner;

    public InvalidateRunnable(AnimatedStateDrawable drawable) {
        this.owner = drawable;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.setAnimating(true);
        this.owner.invalidateSelf();
    }
}
