/*
 * Final subclass of TaskConfig.Base that adds no members of its own.
 */
package unnamed;

public final class DefaultTaskConfig extends TaskConfig.Base {}
