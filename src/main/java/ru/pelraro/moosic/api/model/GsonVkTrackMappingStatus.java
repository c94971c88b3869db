/*
 * Three mapping states, in this ordinal order, used by GsonVkTrackMapping.status.
 */
package ru.pelraro.moosic.api.model;

public enum GsonVkTrackMappingStatus {
    ok,
    in_progress,
    not_found;
}
