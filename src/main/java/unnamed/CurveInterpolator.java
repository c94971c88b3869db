/*
 * Interpolates two output values as a function of x through a chain of segments, one per gap
 * between consecutive knots. Each segment is either a straight line or a quarter of an ellipse
 * joining its two knot points. The constructor builds the segments from the kind codes, knots and
 * per-knot values. get, copyTo and copyToFloat return positions, and zero returns the slope pair.
 * Every evaluation picks the first segment whose end is at or past x. On curved segments,
 * evaluation first calls updateAngles, which stores angle state inside that segment that pointX,
 * pointY and the derivatives then read, so evaluations change shared segment state. Outside the
 * knot range, values are extrapolated along the end slope or clamped, depending on useSegments.
 */
package unnamed;

import java.util.Arrays;

public class CurveInterpolator extends DoubleSamples {
    /**
     * segments[i] spans xs[i] to xs[i+1], and the array order is the order the evaluation loops
     * search.
     */
    Segment[] segments;
    /**
     * This is the very array passed to the constructor and is handed back by toArray.
     */
    private final double[] knots;

    // extrapolate beyond the end points instead of clamping to them
    private boolean useSegments = true;

    /**
     * Needs at least two knots in increasing order. kinds needs one entry per gap, and derivs
     * needs one row per knot, where derivs[i][0] and derivs[i][1] are the two output values at
     * xs[i]. Every evaluation method reads segments[0], so at least one segment must exist.
     */
    public CurveInterpolator(int[] kinds, double[] xs, double[][] derivs) {
        knots = xs;
        segments = new Segment[xs.length - 1];
        int kind = 1;
        int lastKind = 1;
        // Internal kind 3 is linear and kind 1 is a reversed arc. lastKind changes only for arcs,
        // so a code 3 after a linear gap flips the arc before it. A code outside 0 to 3 reuses the
        // previous segment's kind. For example, kinds {2,0,3} gives internal kinds 2, 3 and 1.
        for (int i = 0; i < segments.length; i++) {
            // 0 is linear, 1 and 2 pick the arc orientation, 3 flips the last arc orientation
            switch (kinds[i]) {
                case 0:
                    kind = 3;
                    break;
                case 1:
                    lastKind = 1;
                    kind = lastKind;
                    break;
                case 2:
                    lastKind = 2;
                    kind = lastKind;
                    break;
                // Toggles against the last arc: if lastKind was 2 it becomes 1, and the other way
                // round.
                case 3:
                    if (lastKind == 1) {
                        lastKind = 2;
                    } else {
                        lastKind = 1;
                    }
                    kind = lastKind;
                    break;
            }
            // Each segment takes its start values from row i and its end values from row i+1.
            // Neighbouring segments therefore share knot values, and the curve stays continuous.
            segments[i] = new Segment(kind, xs[i], xs[i + 1], derivs[i][0], derivs[i][1], derivs[i + 1][0], derivs[i + 1][1]);
        }
    }

