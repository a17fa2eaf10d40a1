/*
 * Pairs an index with an array of EntryItem entries, stored as given.
 */
package unnamed;

public final class IndexedEntries {

  public final int index;
  public final EntryItem[] entries;

  @Deprecated
  public IndexedEntries(int index, EntryItem[] entries) {
    this.index = index;
    this.entries = entries;
  }
}
