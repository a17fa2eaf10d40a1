package unnamed;

/**
 * What SessionBuilder.build returns. Its callers read nothing from it.
 */
public interface SessionRecord {
}
