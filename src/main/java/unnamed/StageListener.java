package unnamed;

public interface StageListener {
    void trackOpen();

    void trackStart();

    void trackSkip();

    void trackError();

    void trackCancel();

    void trackClose();
}
