/*
 * Immutable pair of an integer radius and a double curvature, with equals and hashCode over both
 * fields so instances can act as map keys. Curvature uses Double.compare, so NaN equals NaN and
 * 0.0 differs from -0.0, consistent with Double.hashCode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class SquircleParams {
    private final int radius;
    private final double curvature;

    public SquircleParams(int radius, double curvature) {
        this.radius = radius;
        this.curvature = curvature;
    }

    public final int getRadius() {
        return this.radius;
    }

    public final double getCurvature() {
        return this.curvature;
    }

    @Override
    public final String toString() {
        return "FullSquircleParams(radius=" + this.radius + ", curvature=" + this.curvature + ')';
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.radius);
        // Usual 31-multiplier combination; for example, radius 2 and curvature hash h give 62 + h.
        result = result * 31 + Double.hashCode(this.curvature);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SquircleParams)) {
            return false;
        } else {
            SquircleParams params = (SquircleParams)other;
            if (this.radius != params.radius) {
                return false;
            } else {
                return Double.compare(this.curvature, params.curvature) == 0;
            }
        }
    }
}
