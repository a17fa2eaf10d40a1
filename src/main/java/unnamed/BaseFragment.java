package unnamed;

/**
 * Adds no members; all behavior comes from androidx.fragment.app.b.
 */
public final class BaseFragment extends androidx.fragment.app.b {
}
