/*
 * Produces a TransitionState2 from a context, a list of raw batch events and a byte array.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RequestSigner {
    @NotNull
    TransitionState2 sign(@NotNull DatadogContext datadogContext, @NotNull List<RawBatchEvent> list, byte[] bArr);
}
