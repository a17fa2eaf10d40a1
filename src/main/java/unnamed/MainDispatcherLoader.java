/*
 * Resolves the coroutine main dispatcher once, during class initialisation, and exposes it as
 * instance. All MainDispatcherFactory services visible to that interface's class loader are loaded
 * into a list, and the factory with the highest load priority is chosen. That factory then builds
 * the dispatcher from the full list. If there is no factory, or it returns null, initialisation
 * fails with an IllegalStateException, so the class cannot be used.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Loads the main dispatcher from the available factory with the highest load priority.
 */
public final class MainDispatcherLoader
{
   @NotNull
   public static final MainCoroutineDispatcher instance;

   static
   {
      int count = CpuInfo.PROCESSOR_COUNT;
      MainCoroutineDispatcher dispatcher = null;
      String fastServiceProperty = null;
      try
      {
         // If reading the system property throws a SecurityException, the exception is swallowed
         // and the value stays null.
         fastServiceProperty = System.getProperty("kotlinx.coroutines.fast.service.loader");
      }
      catch (SecurityException e)
      {
      }

      if (fastServiceProperty != null)
      {
         Boolean.parseBoolean(fastServiceProperty);
      }

      // The service iterator is drained into a list because it is scanned here and then also
      // handed whole to createDispatcher.
      List factories = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));

      // Pick the factory with the highest load priority.
      Iterator iterator = ((Iterable) factories).iterator();
      Object best;
      if (!iterator.hasNext())
      {
         best = null;
      }
      else
      {
         best = iterator.next();
         if (iterator.hasNext())
         {
            int bestPriority = ((MainDispatcherFactory) best).getLoadPriority();
            do
            {
               Object candidate = iterator.next();
               int priority = ((MainDispatcherFactory) candidate).getLoadPriority();
               // The strict comparison keeps the earliest factory on ties; for example, priorities
               // 1, 3, 3 select the second factory, not the third.
               if (bestPriority < priority)
               {
                  best = candidate;
                  bestPriority = priority;
               }
            } while (iterator.hasNext());
         }
      }

      MainDispatcherFactory factory = (MainDispatcherFactory) best;
      if (factory != null)
      {
         try
         {
            // The dispatcher receives every loaded factory, not only the chosen one.
            dispatcher = factory.createDispatcher(factories);
         }
         catch (Throwable e)
         {
            // After a failure the factory is asked for its hint, which is reported together with
            // the original exception.
            String hint = factory.hintOnError();
            throw new IllegalStateException("Failed to create the Main dispatcher" + (hint == null ? "" : ". " + hint), e);
         }
      }

      // A null dispatcher here covers two cases: no factory was found, or the chosen factory's
      // createDispatcher returned null.
      if (dispatcher == null)
      {
         throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
      }
      instance = dispatcher;
   }
}
