package unnamed;

/**
 * The scope a ScopeProvider2 hands out; callers use no members of it.
 */
public interface ProvidedScope {
}
