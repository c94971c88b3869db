/*
 * Collects keyframes for one animated value, then build() sorts them by time and compiles them
 * into a SplineEvaluator that evaluate() samples. Each add call appends a keyframe and overwrites
 * the mode and curve name that configure the evaluator's Waveform, and the type unless given -1,
 * so the last call wins for those. With two or more keyframes the evaluator also builds a
 * DoubleSamples curve over offset that supplies a base, a waveform input and a scale for each
 * sample.
 */
package unnamed;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public abstract class KeyframeTrack {
    /**
     * Replaced by any add call whose widthLeading is not -1; isHold() treats 1 as hold, and
     * build() passes it to the evaluator.
     */
    public int type = 0;
    private int mode = 0;
    private String curveName = null;
    private String label;
    private SplineEvaluator spline;
    private DoubleSamples curve;

    static class Keyframe {
        float percent;
        float slope;

        int timeMillis;
        float tangent;
        float value;

        /**
         * Arguments arrive as time, percent, tangent, slope, value, which is not the field order.
         */
        public Keyframe(int time, float percent, float tangent, float slope, float value) {
            this.timeMillis = time;
            this.value = value;
            this.tangent = tangent;
            this.percent = percent;
            this.slope = slope;
        }
    }

    ArrayList<Keyframe> keyframes = new ArrayList<>();

    static class SplineEvaluator {
        private final int size;
        private final int tangentIndex;
        private final int valueIndex;
        private final int slopeIndex;
        double[] values;
        double[] scratch;
        DoubleSamples timeCurve;
        int style;
        float width;
        Waveform interpolator = new Waveform();
        float[] amounts;
        double[] offsets;
        float[] inputs;
        float[] ratios;
        float[] tangents;
        float[] extras;

        SplineEvaluator(int mode, String curves, int type, int size) {
            this.style = mode;
            this.size = type;
            valueIndex = 0;
            tangentIndex = 1;
            slopeIndex = 2;
            this.interpolator.configure(mode, curves);
            amounts = new float[size];
            offsets = new double[size];
            inputs = new float[size];
            ratios = new float[size];
            tangents = new float[size];
            extras = new float[size];
        }

        /**
         * Must run after setKeyframe has filled every index, since it reads all five per-keyframe
         * arrays.
         */
        public void prepareSpline(float duration) {
            this.width = duration;
            int columns = 3;
            double[][] points = (double[][]) Array.newInstance(Double.TYPE, new int[]{this.offsets.length, columns});
            float[] amplitudeSeries = this.amounts;
            // Sized count plus two, so even one keyframe leaves room for the three entries
            // evaluate() reads.
            this.values = new double[amplitudeSeries.length + 2];
            this.scratch = new double[amplitudeSeries.length + 2];
            // Pads the waveform so it spans 0 to 1: keyframes at 10, 50 and 90 give offsets 0.1,
            // 0.5 and 0.9, so extra points at 0 and 1 repeat the first and last inputs.
            if (this.offsets[0] > 0.0) {
                this.interpolator.addPoint(0.0, this.inputs[0]);
            }
            double[] timeSeries = this.offsets;
            if (timeSeries[timeSeries.length - 1] < 1.0) {
                this.interpolator.addPoint(1.0, this.inputs[timeSeries.length - 1]);
            }
            for (int i = 0; i < points.length; ++i) {
                points[i][this.valueIndex] = (double) this.ratios[i];
                points[i][this.tangentIndex] = (double) this.tangents[i];
                points[i][this.slopeIndex] = (double) this.amounts[i];
                this.interpolator.addPoint(this.offsets[i], this.inputs[i]);
            }
            this.interpolator.normalize();
            // With one keyframe there is nothing to interpolate, and evaluate() falls back to that
            // keyframe's row.
            this.timeCurve = this.offsets.length > 1 ? DoubleSamples.create(0, this.offsets, points) : null;
        }

        public void setKeyframe(int index, int mode, float value, float tangentIn,
                                 float tangentOut, float valueOut) {
            // Time becomes a fraction of 100, so a keyframe at 25 sits at offset 0.25.
            this.offsets[index] = (double) mode / 100.0;
            this.inputs[index] = value;
            this.ratios[index] = tangentIn;
            this.tangents[index] = tangentOut;
            this.amounts[index] = valueOut;
        }

        public double evaluate(float lpel) {
            DoubleSamples splineDoubleSamples = this.timeCurve;
            if (splineDoubleSamples != null) {
                splineDoubleSamples.copyTo((double) lpel, this.values);
            } else {
                double[] vals = this.values;
                vals[0] = (double) this.ratios[0];
                vals[1] = (double) this.tangents[0];
                vals[2] = (double) this.amounts[0];
            }
            // For one keyframe with tangent 2 and value 3, a waveform reading of 0.5 yields 2 +
            // 0.5 * 3 = 3.5.
            double shift = this.values[0] + (this.interpolator.valueAt(lpel, this.values[1]) * this.values[2]);
            return shift;
        }
    }

    public void addKeyframe(int mode, int infill, String period, int widthLeading,
                            float valueStart, float timeStart,
                            float deferMillis, float fade) {
        // Stores mode as the time, valueStart as percent, timeStart as tangent, deferMillis as
        // slope and fade as value.
        this.keyframes.add(new Keyframe(mode, valueStart, timeStart, deferMillis, fade));
        if (widthLeading != -1) {
            this.type = widthLeading;
        }
        this.mode = infill;
        this.curveName = period;
    }

    public void addKeyframeWithData(int mode, int infill, String period, int widthLeading,
                                     float valueStart, float timeStart, float deferMillis,
                                     float fade, Object removed) {
        this.keyframes.add(new Keyframe(mode, valueStart, timeStart, deferMillis, fade));
        if (widthLeading != -1) {
            this.type = widthLeading;
        }
        this.mode = infill;
        // The hook sees the new keyframe already added and the mode already updated, but still the
        // previous curve name.
        onKeyframeData(removed);
        this.curveName = period;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * No-op here; subclasses override it to take the extra object passed to addKeyframeWithData.
     */
    protected void onKeyframeData(Object data) {

    }

    public float evaluate(float time) {
        // build() must have run with at least one keyframe, as spline is only assigned there.
        return (float) this.spline.evaluate(time);
    }

    public String toString() {
        String retVal = this.label;
        DecimalFormat form = new DecimalFormat("##.##");
        Iterator<Keyframe> iterator = this.keyframes.iterator();
        while (iterator.hasNext()) {
            Keyframe kf = (Keyframe) iterator.next();
            // A label "x" with a keyframe at 10 holding 1.456 prints "x[10 , 1.46] ".
            retVal += "[" + kf.timeMillis + " , " + form.format((double) kf.value) + "] ";
        }
        return retVal;
    }

    public boolean isHold() {
        return this.type == 1;
    }

    public void build(float totalInterval) {
        int count = this.keyframes.size();
        // No keyframes leaves any earlier spline in place and builds nothing.
        if (count == 0) return;
        // Sorting first makes every array index follow ascending time, with ties keeping insertion
        // order.
        Collections.sort(this.keyframes, new Comparator<Keyframe>() {
            public int compare(Keyframe k1, Keyframe k2) {
                int t1 = k1.timeMillis;
                int t2 = k2.timeMillis;
                return Integer.compare(t1, t2);
            }
        });
        double[] pos = new double[count];
        final double[][] keyOffsets = new double[count][3];
        this.spline = new SplineEvaluator(this.mode, this.curveName, this.type, count);
        int index = 0;
        for (Keyframe frame : this.keyframes) {
            pos[index] = frame.percent * 0.01D;
            keyOffsets[index][0] = frame.value;
            keyOffsets[index][1] = frame.tangent;
            keyOffsets[index][2] = frame.slope;
            this.spline.setKeyframe(index, frame.timeMillis, frame.percent, frame.tangent, frame.slope, frame.value);
            ++index;
        }
        this.spline.prepareSpline(totalInterval);
        this.curve = DoubleSamples.create(0, pos, keyOffsets);
    }
}
