/*
 * One class serving several callback interfaces, each reading source as a different type: create
 * builds a ComponentController with the Executor qualified by source, execute starts the
 * TaskInitializer's work scheduler, and invoke passes a VolumePlayer's available commands to the
 * listener. Calling a method whose expected type doesn't match source throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class WorkerFactoryProvider implements InstanceFactory, Updater.Callback, MapWrapper.OnCircleClickListener, SyncGuard.CriticalSection {
    public final Object source;

    public WorkerFactoryProvider(Object obj) {
        this.source = obj;
    }

    @Override
    public final Object create(DependencyContainer container) {
        return new ComponentController(container.get(Context.class), container.get(AppInstance.class).getKey(), container.setOf(QualifiedType.of(ViewHelper.class)), container.getProvider(StringSupplier.class), (Executor) container.getQualified((QualifiedType) this.source));
    }

    @Override
    public final Object execute() {
        ((TaskInitializer) this.source).workScheduler.start();
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerApi.PlayerListener) obj).onAvailableCommandsChanged(((VolumePlayer) this.source).availableCommands);
    }
}
