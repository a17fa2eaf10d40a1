package unnamed

import android.app.Activity
import android.content.ComponentName
import androidx.navigation.fragment.DialogFragmentNavigator.Destination
import androidx.navigation.fragment.FragmentNavigator.Destination as FragmentDestination

internal data class RumScopeKey(val id: String, val url: String, val name: String) {
    companion object {
        /**
         * Creates a RumScopeKey from a key object.
         * Activities are keyed by their component name; strings, numbers and enums
         * by their value; any other object by its string form and class name.
         *
         * @param key The key object
         * @param scopeName Optional display name (defaults to a name derived from the key)
         */
        fun create(key: Any, scopeName: String?): RumScopeKey {
            // Only Activity keys take the component-name path. Fragment and dialog destination
            // keys go down the general path and are keyed by their destination class name.
            val componentName: ComponentName? = when (key) {
                is Activity -> key.componentName
                else -> null
            }

            return if (componentName != null) {
                // Use ComponentName for activities
                val id = "${componentName.className}@${System.identityHashCode(key)}"

                // Ensure URL is package-qualified
                val url = when {
                    // With no package name there is nothing to prefix, so the class name is used
                    // alone.
                    componentName.packageName.isEmpty() -> componentName.className
                    // If className already contains package, use it as-is
                    componentName.className.startsWith("${componentName.packageName}.") -> componentName.className
                    // If className itself contains dots (e.g. "pkg.Foo.Inner"), treat as FQCN
                    componentName.className.contains('.') -> componentName.className
                    // Otherwise prefix with package
                    else -> "${componentName.packageName}.${componentName.className}"
                }

                // An explicit scopeName always wins over the class name.
                val name = scopeName ?: componentName.className

                RumScopeKey(id = id, url = url, name = name)
            } else {
                // Handle general Kotlin/Java objects
                val id = when (key) {
                    is String -> key
                    is Number -> key.toString()
                    is Enum<*> -> "${key.javaClass.name}@${key.name}"
                    is Destination -> key.className
                    is FragmentDestination -> key.className
                    else -> key.toString()
                }

                // Enums get distinct id and url forms. For constant HOME of com.app.Screen: id
                // "com.app.Screen@HOME", url "com.app.Screen.HOME", name "HOME". canonicalName is
                // null for anonymous and local classes, so the url falls back to simpleName.
                val url = when (key) {
                    is String -> key
                    is Number -> key.toString()
                    is Enum<*> -> "${key.javaClass.name}.${key.name}"
                    is Destination -> key.className
                    is FragmentDestination -> key.className
                    else -> key.javaClass.canonicalName ?: key.javaClass.simpleName
                }

                val name = scopeName ?: when (key) {
                    is String -> key
                    is Number -> key.toString()
                    is Enum<*> -> key.name
                    is Destination -> key.className
                    is FragmentDestination -> key.className
                    else -> key.javaClass.name
                }

                RumScopeKey(id = id, url = url, name = name)
            }
        }
    }
}
