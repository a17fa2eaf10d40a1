package unnamed;

public interface StageListener {
    void onStarted();

    void onCompleted();

    void onCreated();

    void onInterrupted();

    void onResumed();

    void onPaused();
}
