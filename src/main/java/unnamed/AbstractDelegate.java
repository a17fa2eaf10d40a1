package unnamed;

/**
 * Declares no members. It only joins the two interfaces for subclasses.
 */
public abstract class AbstractDelegate implements ViewModelProviderInstance.Delegate, DelegateContract {
}
