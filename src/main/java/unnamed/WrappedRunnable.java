/*
 * Delegates both run and toString to the wrapped runnable, so it runs and prints as that runnable
 * does.
 */
package unnamed;

public final class WrappedRunnable implements Runnable {
  public final Runnable runnable;

  public WrappedRunnable(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public final void run() {
    this.runnable.run();
  }


  @Override
  public final String toString() {
    return this.runnable.toString();
  }
}
