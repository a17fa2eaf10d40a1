/*
 * On a successful result, parses the held text into a CrashRecord and saves it under its key.
 */
package unnamed;

public final class CrashLogCallback implements LoadNotifier.Listener, ResultHub.Callback {
    public final Object data;

    public CrashLogCallback(Object obj) {
        this.data = obj;
    }

    @Override
    public void onResult(boolean success) {
        // This cast sits outside the try, so data that is not a String throws ClassCastException.
        String text = (String) data;
        if (success) {
            try {
                CrashRecord record = new CrashRecord(text);
                String message = record.message;
                if (message != null) {
                    // Only records with both a message and a trace are saved, and any exception
                    // from parsing or saving is dropped silently.
                    if (record.trace != null) {
                        ConstraintsOffset.put(record.key, record.toString());
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
}
