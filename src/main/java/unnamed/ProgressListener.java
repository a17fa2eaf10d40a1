/*
 * Callback for progress values, step ids, and start, pause, resume and cancel events.
 */
package unnamed;

public interface ProgressListener {

    void onProgress(long progress);

    void onStep(long stepId);

    void onStart();

    void onPause();

    void onResume();

    void onCancel();

}
