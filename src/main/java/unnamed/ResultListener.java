package unnamed;

/**
 * Callback that receives an OperationResult through onResult.
 */
public interface ResultListener {
    void onResult(OperationResult result);
}
