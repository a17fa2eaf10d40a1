/*
 * Abstract type joining the singleton component with several entry-point interfaces, so one
 * component object can be cast to any of them, including AppInitializer2 and
 * BaseWebViewClient.HandlersEntryPoint; it declares no members of its own.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;

public abstract class CompositeBaseComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, AppInitializer2, BaseWebViewClient.HandlersEntryPoint, GeneratedComponent {}
