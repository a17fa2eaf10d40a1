/*
 * Runnable base that sets the running thread's priority to 10 before calling the subclass's
 * execute.
 */
package unnamed;

public abstract class PriorityRunnable2 implements Runnable
{
    public abstract void execute();

    @Override // java.lang.Runnable
    public final void run()
    {
        android.os.Process.setThreadPriority(10);
        execute();
    }
}
