package unnamed;

/**
 * The session a SessionHolder keeps. Its holders read no member of it.
 */
public interface SessionParams {
}
