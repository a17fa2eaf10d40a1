/*
 * Final TagFragmentBase subtype that only passes a Fragment and a name on to the base constructor.
 */
package unnamed;

public final class TaggedFragment extends TagFragmentBase
{
  public TaggedFragment(androidx.fragment.app.Fragment $this$requireSystemService, String name)
  {
    super($this$requireSystemService, name);
  }
}
