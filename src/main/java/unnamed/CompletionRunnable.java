/*
 * Defers a call to CompletionOwner.complete with the stored owner and request until whatever
 * executor or handler runs this Runnable.
 */
package unnamed;

public final class CompletionRunnable implements Runnable {
    public final CompletionOwner owner;
    public final CompletionRequest request;

    public CompletionRunnable(CompletionOwner cameraUriCollector, PendingRequest scriptArguments) {
        this.owner = cameraUriCollector;
        this.request = scriptArguments;
    }

    @Override
    public final void run() {
        CompletionOwner.complete(this.owner, this.request);
    }
}
