package unnamed;

import dagger.hilt.internal.GeneratedComponent;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Joins the two interfaces for subclasses: the view-model component, and the entry point through
 * which Hilt's view-model factory reads the subclass's bindings.
 */
public abstract class AbstractDelegate implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    public abstract BindingMap<Provider<?>> getBindings();

    public abstract Map<Class<?>, Object> getScope();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return (Map) getBindings();
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return getScope();
    }
}
