/*
 * Contract for logging single events, per-session batches, warnings and errors, plus flushing,
 * stopping and opening a default origin.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LogSink {
    void logEvent(@NotNull BankIdLoginFragment.Parameters event);
    void logBatch(@NotNull String sessionId, @NotNull List<String> events);
    void logWarning(@NotNull String warning);
    void logError(@NotNull String error);
    void flush();
    void openDefaultOrigin();
    void stop();
}
