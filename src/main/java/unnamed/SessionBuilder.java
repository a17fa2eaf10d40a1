/*
 * Fluent builder that adds string entries and an index, can clear them, and builds a
 * SessionRecord.
 */
package unnamed;

public interface SessionBuilder {
   SessionBuilder putString(String key, String value);

   void clear();

   SessionBuilder setIndex(Integer index);

   SessionRecord build();
}
