/*
 * Immutable holder that groups two IntegerSourceFactory references, for fill and stroke, with
 * start and end AnimatableFloat values. The constructor stores them as given, with no null checks.
 */
package unnamed;

public class SearchComponents {
    public final IntegerSourceFactory fillSource;
    public final IntegerSourceFactory strokeSource;
    public final AnimatableFloat startValue;
    public final AnimatableFloat endValue;

    public SearchComponents(IntegerSourceFactory fillSource, IntegerSourceFactory strokeSource, AnimatableFloat startValue, AnimatableFloat endValue) {
        this.fillSource = fillSource;
        this.strokeSource = strokeSource;
        this.startValue = startValue;
        this.endValue = endValue;
    }
}
