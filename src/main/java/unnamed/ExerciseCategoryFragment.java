package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

/**
 * One exercise category's videos, which the exercise categories list opens with the category under
 * "params" (ExerciseCategoryViewModel.Parameters): the category screen in the premium theme's
 * bottom sheet host (ComposableLambdas5).
 */
public final class ExerciseCategoryFragment extends BaseFragment {

    @Override
    public Route3 getScreen() {
        return Destination.ExerciseVideoCategories.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return CreateViewKt.createComposeView(this, (Function2) ComposableLambdas5.bottomSheetHostLambda);
    }
}