    @Override
    public double get(double x, int coordIndex) {
        // Extrapolation returns the value at the end knot plus the distance from that knot times
        // the segment's slope there.
        if (useSegments) {
            // if x is before the first point, then extrapolate
            if (x < segments[0].xStart) {
                double pointX = segments[0].xStart;
                double pointY;
                double derivatity;
                double diffFromX = x - segments[0].xStart;
                if (segments[0].isLinear) {
                    // linear
                    if (coordIndex == 0) {
                        pointY = segments[0].interpolateY(pointX);
                        derivatity = segments[0].getStartA(pointX);
                    } else {
                        pointY = segments[0].interpolateZ(pointX);
                        derivatity = segments[0].getStartB(pointX);
                    }
                    // For example, a linear first segment running from x=0 to 2 with values 1 to 5
                    // has slope 2, so x=-1 gives 1 + (-1)*2 = -1.
                    return pointY + diffFromX * derivatity;
                }
                // curved
                segments[0].updateAngles(pointX);
                if (coordIndex == 0) {
                    pointY = segments[0].pointX();
                    derivatity = segments[0].derivativeX();
                } else {
                    pointY = segments[0].pointY();
                    derivatity = segments[0].derivativeY();
                }
                return pointY + diffFromX * derivatity;
            } else if (x > segments[segments.length - 1].xEnd) {
                // x is beyond the end of the line, so extrapolate from the last point
                double pointX = segments[segments.length - 1].xEnd;
                double diffFromX = x - pointX;
                final int i = segments.length - 1;
                double pointY, derivatity;
                // Curved last segment: the arc state is set at xEnd before the point and tangent
                // are read.
                if (!segments[i].isLinear) {
                    segments[i].updateAngles(pointX);
                    pointY = coordIndex == 0 ? segments[i].pointX() : segments[i].pointY();
                    derivatity = coordIndex == 0 ? segments[i].derivativeX() : segments[i].derivativeY();
                    return pointY + diffFromX * derivatity;
                }
                if (coordIndex == 0) {
                    pointY = segments[i].interpolateY(pointX);
                    derivatity = segments[i].getStartA(pointX);
                } else {
                    pointY = segments[i].interpolateZ(pointX);
                    derivatity = segments[i].getStartB(pointX);
                }
                return pointY + diffFromX * derivatity;
            }
        } else {
            // Clamping pulls x to the nearest end knot, so outside the range the output stays flat
            // at the end values.
            if (x < segments[0].xStart) {
                x = segments[0].xStart;
            } else if (x > segments[segments.length - 1].xEnd) {
                x = segments[segments.length - 1].xEnd;
            }
        }
        // A linear scan, so the cost grows with the number of segments. With increasing knots, the
        // first segment whose end is at or past x is the one containing x.
        for (int i = 0; i < segments.length; i++) {
            // x falls in this segment
            if (x <= segments[i].xEnd) {
                if (segments[i].isLinear) {
                    if (coordIndex == 0) {
                        return segments[i].interpolateY(x);
                    } else {
                        return segments[i].interpolateZ(x);
                    }
                } else {
                    segments[i].updateAngles(x);
                    return coordIndex == 0 ? segments[i].pointX() : segments[i].pointY();
                }
            }
        }
        // Reached only when no segment matches. For example, a NaN x fails every comparison above.
        return Double.NaN;
    }

    /**
     * Uses the same segment choice as get but writes both outputs, into xy[0] and xy[1], so xy
     * needs room for two entries.
     */
    @Override
    public void copyTo(double x, double[] xy) {
        if (useSegments) {
            if (x < segments[0].xStart) {
                double pxx = segments[0].xStart;
                double diffFromX = x - segments[0].xStart;
                if (segments[0].isLinear) {
                    xy[0] = segments[0].interpolateY(pxx) + diffFromX * segments[0].getStartA(pxx);
                    xy[1] = segments[0].interpolateZ(pxx) + diffFromX * segments[0].getStartB(pxx);
                } else {
                    segments[0].updateAngles(pxx);
                    xy[0] = segments[0].pointX() + diffFromX * segments[0].derivativeX();
                    xy[1] = segments[0].pointY() + diffFromX * segments[0].derivativeY();
                }
                return;
            } else if (x > segments[segments.length - 1].xEnd) {
                double pxx = segments[segments.length - 1].xEnd;
                double diffFromX = x - pxx;
                final int i = segments.length - 1;
                if (segments[i].isLinear) {
                    xy[0] = segments[i].interpolateY(pxx) + diffFromX * segments[i].getStartA(pxx);
                    xy[1] = segments[i].interpolateZ(pxx) + diffFromX * segments[i].getStartB(pxx);
                } else {
                    segments[i].updateAngles(x);
                    xy[0] = segments[i].pointX() + diffFromX * segments[i].derivativeX();
                    xy[1] = segments[i].pointY() + diffFromX * segments[i].derivativeY();
                }
                return;
            }
        } else {
            if (x < segments[0].xStart) {
                x = segments[0].xStart;
            }
            if (x > segments[segments.length - 1].xEnd) {
                x = segments[segments.length - 1].xEnd;
            }
        }
        for (int i = 0; i < segments.length; i++) {
            if (x <= segments[i].xEnd) {
                if (segments[i].isLinear) {
                    xy[0] = segments[i].interpolateY(x);
                    xy[1] = segments[i].interpolateZ(x);
                } else {
                    segments[i].updateAngles(x);
                    xy[0] = segments[i].pointX();
                    xy[1] = segments[i].pointY();
                }
                break;
            }
        }
    }

