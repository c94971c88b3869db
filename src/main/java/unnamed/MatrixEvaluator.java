/*
 * Animates between two matrices by interpolating each of their nine values linearly.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {
    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    /**
     * One result matrix and two arrays are reused on every call, so the returned Matrix is
     * overwritten by the next evaluate and must be copied if it is kept.
     */
    private final Matrix tempMatrix = new Matrix();

    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);

        for (int i = 0; i < 9; i++) {
            float diff = endValues[i] - startValues[i];
            // Each entry is read before it is overwritten, so reusing endValues for the result
            // loses nothing; e.g. fraction 0.25 from 0 to 8 gives 2.
            endValues[i] = startValues[i] + (diff * fraction);
        }
        tempMatrix.setValues(endValues);
        return tempMatrix;
    }
}
