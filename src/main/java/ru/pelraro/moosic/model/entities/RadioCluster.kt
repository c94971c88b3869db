/*
 * Immutable value holder for a cluster's id, title, artist names and cover.
 */
package ru.pelraro.moosic.model.entities

data class RadioCluster(
    val id: String,
    val title: String,
    val artists: List<String>,
    val cover: Long
)
