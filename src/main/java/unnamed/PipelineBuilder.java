/*
 * Runs one transition after another (ordering 1 is sequential in TransitionSet): ChildrenFade(2),
 * then SlideTransition, then ChildrenFade(1).
 */
package unnamed;
import androidx.transition.TransitionSet;

public class PipelineBuilder extends TransitionSet {

    public PipelineBuilder() {
        configure();
    }

    private void configure() {
        setOrdering(1);
        addTransition(new ChildrenFade(2))
                .addTransition(new SlideTransition())
                .addTransition(new ChildrenFade(1));
    }
}
