package unnamed;

/**
 * Single-method callback that yields a float for a LineDataSet, given a HasLineData.
 */
public interface ScoreCalculator {
    float calculate(LineDataSet lineDataSet, HasLineData hasLineData);
}
