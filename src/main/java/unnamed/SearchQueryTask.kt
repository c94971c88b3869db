/*
 * Runs a full search for one query string. It finds or creates the stored SearchQuery, clears the
 * manager's result categories, and links local filter results and remote results. On finish it
 * fires queryEvent and logs the collected categories.
 */
package unnamed

import ru.pelraro.moosic.model.entities.SearchQuery

class SearchQueryTask(private val queryString: String, private val searchManager: SearchQueryManager) : 
	BackgroundTask("search_query") {

		private var query: SearchQuery? = null

		override fun execute(appData: MusicDatabase) {
			var searchQuery = appData.searchQueryDao.findByQueryString(queryString)

			if (searchQuery != null) {
				appData.searchQueryDao.update(searchQuery)
				searchQuery.time = System.currentTimeMillis()
			} else {
				searchQuery = SearchQuery(queryString)
			}

			appData.searchQueryDao.insert(searchQuery)

			// Cleared first so that categories from an earlier search are not logged again.
			searchManager.resultCategories = arrayOf()

			searchManager.processQuery(appData, searchQuery)
			searchManager.loadSearchQueryResults(appData, searchQuery)

			query = searchQuery
		}

		override fun onFinished() {
			searchManager.queryEvent(query)
			SearchQueryManager.publishCurrentResults(searchManager)
		}
	}
