/*
 * Maps a progress value through a two-piece rational curve set by two numbers parsed from a text
 * spec. The pieces meet at t = p2, where both give p2, and value and derivative each pick the
 * piece by comparing t with p2.
 */
package unnamed;

public class CubicBezierEasing extends Easing {
    double p1;
    double p2;

    @Override // unnamed.Easing
    public double value(double value) {
        return valueAt(value);
    }

    @Override // unnamed.Easing
    public double derivative(double x) {
        return derivativeAt(x);
    }

    /**
     * Analytic slope of the matching piece of valueAt. For example, the left piece p2·t/(t + p1(p2
     * − t)) has slope p1·p2² over the square of its denominator.
     */
    private double derivativeAt(double t) {
        double d = this.p2;
        if (t < d) {
            double d2 = this.p1;
            return (d2 * d * d) / (((t * (1.0d - d2)) + (d2 * d)) * (t + (d2 * (d - t))));
        }
        double d3 = this.p1;
        double d4 = this.p2;
        return (d3 * (d4 - 1.0d) * (d4 - 1.0d)) / (((1.0d - t) - (d3 * (d4 - t))) * ((1.0d - t) - (d3 * (d4 - t))));
    }

    /**
     * With p1 = 0.5 and p2 = 0.5, t = 0.25 takes the first piece: 0.125 / 0.375 ≈ 0.333.
     */
    private double valueAt(double t) {
        double d = this.p2;
        if (t < d) {
            return (d * t) / (t + (this.p1 * (d - t)));
        }
        return (((1.0d - d) * (t - 1.0d)) / ((1.0d - t) - (this.p1 * (d - t)))) + 1.0d;
    }

    /**
     * Reads p1 from the text between '(' and the first comma, and p2 from the text up to the next
     * comma. For example, "x(0.5, 0.7, 1)" gives p1 = 0.5 and p2 = 0.7. A spec with fewer than two
     * commas after '(' makes substring throw.
     */
    CubicBezierEasing(String value) {
        this.spec = value;
        int pos1 = value.indexOf('(');
        int pos2 = value.indexOf(',', pos1);
        this.p1 = Double.parseDouble(value.substring(pos1 + 1, pos2).trim());
        int pos12 = pos2 + 1;
        this.p2 = Double.parseDouble(value.substring(pos12, value.indexOf(',', pos12)).trim());
    }
}
