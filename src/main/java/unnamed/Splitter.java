/*
 * Splits a character sequence into an unmodifiable list of strings by walking a SplittingIterator
 * built from the stored strategy. Each iterator takes its trimmer and remaining limit from the
 * splitter, which default here to no trimming and no limit, and it keeps empty strings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Splitter {

   public final int limit;
   public final CharMatcher trimmer;
   public final Splitter.SplitStrategy strategy;


   public Splitter(DefaultSplitStrategy strategy) {
      this.strategy = strategy;
      this.trimmer = CharMatcher.None.INSTANCE;
      this.limit = Integer.MAX_VALUE;
   }

   public final List<String> splitToList(CharSequence sequence) {
      // A null sequence fails with NullPointerException before any splitting starts.
      sequence.getClass();
      // The strategy must be a DefaultSplitStrategy; any other SplitStrategy implementation fails
      // this cast.
      DefaultSplitStrategy splitStrategy = (DefaultSplitStrategy)this.strategy;
      splitStrategy.getClass();
      AbstractIterator<String> iterator = new SplittingIterator(splitStrategy, this, sequence);
      ArrayList parts = new ArrayList();

      while(iterator.hasNext()) {
         parts.add((String)iterator.next());
      }

      return Collections.unmodifiableList(parts);
   }

   public interface SplitStrategy {
   }

   public abstract static class SplitterIteratorBase extends AbstractIterator<String> {

      public final boolean omitEmptyStrings;
      public int limitRemaining;
      public int nextIndex;
      public final CharSequence input;
      public final CharMatcher trimmer;


      public SplitterIteratorBase(Splitter splitter, CharSequence input) {
         this.state = AbstractIterator.State.NOT_READY;
         this.nextIndex = 0;
         this.trimmer = splitter.trimmer;
         this.omitEmptyStrings = false;
         this.limitRemaining = splitter.limit;
         this.input = input;
      }
   }
}
