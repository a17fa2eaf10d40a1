/*
 * Callbacks for a transfer: progress updates, finish, dismiss and the total size.
 */
package unnamed;

public interface TransferProgressListener {
    void dismiss();
    long getTotal();
    void onFinish();
    void onProgress(long transferred, long total, float percentage);
}
