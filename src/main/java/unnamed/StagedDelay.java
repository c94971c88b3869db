/*
 * Computes a delay that grows in stages: the base total length is multiplied by the multiplier of
 * the stage that getLength() reaches, then capped at a maximum. Stages are kept in order, and each
 * adds its length to a running threshold. The builder always puts a stage with multiplier 1.0
 * first.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class StagedDelay extends BaseDelay {
    public static final StagedDelayCompanion Companion = new StagedDelayCompanion(null);
    private final int maxLength;
    private final List<Stage> stages;
    /**
     * Base value, also passed to the superclass, that computeValue multiplies.
     */
    private final int totalLength;

    public static final class Builder {
        private final ArrayList stages = new ArrayList();

        public final Builder addStage(int i, float f) {
            this.stages.add(new Stage(i, f));
            return this;
        }

        /**
         * i is the total length, i2 the cap and i3 the first stage's length; that stage is
         * inserted at index 0 with multiplier 1.0, ahead of any added stages.
         */
        public final StagedDelay build(int i, int i2, int i3) {
            this.stages.add(0, new Stage(i3, 1.0f));
            return new StagedDelay(i, i2, this.stages, null);
        }
    }

    public static final class Stage {
        private final int length;
        private final float multiplier;

        public Stage(int i, float f) {
            this.length = i;
            this.multiplier = f;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Stage)) {
                return false;
            }
            Stage stage = (Stage) obj;
            return this.length == stage.length && Intrinsics.areEqual(Float.valueOf(this.multiplier), Float.valueOf(stage.multiplier));
        }

        @Override
        public int hashCode() {
            return (this.length * 31) + Float.floatToIntBits(this.multiplier);
        }

        public final float getMultiplier() {
            return this.multiplier;
        }

        public final int getLength() {
            return this.length;
        }

        @Override
        public String toString() {
            return "Stage(length=" + this.length + ", multiplier=" + this.multiplier + ')';
        }
    }

    public static final class StagedDelayCompanion {
        private StagedDelayCompanion() {
        }

        public StagedDelayCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final StagedDelay create(int i, int i2) {
            // Four stages of length 5 with multipliers 1.0, 1.5, 2.0 and 3.0, so the thresholds
            // fall at 5, 10, 15 and 20.
            return new Builder().addStage(5, 1.5f).addStage(5, 2.0f).addStage(5, 3.0f).build(i, i2, 5);
        }
    }

    private StagedDelay(int i, int i2, List<Stage> list) {
        super(i);
        this.totalLength = i;
        this.maxLength = i2;
        this.stages = list;
    }

    public StagedDelay(int i, int i2, List list, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, i2, list);
    }

    public static final StagedDelay create(int i, int i2) {
        return Companion.create(i, i2);
    }

    @Override
    public int computeValue() {
        int i = 0;
        // Stages built through Builder are never empty, since build always adds a first stage.
        int length3 = this.stages.get(0).getLength();
        while (true) {
            // Stops at the first stage whose cumulative length reaches getLength(), or else at the
            // last stage. With create's stages and getLength() 7, 5 < 7 moves on to stage 1 and 10
            // ≥ 7 stops there, giving 1.5 × total; a total of 1000 yields 1500 unless maxLength is
            // lower.
            if (length3 >= getLength() || i >= this.stages.size() - 1) {
                return Math.min(this.maxLength, (int) (((float) this.totalLength) * this.stages.get(i).getMultiplier()));
            }
            int i2 = i + 1;
            length3 += this.stages.get(i2).getLength();
            i = i2;
        }
    }
}
