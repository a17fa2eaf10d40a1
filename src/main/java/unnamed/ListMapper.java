package unnamed;

import java.util.List;

/**
 * Maps a whole list into a single ViewState.
 */
public interface ListMapper<T> {
  ViewState map(List list);
}