    /**
     * Float variant of copyTo. Each value is computed in double and cast only when stored.
     */
    @Override
    public void copyToFloat(double x, float[] xy) {
        if (useSegments) {
            if (x < segments[0].xStart) {
                double pxx = segments[0].xStart;
                double diffFromX = x - segments[0].xStart;
                if (segments[0].isLinear) {
                    xy[0] = (float) (segments[0].interpolateY(pxx) + diffFromX * segments[0].getStartA(pxx));
                    xy[1] = (float) (segments[0].interpolateZ(pxx) + diffFromX * segments[0].getStartB(pxx));
                } else {
                    segments[0].updateAngles(pxx);
                    xy[0] = (float) (segments[0].pointX() + diffFromX * segments[0].derivativeX());
                    xy[1] = (float) (segments[0].pointY() + diffFromX * segments[0].derivativeY());
                }
                return;
            } else if (x > segments[segments.length - 1].xEnd) {
                double pxx = segments[segments.length - 1].xEnd;
                double diffFromX = x - pxx;
                final int i = segments.length - 1;
                if (segments[i].isLinear) {
                    xy[0] = (float) (segments[i].interpolateY(pxx) + diffFromX * segments[i].getStartA(pxx));
                    xy[1] = (float) (segments[i].interpolateZ(pxx) + diffFromX * segments[i].getStartB(pxx));
                } else {
                    segments[i].updateAngles(x);
                    xy[0] = (float) (segments[i].pointX() + diffFromX * segments[i].derivativeX());
                    xy[1] = (float) (segments[i].pointY() + diffFromX * segments[i].derivativeY());
                }
                return;
            }
        } else {
            if (x < segments[0].xStart) {
                x = segments[0].xStart;
            } else if (x > segments[segments.length - 1].xEnd) {
                x = segments[segments.length - 1].xEnd;
            }
        }
        for (int i = 0; i < segments.length; i++) {
            if (x <= segments[i].xEnd) {
                if (segments[i].isLinear) {
                    xy[0] = (float) segments[i].interpolateY(x);
                    xy[1] = (float) segments[i].interpolateZ(x);
                } else {
                    segments[i].updateAngles(x);
                    xy[0] = (float) segments[i].pointX();
                    xy[1] = (float) segments[i].pointY();
                }
                break;
            }
        }
    }

    /**
     * Returns the constructor's array itself rather than a copy. Segment bounds were copied into
     * each Segment at construction, so writing into this array does not move any segment.
     */
    @Override
    public double[] toArray() {
        return knots;
    }

    /**
     * Writes the slope of both outputs at x, always clamping x to the knot range regardless of
     * useSegments. Linear segments give their constant slopes. Curved ones give the tangent scaled
     * to arcScale.
     */
    @Override
    public void zero(double x, double[] xy) {
        if (x < segments[0].xStart) {
            x = segments[0].xStart;
        } else if (x > segments[segments.length - 1].xEnd) {
            x = segments[segments.length - 1].xEnd;
        }
        for (int i = 0; i < segments.length; i++) {
            if (x <= segments[i].xEnd) {
                if (segments[i].isLinear) {
                    xy[0] = segments[i].getStartA(x);
                    xy[1] = segments[i].getStartB(x);
                } else {
                    segments[i].updateAngles(x);
                    xy[0] = segments[i].derivativeX();
                    xy[1] = segments[i].derivativeY();
                }
                break;
            }
        }
    }

