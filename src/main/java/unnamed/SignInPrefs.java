package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import androidx.annotation.VisibleForTesting;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Lock-guarded access to the "com.google.android.gms.signin" shared preferences.
 */
public final class SignInPrefs {
  /**
   * Guards creation of INSTANCE only; reads use the separate per-instance lock.
   */
  public static final ReentrantLock INSTANCE_LOCK = new ReentrantLock();
  public static SignInPrefs INSTANCE;

  public final SharedPreferences prefs;
  public final ReentrantLock lock = new ReentrantLock();

  @VisibleForTesting
  public SignInPrefs(Context context) {
    // MODE_PRIVATE limits the file to this app.
    prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
  }

  @NonNull
  public static SignInPrefs getInstance(@NonNull Context context) {
    Preconditions.checkNotNull(context);
    INSTANCE_LOCK.lock();
    try {
      if (INSTANCE == null) {
        // The application context is kept rather than the caller's, so the singleton never holds a
        // shorter-lived context.
        INSTANCE = new SignInPrefs(context.getApplicationContext());
      }
      return INSTANCE;
    } finally {
      INSTANCE_LOCK.unlock();
    }
  }

  /**
   * Returns the string mapped to the specified key from the underlying storage, or null if the key
   * has never been previously registered.
   */
  public final String getString(@NonNull String key) {
    lock.lock();
    try {
      // Null when the key is absent.
      return prefs.getString(key, null);
    } finally {
      lock.unlock();
    }
  }
}
