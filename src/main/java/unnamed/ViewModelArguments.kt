package unnamed

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * The view model of type VM whose saved state holds the given arguments (read by the view model
 * under their keys, such as "params"). Each set of arguments gets its own instance: the store key
 * is the class name and the hashes of the arguments.
 */
@Composable
inline fun <reified VM : ViewModel> viewModelArguments(vararg arguments: Pair<String, Any?>): VM {
    val canonicalName = VM::class.java.canonicalName
        ?: throw IllegalArgumentException("ViewModel class must have a canonical name")
    val key = "se.elnefen.ViewModelArguments:" + canonicalName + "|" +
        arguments.sortedWith { first, second -> compareValues(first.hashCode(), second.hashCode()) }
            .joinToString(",") { it.hashCode().toString() }
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalArgumentException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // An owner with its own factory gets its default extras extended, so that factory still gets
    // its entries.
    val provider = if (owner is HasDefaultViewModelProviderFactory) {
        val extras = MutableCreationExtras(owner.defaultViewModelCreationExtras)
        extras[DEFAULT_ARGS_KEY] = bundleOf(*arguments)
        ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
    } else {
        val extras = MutableCreationExtras()
        extras[DEFAULT_ARGS_KEY] = bundleOf(*arguments)
        ViewModelProvider(owner.viewModelStore, ViewModelProvider.NewInstanceFactory.instance, extras)
    }
    return provider[key, VM::class.java]
}
