/*
 * Feeds the Boolean state tracker from StateTrackers into ConditionController, negates each
 * tracked value, and applies to a spec only when its constraints report isRequired().
 */
package unnamed;
import androidx.arch.core.executor.TaskExecutor;

import android.content.Context;

public class InvertedBooleanFilter extends ConditionController<Boolean> {
    public InvertedBooleanFilter(final Context context, final TaskExecutor TaskExecutor) {
        super(StateTrackers.getInstance(context, TaskExecutor).getStateTracker());
    }
    
    @Override
    boolean invert(final Boolean value) {
        return !value;
    }
    
    @Override
    boolean checkSetting(final TaskSpec spec) {
        return spec.constraints.isRequired();
    }
}
