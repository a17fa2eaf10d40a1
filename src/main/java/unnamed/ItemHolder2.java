/*
 * AutoValue value type holding one non-null list of log requests; AutoValue generates the concrete
 * implementation.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import com.google.android.datatransport.cct.internal.LogRequest;

import java.util.List;

@AutoValue
public abstract class ItemHolder2 {
    @NonNull
    public abstract List<LogRequest> getLogRequests();
}