    /**
     * One knot gap, either a straight line or a quarter ellipse. The arc's current angle is held
     * in sinAngle and cosAngle between calls.
     */
    private static class Segment {
        /**
         * Static, so all Segments share it. It has 91 entries, one per degree from 0 to 90. Every
         * curved segment's construction rewrites it, and only buildArcTable reads it.
         */
        private static double[] arcLengthTable = new double[91];
        /**
         * Each curved segment has its own 101-entry table. Entry i maps the arc length fraction
         * i/100 to the matching fraction of the quarter turn.
         */
        double[] lookupTable;
        boolean isLinear = false, isReversed;
        double yStart, yEnd, zStart, zEnd;// end points of a linear segment
        /**
         * invXSpan becomes infinite when two knots are equal. startA and startB hold the constant
         * slopes for a linear segment, and for an arc they hold the corner point that the arc's
         * offsets are added to.
         */
        double cosAngle, sinAngle, arcLength, xStart, xEnd, arcScale, startA, startB, controlDelta1, controlDelta2, invXSpan;

        /**
         * Kind 1 reverses the arc direction. Kind 3, or a change below 0.001 in either output,
         * makes the segment linear, because a quarter ellipse with a near-zero axis would
         * collapse. For example, values changing from 1 to 1.0005 give a line.
         */
        Segment(int kind, double x1, double x2, double y1, double z1, double y2, double z2) {
            this.isReversed = kind == 1;
            this.xStart = x1;
            this.xEnd = x2;
            this.invXSpan = 1 / (x2 - x1);
            if (3 == kind) {
                isLinear = true;
            } else {
                double dy = y2 - y1;
                double dz = z2 - z1;
                if (Math.abs(dy) < 0.001 || Math.abs(dz) < 0.001) {
                    isLinear = true;
                }
            }
            double dy = y2 - y1;
            double dz = z2 - z1;
            if (isLinear) {
                yStart = y1;
                yEnd = y2;
                zStart = z1;
                zEnd = z2;
                arcLength = Math.hypot(dz, dy);
                arcScale = arcLength * invXSpan;
                startA = (y2 - y1) / (xEnd - xStart);
                startB = (z2 - z1) / (xEnd - xStart);
                return;
            }
            lookupTable = new double[101];
            // With these signs, a normal arc runs from the first knot's values at angle 0 to the
            // second knot's at π/2. A reversed arc starts at the second knot's values at angle 0,
            // and updateAngles measures x from xEnd to match.
            controlDelta1 = dy * (isReversed ? -1 : 1);
            controlDelta2 = dz * (!isReversed ? -1 : 1);
            startA = isReversed ? y2 : y1;
            startB = isReversed ? z1 : z2;
            buildArcTable(y1, z1, y2, z2);
            arcScale = arcLength * invXSpan;
        }

