/*
 * Mutable holder for CreationExtras; the field stays null until assigned.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class HandleStateHolder {
    public CreationExtras extras;
}
