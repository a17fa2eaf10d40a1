/*
 * Runnable that scrolls the activity's scroll view vertically to the top of the text line
 * containing cursorOffset. The line is found through the text view's layout, which must already
 * exist.
 */
package unnamed;

public final class ScrollRunnable implements Runnable {

   public final LicenseLoadCallback owner;


   public ScrollRunnable(LicenseLoadCallback owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      LicenseLoadCallback callback = this.owner;
      int line = callback.activity.textView.getLayout().getLineForOffset(callback.activity.cursorOffset);
      int lineTop = callback.activity.textView.getLayout().getLineTop(line);
      callback = this.owner;
      callback.activity.scrollView.scrollTo(0, lineTop);
   }
}
