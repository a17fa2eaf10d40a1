/*
 * Closed family of state types, each carrying a level and a reversed flag that the shared
 * constructor sets once. StateCodeE, StateCodeF and StateCodeI provide shared instances at level
 * 0; the other subclasses are created as needed with any values. No subclass overrides equals, so
 * instances compare by identity.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class TransitionState2 {
  /**
   * Stored as given, with no range check.
   */
  public final int level;

  public final boolean reversed;

  public static final class StateCodeE extends TransitionState2 {
    /**
     * The only one of the three shared instances that has reversed set to true.
     */
    @NotNull
    public static final StateCodeE Instance = new StateCodeE(0, true);

    public StateCodeE(int level, boolean reversed) {
      super(level, reversed);
    }
  }

  public static final class StateCodeF extends TransitionState2 {
    /**
     * Holds the same values as StateCodeI.Instance, level 0 and not reversed, yet the two never
     * compare equal.
     */
    @NotNull
    public static final StateCodeF Instance = new StateCodeF(0, false);

    public StateCodeF(int level, boolean reversed) {
      super(level, reversed);
    }
  }

  public static final class StateCodeI extends TransitionState2 {
    @NotNull
    public static final StateCodeI Instance = new StateCodeI(0, false);

    public StateCodeI(int level, boolean reversed) {
      super(level, reversed);
    }
  }

  public TransitionState2(int level, boolean reversed) {
    this.reversed = reversed;
    this.level = level;
  }

  /**
   * StateCodeA through D, G and H have no shared instance, so each use builds a new object, and
   * two built from the same values are still not equal.
   */
  public static final class StateCodeA extends TransitionState2 {
    public StateCodeA(int level, boolean reversed) {
      super(level, reversed);
    }
  }

  public static final class StateCodeB extends TransitionState2 {
    public StateCodeB(int level, boolean reversed) {
      super(level, reversed);
    }
  }

  public static final class StateCodeC extends TransitionState2 {
    public StateCodeC(int level, boolean reversed) {
      super(level, reversed);
    }
  }

  public static final class StateCodeD extends TransitionState2 {
    public StateCodeD(int level, boolean reversed) {
      super(level, reversed);
    }
  }

  public static final class StateCodeG extends TransitionState2 {
    public StateCodeG(int level, boolean reversed) {
      super(level, reversed);
    }
  }

  public static final class StateCodeH extends TransitionState2 {
    public StateCodeH(int level, boolean reversed) {
      super(level, reversed);
    }
  }
}
