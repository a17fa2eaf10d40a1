package unnamed;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

/**
 * What Hilt's view-model factory of an activity or fragment is made from: the view model classes
 * the graph can build, and the builder of the view-model component that builds them.
 */
public final class ViewModelFactories {
    public final Map<Class<?>, Boolean> keySet;
    public final ViewModelComponentBuilder viewModelComponentBuilder;

    public ViewModelFactories(Map<Class<?>, Boolean> keySet, ViewModelComponentBuilder viewModelComponentBuilder) {
        this.keySet = keySet;
        this.viewModelComponentBuilder = viewModelComponentBuilder;
    }
}
