/*
 * Fetches one page of tracks for a search query, links them into the query's track list at the
 * request's current offset inside one transaction, and then advances the offset. A thrown
 * exception or a non-200 reply resets the paged request, and onFinished reports the request
 * through the manager's pagedEvent.
 */
package unnamed

import ru.pelraro.moosic.api.model.GsonSearchResponse
import ru.pelraro.moosic.model.entities.SearchQuery
import ru.pelraro.moosic.service.BodyIsNullException
import retrofit2.Response

class PagedTracksTask(private val pagedRequest: PagedRequest<SearchQuery>, private val limit: Int, private val searchManager: SearchQueryManager) : 
			BackgroundTask("search_query_paged_tracks") {
		override fun execute(appData: MusicDatabase) {
			val mi: Response<GsonSearchResponse>
			
			try {
				mi = App2
					.getMusicApi().searchTracks(
						pagedRequest.entityId.queryString,
						limit,
						pagedRequest.nextCursor
					).execute()
			} catch (e: Exception) {
				pagedRequest.reset()
				return
			}

			if (mi.code() == 200) {
				val response = mi.body() ?: throw BodyIsNullException()
				// Pagination is applied before linking, so isExhausted passed below already
				// reflects this reply.
				pagedRequest.applyPagination(response.extra)

				val tracks = response.data.tracks

				appData.beginTransaction().use {
					ContentMerger.instance.linkTracksRange(
						appData.searchQueryTrackLink,
						pagedRequest.entityId, tracks,
						pagedRequest.offset,
						pagedRequest.isExhausted
					)

					// The offset moves only after linking, so linkTracksRange receives the offset
					// where this page starts.
					pagedRequest.advanceOffset(tracks.size)
					it.commit()
				}

				return
			}

			pagedRequest.reset()

			throw ApiException3(mi)
		}

		override fun onFinished() {
			searchManager.pagedEvent(pagedRequest)
		}
	}
