package unnamed;

/**
 * Callback that receives a Result2 through onResult.
 */
public interface ResultListener {
    void onResult(Result2 result);
}
