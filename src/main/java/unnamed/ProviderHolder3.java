package unnamed;

/**
 * Source of a ProviderValue; provide takes no arguments.
 */
public interface ProviderHolder3<T> {
  ProviderValue provide();
}
