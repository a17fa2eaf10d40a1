package unnamed;

/**
 * Injects the add-children screen; its Hilt base casts the generated component to this.
 */
public interface HiltInjector {
    void inject(ComposeFragment4 composeFragment4);
}
