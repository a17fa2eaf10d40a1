package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

/**
 * The exercise categories screen that the premium health screen opens: the exercise categories in
 * the premium theme's bottom sheet host (ComposableLambdas5).
 */
public final class ExerciseCategoriesFragment extends BaseFragment {

    @Override
    public Route3 getScreen() {
        return Destination.ExerciseVideoCategories.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return CreateViewKt.createComposeView(this, (Function2) ComposableLambdas5.bottomSheetHostLambda);
    }
}
