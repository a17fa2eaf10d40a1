package unnamed;

/**
 * The load a ChunkSource is asked to cancel; cancelLoad reads no members of it.
 */
public interface ChunkInput {
}
