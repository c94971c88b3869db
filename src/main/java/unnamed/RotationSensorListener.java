package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;
import android.view.Surface;

/**
 * Turns rotation-vector events into a 4x4 matrix relative to the first reading, plus a roll angle.
 */
final class RotationSensorListener implements SensorEventListener {
    private final Display display;
    /**
     * remappedMatrix is scratch space reused by several steps, so events must arrive on one
     * thread.
     */
    private final float[] rotationMatrix = new float[16];
    private final float[] remappedMatrix = new float[16];
    private final Listener[] listeners;
    private final float[] referenceMatrix = new float[16];
    private final float[] orientation = new float[3];
    /**
     * The reference is captured from the first event only and is never reset.
     */
    private boolean referenceSet;

    public RotationSensorListener(Display display, Listener... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int rate) {
    }

    /**
     * Ajusta a matriz para considerar a referência atual como "zero" rotação.
     * A matriz referenceMatrix é atualizada na primeira execução.
     */
    private void applyReference(float[] matrix) {
        if (!referenceSet) {
            OrientationTracker.computeReference(referenceMatrix, matrix);
            referenceSet = true;
        }

        // Ajuste de rotação para a referência
        System.arraycopy(matrix, 0, remappedMatrix, 0, remappedMatrix.length);
        // The product is written into matrix, so the copy keeps an input from overlapping the
        // result.
        Matrix.multiplyMM(
                matrix, 0,
                remappedMatrix, 0,
                referenceMatrix, 0);
    }

    /**
     * Remapeia a matriz para corresponder à rotação da tela.
     */
    private void remapForRotation(float[] matrix, int rotation) {
        if (rotation == Surface.ROTATION_0) return;

        int axisX, axisY;
        switch (rotation) {
            case Surface.ROTATION_90:
                axisX = SensorManager.AXIS_Y;
                axisY = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                axisX = SensorManager.AXIS_MINUS_X;
                axisY = SensorManager.AXIS_MINUS_Y;
                break;
            case Surface.ROTATION_270:
                axisX = SensorManager.AXIS_MINUS_Y;
                axisY = SensorManager.AXIS_X;
                break;
            default:
                // Display.getRotation only returns the four ROTATION_ constants.
                throw new IllegalStateException();
        }

        System.arraycopy(matrix, 0, remappedMatrix, 0, remappedMatrix.length);
        // Input and output must be different arrays, which is why matrix is first copied to
        // scratch.
        SensorManager.remapCoordinateSystem(remappedMatrix, axisX, axisY, matrix);
    }

    /**
     * Rotaciona a matriz em 90° em torno do eixo X.
     */
    private static void rotateX90(float[] matrix) {
        Matrix.rotateM(matrix, 0, 90f, 1f, 0f, 0f);
    }

    /**
     * Notifica todos os ouvintes sobre a nova matriz de rotação.
     */
    private void notifyListeners(float[] matrix, float currentRelativeRoll) {
        for (Listener listener : listeners) {
            // Listeners get the internal array, which the next event overwrites; copy it to keep
            // it.
            listener.onRotationMatrix(matrix, currentRelativeRoll);
        }
    }

    /**
     * Calcula a rolagem atual no referencial da tela.
     */
    private float computeRoll(float[] matrix) {
        // Recompõe para o eixo da tela
        SensorManager.remapCoordinateSystem(matrix, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Z, remappedMatrix);
        // Roll index 2 of getOrientation, in radians.
        SensorManager.getOrientation(remappedMatrix, orientation);
        return orientation[2]; // Ângulo de rolagem
    }

    /**
     * Order matters. Roll is taken after screen remapping but before the X rotation and reference,
     * so the reference never changes the roll.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Obtém a matriz de rotação do sensor
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);

        // Ajusta para rotação da tela
        remapForRotation(rotationMatrix, display.getRotation());

        // Calcula o ângulo de rolagem antes de aplicar a referência
        float currentRelativeRoll = computeRoll(rotationMatrix);

        // Rotaciona 90° no eixo X
        rotateX90(rotationMatrix);

        // Ajusta para a referência
        applyReference(rotationMatrix);

        // Notifica os ouvintes
        notifyListeners(rotationMatrix, currentRelativeRoll);
    }

    public interface Listener {
        /**
         * Chamado quando há uma nova matriz de rotação.
         */
        void onRotationMatrix(float[] rotationMatrix, float currentRelativeRoll);
    }
}
