/*
 * Holds a set of double samples that can be read at a given time, filled into double or float
 * arrays, listed with toArray, or zeroed into an output array. The static factories choose the
 * concrete subclass. SingleSamples ignores the time argument and serves its fixed array.
 */
package unnamed;

public abstract class DoubleSamples {

	/**
	 * The interp code chooses the subclass: 2 gives SingleSamples, built from values[0] and
	 * tangents[0]; 0 gives MonotoneCubicSpline; any other code gives FallbackSamples. For example,
	 * one value with interp 0 becomes interp 2 and returns SingleSamples.
	 */
	public static DoubleSamples create(int interp, double[] values, double[][] tangents) {
		if(values.length == 1) {
			// a single sample can only be held constant
			interp = 2;
		}

		switch(interp) {
		case 2: 
			return new SingleSamples(values[0], tangents[0]);
		case 0: 
			return new MonotoneCubicSpline(values, tangents);
		default: 
			return new FallbackSamples(values, tangents);
		}
	}

	public static DoubleSamples createFromInts(int[] t, double[] p, double[][] tan) {
		return new CurveInterpolator(t, p, tan);
	}

	public abstract double get(double time, int idx);
	public abstract void copyTo(double time, double[] res);
	public abstract void copyToFloat(double time, float[] outVal);
	public abstract double[] toArray();
	public abstract void zero(double time, double[] outVal);

	static class SingleSamples extends DoubleSamples {

		double value;
		double[] values;

		SingleSamples(double value, double[] values) {
			this.value = value;
			this.values = values;
		}

		@Override
		public double get(double time, int idx) {
			// The time argument is ignored, and idx must lie within the array passed as the second
			// constructor argument.
			return values[idx];
		}

		@Override
		public void copyTo(double time, double[] res) {
			// res must hold at least values.length entries, or arraycopy throws.
			System.arraycopy(values, 0, res, 0, values.length);
		}

		@Override
		public void copyToFloat(double time, float[] outValues) {
			for(int i = 0; i < values.length; i++) outValues[i] = (float) values[i]; 
		}

		@Override
		public double[] toArray() {
			return new double[] { value };
		}

		@Override
		public void zero(double time, double[] outVal) {
			// Writes zeros into the first values.length entries of outVal, whatever the time.
			for(int i = 0; i < values.length; i++) outVal[i] = 0;
		}
	}

}
