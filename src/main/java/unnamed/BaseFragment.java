package unnamed;

/**
 * The tab screens' base under the name their Kotlin fragments extend; all behaviour comes from
 * TabBarFragment.
 */
public abstract class BaseFragment extends TabBarFragment {
}
