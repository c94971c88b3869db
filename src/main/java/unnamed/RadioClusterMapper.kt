package unnamed

import kotlin.jvm.internal.Lambda
import ru.pelraro.moosic.api.model.GsonRadioCluster
import ru.pelraro.moosic.model.entities.RadioCluster

/**
 * Maps a server radio cluster to its local entity; the cluster is labelled
 * by its artist names, or by its tag names when it has no artists.
 */
internal class RadioClusterMapper(private val appData: MusicDatabase) : Lambda<RadioCluster>(1), Function1<GsonRadioCluster, RadioCluster> {
    override fun invoke(cluster: GsonRadioCluster): RadioCluster {
        val name = cluster.name
        // With no cover nothing is merged, and the cluster ends up with coverId -1.
        val photo = cluster.cover?.let { cover ->
            ContentMerger.mergePhoto(appData, cover)
        }

        val artists = cluster.artists
        val tags = cluster.tags

        // Artists take priority over tags: artists [A] with tags [x] gives [A]. Names may be null.
        val artistNames: List<String> = when {
            artists != null && artists.isNotEmpty() -> {
                artists.map { artist ->
                    artist.name
                }
            }

            tags != null && tags.isNotEmpty() -> {
                tags.map { tag ->
                    tag.name
                }
            }

            else -> {
                // Both lists null or empty gives a cluster with no names.
                emptyList()
            }
        }


        return RadioCluster(
            id = cluster.clusterId,
            title = name,
            artists = artistNames,
            cover = photo?._id ?: -1
        )
    }

}
