package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

public final class QueueHolder {
  public static WeakReference<QueueHolder> instance;

  public QueueStore queue;

  /** Returns the head entry of the queue, or null if it is missing or malformed. */
  public final synchronized QueueEntry peekEntry() {
    QueueStore store = queue;
    String rawNotice;
    // Peeks under the entries lock, so the head stays in the queue.
    synchronized (store.entries) {
      rawNotice = store.entries.peek();
    }
    Pattern pattern = QueueEntry.PATTERN;
    boolean empty = TextUtils.isEmpty(rawNotice);
    QueueEntry entry = null;
    if (!empty) {
      // Limit -1 keeps trailing empty parts, so "a!" gives two parts; anything but exactly one '!'
      // gives null.
      String[] parts = rawNotice.split("!", -1);
      if (parts.length == 2) {
        entry = new QueueEntry(parts[0], parts[1]);
      }
    }
    return entry;
  }
}
