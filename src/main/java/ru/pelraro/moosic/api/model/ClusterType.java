/*
 * The two kinds of cluster a GsonCluster's type field can hold.
 */
package ru.pelraro.moosic.api.model;

public enum ClusterType {
    ArtistBased,
    TagBased
}
