/*
 * Maps one stack trace array to another stack trace array.
 */
package unnamed;

public interface StackTraceFilter {

	StackTraceElement[] filter(StackTraceElement[] stackTrace);

	}
