/*
 * Runnable that calls applyFlag on its owner with a flag that the only constructor fixes at false.
 */
package unnamed;

public final class FlagRunnable implements Runnable {
   public final FlagOwner owner;
   public final boolean flag;

   public FlagRunnable(FlagOwner owner) {
      this.owner = owner;
      this.flag = false;
   }

   @Override
   public final void run() {
      this.owner.applyFlag(this.flag);
   }
}
