/*
 * Callback interface that receives one non-null ResultBundle through onResult.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ResultListener6
{
	void onResult(@NotNull ResultBundle p0);
}
