/*
 * One two-argument function type whose kind value selects its behavior. Kind 0 compares semantics
 * nodes by traversal index, and kind 1 builds a FileCoordinator from a normalized path. Kinds 2
 * and 3 are dependency factories for NotificationHelper and TrackPlayerProvider. Every other kind
 * falls to the ConversationCache factory. Arguments of the wrong type fail with
 * ClassCastException.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.SemanticsProperties

class SortFactories(arity: Int, private val kind: Int) : Function2<Any?, Any?, Any>,
    Lambda<Any>(arity) {
    override fun invoke(q: Any?, t: Any?): Any = when (this.kind) {
        0 -> {
            val semanticsNode = q as SemanticsNode
            val semanticsNode2 = t as SemanticsNode
            val configuration = semanticsNode.configuration
            val key = SemanticsProperties.TraversalIndex
            // Nodes without a traversal index take the default from the matching default object.
            // Float.compare gives negative, zero or positive, so nodes sort by ascending index.
            java.lang.Float.compare(
                (configuration.getOrElse(key, LeftSortIndexDefault.INSTANCE) as Number).toFloat(),
                (semanticsNode2.configuration.getOrElse(key, RightSortIndexDefault.INSTANCE) as Number).toFloat()
            )
        }

        1 -> {
            val okioPath = q as OkioPath
            val fileSystem = t as StorageFileSystem
            // normalized form of the path
            val filePath = OkioPath.parse(okioPath.bytes.utf8(), true).bytes.utf8()
            FileCoordinator(filePath)
        }

        2 -> {
            val scope = q as DependencyScope
            // The Context is resolved from the scope through ServiceDelegate using the injection
            // parameters, with null passed for the two trailing arguments.
            val context = scope.get(
                ServiceDelegate.resolveClass(scope, "\$this\$factory", t as InjectionParameters, "it", Context::class.java),
                null,
                null
            )
            val notificationIdStore = scope.get(NotificationIdStore::class, null, null) as NotificationIdStore
            NotificationHelper(context as Context, notificationIdStore)
        }

        3 -> {
            q as DependencyScope
            t as InjectionParameters
            TrackPlayerProvider()
        }

        else -> {
            q as DependencyScope
            t as InjectionParameters
            ConversationCache()
        }
    }

    companion object {
        @JvmField
        val BY_SORT_INDEX = SortFactories(2, 0)

        @JvmField
        val COORDINATOR_PRODUCER = SortFactories(2, 1)
    }
}
