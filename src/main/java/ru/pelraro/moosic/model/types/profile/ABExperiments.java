/*
 * Holds A/B experiment settings: the experiments array as received (null until set), a map from
 * String keys to Integer values kept in insertion order by its LinkedHashMap, and a boolean that
 * starts false.
 */
package ru.pelraro.moosic.model.types.profile;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.moosic.api.model.GsonABExperiment;

public final class ABExperiments {
    private GsonABExperiment[] experiments;
    private Map<String, Integer> simulatedExperiments = new LinkedHashMap<>();
    private boolean useDebugExperiments;

    public final GsonABExperiment[] getExperiments() {
        return this.experiments;
    }

    public final Map<String, Integer> getSimulatedExperiments() {
        return this.simulatedExperiments;
    }

    public final boolean getUseDebugExperiments() {
        return this.useDebugExperiments;
    }

    public final void setExperiments(GsonABExperiment[] experiments) {
        this.experiments = experiments;
    }

    /**
     * Rejects null and stores the caller's map itself, so later changes the caller makes to that
     * map show up here.
     */
    public final void setSimulatedExperiments(Map<String, Integer> simulatedExperiments) {
        Intrinsics.checkNotNullParameter(simulatedExperiments, "<set-?>");
        this.simulatedExperiments = simulatedExperiments;
    }

    public final void setUseDebugExperiments(boolean useDebugExperiments) {
        this.useDebugExperiments = useDebugExperiments;
    }
}
