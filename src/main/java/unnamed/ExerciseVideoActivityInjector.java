package unnamed;

/**
 * The activity component's side for ExerciseVideoActivity: the generated component the activity
 * reaches through InjectableActivity implements it. The activity has no injected fields.
 */
public interface ExerciseVideoActivityInjector {
}
