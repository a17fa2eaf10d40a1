package unnamed;

/**
 * Callback that receives one DataUpdateResponse per call to handle.
 */
public interface ResultListener5 {
    void handle(DataUpdateResponse dataUpdateResponse);
}
