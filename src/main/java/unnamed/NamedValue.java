package unnamed;

/**
 * An enum meets this contract through its built-in name().
 */
public interface NamedValue {
	/**
	 * Returns the string associated with this value.
	 */
	String name();
}
