package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Adds no members to ViewModel.
 */
public final class DefaultHolder extends ViewModel {}