        /**
         * Measures a quarter ellipse with axis lengths dy and dz at one-degree steps. It
         * normalises the running lengths so the last one is 1, then inverts them into lookupTable
         * so that equal steps in x cover equal arc length.
         */
        private void buildArcTable(double y1, double z1, double y2, double z2) {
            double dy = y2 - y1;
            double dz = z1 - z2;
            double arcLength = 0;
            double oldSin = 0;
            double oldCos = 0;
            // sample a quarter turn and accumulate the length walked so far
            for (int i = 0; i < arcLengthTable.length; i++) {
                double angle = Math.toRadians(i * 90.0 / (arcLengthTable.length - 1));
                double sinAngle = Math.sin(angle);
                double cosAngle = Math.cos(angle);
                double y = dy * sinAngle;
                double z = dz * cosAngle;
                if (i > 0) {
                    // Uses the chord between successive samples, so the total is a 90-chord
                    // approximation of the arc length.
                    double d = Math.hypot(y - oldSin, z - oldCos);
                    arcLength += d;
                    arcLengthTable[i] = arcLength;
                }
                oldSin = y;
                oldCos = z;
            }
            this.arcLength = arcLength;
            // Index 0 is never written in the loop above and stays 0. The last entry becomes
            // exactly 1, so the table rises from 0 to 1.
            for (int i = 0; i < arcLengthTable.length; i++) {
                arcLengthTable[i] /= arcLength;
            }
            // map evenly spaced length fractions back to angle fractions
            for (int i = 0; i < lookupTable.length; i++) {
                double normalizedDistance = (double) i / (lookupTable.length - 1);
                // binarySearch returns -(insertion point)-1 when there is no exact match. A result
                // of -1 therefore means the value lies below the first entry.
                int searchIndex = Arrays.binarySearch(arcLengthTable, normalizedDistance);
                if (searchIndex >= 0) {
                    lookupTable[i] = (double) searchIndex / (arcLengthTable.length - 1);
                } else if (searchIndex == -1) {
                    lookupTable[i] = 0;
                } else {
                    // For example, r = -46 means insertion point 45. searchIndex becomes 46, so
                    // the value lies between entries 44 and 45, and the fraction interpolates
                    // between them before dividing by 90.
                    searchIndex = -(searchIndex);
                    int intArcLength = searchIndex - 2;
                    double lengthFromRange = normalizedDistance - arcLengthTable[intArcLength];
                    double fullLength = arcLengthTable[searchIndex - 1] - arcLengthTable[intArcLength];
                    double fraction = lengthFromRange / fullLength;
                    double value = intArcLength + fraction;
                    lookupTable[i] = value / (arcLengthTable.length - 1);
                }
            }
        }

        /**
         * Reads the angle stored by the last updateAngles call, so that call must come first.
         */
        double pointX() {
            return startA + controlDelta1 * sinAngle;
        }

        double pointY() {
            return startB + controlDelta2 * cosAngle;
        }

        /**
         * Differentiates the point with respect to angle and normalises it to unit length, then
         * scales it by arcScale (arc length per unit x), so the tangent has the same magnitude
         * everywhere. Reversed arcs flip the sign because their angle decreases as x grows.
         */
        double derivativeX() {
            double dsdx = controlDelta1 * cosAngle;
            double dsdy = -controlDelta2 * sinAngle;
            double temp = arcScale / Math.hypot(dsdx, dsdy);
            return (isReversed ? -dsdx : dsdx) * temp;
        }

        double derivativeY() {
            double dsdx = controlDelta1 * cosAngle;
            double dsdy = -controlDelta2 * sinAngle;
            double temp = arcScale / Math.hypot(dsdx, dsdy);
            return (isReversed ? -dsdy : dsdy) * temp;
        }

        /**
         * Clamping to [0,1] keeps intX+1 within the 101 entries. For example, 0.255 becomes 25.5,
         * which blends entries 25 and 26 equally.
         */
        double lookupArc(double x) {
            if (x <= 0) {
                return 0;
            }
            if (x >= 1) {
                return 1;
            }
            x *= (lookupTable.length - 1);
            int intX = (int) x;
            return lookupTable[intX] + (x - intX) * (lookupTable[intX + 1] - lookupTable[intX]);
        }

        /**
         * For example, with xStart=0, xEnd=2 and x=1 on a normal arc, xx=1 scales to 0.5.
         * lookupArc then gives the matching angle fraction, and that fraction times π/2 is the
         * angle.
         */
        void updateAngles(double x) {
            double xx = isReversed ? xEnd - x : x - xStart;
            x = lookupArc(xx * invXSpan) * (Math.PI / 2);
            sinAngle = Math.sin(x);
            cosAngle = Math.cos(x);
        }

        /**
         * The argument is ignored. The method returns the stored value, which is the constant
         * slope for a linear segment.
         */
        public double getStartA(double t) {
            return startA;
        }

        public double getStartB(double t) {
            return startB;
        }

        /**
         * Straight-line blend from zStart to zEnd. An x outside the segment continues the line.
         */
        public double interpolateZ(double x) {
            return zStart + ((x - xStart) * invXSpan) * (zEnd - zStart);
        }

        public double interpolateY(double x) {
            return yStart + ((x - xStart) * invXSpan) * (yEnd - yStart);
        }
    }
}
