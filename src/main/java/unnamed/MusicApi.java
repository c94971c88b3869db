/*
 * Declares a Retrofit HTTP interface for a music service's REST endpoints and builds it on an
 * OkHttp client that adds device, app, version, checksum and bearer-token headers to each call.
 * ApiFactory.create wires the parts in order: first a TokenAuthenticator, then the client and the
 * Retrofit proxy, and then the proxy is handed back to the authenticator so it can call
 * refreshToken through the same client. On a 401 the authenticator refreshes the access token
 * under the shared REFRESH_LOCK and retries once with the new token. If no token can be had, it
 * waits for a logout on the main handler and throws.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import ru.pelraro.moosic.api.model.GsonAlbum;
import ru.pelraro.moosic.api.model.GsonAlbumResponse;
import ru.pelraro.moosic.api.model.GsonAlbumsResponse;
import ru.pelraro.moosic.api.model.GsonArtistResponse;
import ru.pelraro.moosic.api.model.GsonArtistsResponse;
import ru.pelraro.moosic.api.model.GsonAvailableSkuList;
import ru.pelraro.moosic.api.model.GsonAvgColorResponse;
import ru.pelraro.moosic.api.model.GsonCelebrityShareBannerResponse;
import ru.pelraro.moosic.api.model.GsonCelebrityShareImageResponse;
import ru.pelraro.moosic.api.model.GsonCurrentSubscriptionPresentations;
import ru.pelraro.moosic.api.model.GsonExtAppKeys;
import ru.pelraro.moosic.api.model.GsonFeedScreenResponse;
import ru.pelraro.moosic.api.model.GsonGenreBlocksResponse;
import ru.pelraro.moosic.api.model.GsonHomeScreenIndexResponse;
import ru.pelraro.moosic.api.model.GsonListenersResponse;
import ru.pelraro.moosic.api.model.GsonMusicActivityResponse;
import ru.pelraro.moosic.api.model.GsonMusicPageResponse;
import ru.pelraro.moosic.api.model.GsonPlaylistBySocialResponse;
import ru.pelraro.moosic.api.model.GsonPlaylistResponse;
import ru.pelraro.moosic.api.model.GsonPlaylistsResponse;
import ru.pelraro.moosic.api.model.GsonProfileResponse;
import ru.pelraro.moosic.api.model.GsonRadioResponse;
import ru.pelraro.moosic.api.model.GsonRelevantArtistsResponse;
import ru.pelraro.moosic.api.model.GsonResponse;
import ru.pelraro.moosic.api.model.GsonSearchPopularRequests;
import ru.pelraro.moosic.api.model.GsonSearchResponse;
import ru.pelraro.moosic.api.model.GsonSearchSuggestions;
import ru.pelraro.moosic.api.model.GsonShufflerResponse;
import ru.pelraro.moosic.api.model.GsonSpecialProjectResponse;
import ru.pelraro.moosic.api.model.GsonSyncProgressResponse;
import ru.pelraro.moosic.api.model.GsonSystemSettingsResponse;
import ru.pelraro.moosic.api.model.GsonTagsResponse;
import ru.pelraro.moosic.api.model.GsonTrackResponse;
import ru.pelraro.moosic.api.model.GsonTracksMappingResponse;
import ru.pelraro.moosic.api.model.GsonTracksResponse;
import ru.pelraro.moosic.api.model.GsonUpdatesFeedResponse;
import ru.pelraro.moosic.api.model.GsonUserSettingsResponse;
import ru.pelraro.moosic.api.model.GsonVkIdTokenResponse;
import ru.pelraro.moosic.api.model.LoginResponse;
import ru.pelraro.moosic.service.AppConfig;
import ru.pelraro.moosic.service.BodyIsNullException;
import ru.pelraro.moosic.service.RequestVkIdTokenService;

/**
 * Each method returns an unexecuted Call; callers choose execute() for a blocking call or
 * enqueue() for a callback. Templates starting with '/' resolve from the host root of the base
 * URL, so any path part of the configured client API URL is not kept for them.
 */
public interface MusicApi {

    /**
     * Interface fields are implicitly public static final, so this one monitor is shared by every
     * proxy and authenticator. refreshAccessToken holds it while refreshing, and authenticate
     * checks it to recognise a 401 raised by the refresh call itself.
     */
    Object REFRESH_LOCK = new Object();

    @PUT("/playlist/{api_id}")
    @FormUrlEncoded
    Call<GsonPlaylistResponse> updatePlaylist(@Path("api_id") String playlistApiId, @Field("name") String name, @Field("file_id") String[] fileIds, @Field("truncate") Boolean truncate);

    @GET("/radio/tag/{tagId}/")
    Call<GsonRadioResponse> getRadioByTag(@Path("tagId") String tagId);

    @GET("/tracks/")
    Call<GsonTracksResponse> getTracksByFileIds(@Query("file_id") Set<String> fileIds);

    @GET("/recommendation/albums/profile/")
    Call<GsonAlbumsResponse> getRecommendedAlbums();

    @GET
    Call<GsonMusicPageResponse> getPageByUrl(@Url String url, @Query("limit") Integer limit, @Query("offset") String offset);

    /**
     * offset and after are both optional here, and a null value drops that parameter, while limit
     * is an int and so is always sent.
     */
    @GET("/playlist/{api_id}/tracks/")
    Call<GsonTracksResponse> getPlaylistTracks(@Path("api_id") String apiId, @Query("offset") String offset, @Query("after") String after, @Query("limit") int limit);

    @GET("/user/playlist/downloads")
    Call<GsonPlaylistResponse> getDownloadedPlaylists();

    /**
     * access_token travels as a form field here; the interceptor still adds its own Authorization
     * header whenever the config is authorized.
     */
    @POST("/oauth/device_token/")
    @FormUrlEncoded
    Call<GsonResponse> registerPushDevice(@Field("device_token") String deviceToken, @Field("access_token") String accessToken, @Field("app_version") String appVersion, @Field("lang") String lang, @Field("push_gate_type") String pushGateType);

    @GET("/radio/album/{albumId}/")
    Call<GsonRadioResponse> getRadioByAlbum(@Path("albumId") String albumId);

    /**
     * Same method and path as reportPlaybackProgress but with no form fields, so Retrofit sends an
     * empty body for this PUT.
     */
    @PUT("/track/playback")
    Call<GsonResponse> reportPlaybackStart();

    @GET("/user/top/artists/")
    Call<GsonArtistsResponse> getTopArtists();

    @DELETE("/track/{trackId}/like")
    Call<GsonResponse> unlikeTrack(@Path("trackId") String trackId);

    @GET("/user/albums/liked/")
    Call<GsonAlbumsResponse> getLikedAlbums(@Query("offset") String offset, @Query("limit") int limit);

    /**
     * The search_* values go in the query string even on a PUT, and any that are null are omitted.
     * The same trio recurs on the like, copy and create calls below.
     */
    @PUT("/playlist/{api_id}/like")
    Call<GsonResponse> likePlaylist(@Path("api_id") String apiId, @Query("search_query_id") String searchQueryId, @Query("search_entity_id") String searchEntityId, @Query("search_entity_type") String searchEntityType);

    @POST("/feedback/review")
    Call<GsonResponse> sendFeedback(@Body RequestBody body);

    @DELETE("/playlist/{api_id}/like")
    Call<GsonResponse> unlikePlaylist(@Path("api_id") String apiId);

    @PUT("/playlist/{playlist_id}/album/{source_album_id}/")
    Call<GsonPlaylistResponse> addAlbumToPlaylist(@Path("playlist_id") String playlistId, @Path("source_album_id") String sourceAlbumId, @Query("search_query_id") String searchQueryId, @Query("search_entity_id") String searchEntityId, @Query("search_entity_type") String searchEntityType);

    @GET("/user/playlists_sync_progress")
    Call<GsonSyncProgressResponse> getSyncProgress();

    @DELETE("/playlist/downloads/album/{albumId}/")
    Call<GsonResponse> removeAlbumDownload(@Path("albumId") String albumId);

    @GET("/artist/{api_id}/tracks/")
    Call<GsonTracksResponse> getArtistTracks(@Path("api_id") String apiId, @Query("limit") Integer limit, @Query("offset") String offset);

    /**
     * The shuffler calls share one shape: a source id in the path, an optional file_id that is
     * dropped when null, and an int limit that is always sent.
     */
    @GET("/shuffler/dynamic_playlist/{playlist_id}/")
    Call<GsonShufflerResponse> getShufflerPlaylist(@Path("playlist_id") String playlistId, @Query("file_id") String fileId, @Query("limit") int limit);

    @GET("/recommendation/celebrity_playlist/{playlist_id}/banner")
    Call<GsonCelebrityShareBannerResponse> getCelebrityShareBanner(@Path("playlist_id") String playlistId, @Query("screen_width") Integer screenWidth, @Query("screen_height") Integer screenHeight);

    @GET("/artist/{api_id}")
    Call<GsonArtistResponse> getArtist(@Path("api_id") String apiId);

    @GET("/shuffler/feed/{feed_post_id}/")
    Call<GsonShufflerResponse> getShufflerFeed(@Path("feed_post_id") String feedPostId, @Query("file_id") String fileId, @Query("limit") int limit);

    @GET("/artist/{api_id}/playlists/")
    Call<GsonPlaylistsResponse> getArtistPlaylists(@Path("api_id") String apiId, @Query("limit") int limit, @Query("offset") String offset);

    /**
     * Same request as getPageByUrl plus an If-Modified-Since header; a null lastModified omits the
     * header, making the two calls identical.
     */
    @GET
    Call<GsonMusicPageResponse> getPageByUrlIfModified(@Url String url, @Query("limit") Integer limit, @Query("offset") String offset, @Header("If-Modified-Since") String lastModified);

    @DELETE("/artist/{api_id}/like")
    Call<GsonResponse> unlikeArtist(@Path("api_id") String apiId);

    @GET("/radio/playlist/{playlistId}/")
    Call<GsonRadioResponse> getRadioByPlaylist(@Path("playlistId") String playlistId);

    /**
     * DeviceOs is written with its toString, which for this enum is the constant name, so the
     * query carries device_os=android.
     */
    @GET("/oauth/vkconnect/vk/token")
    Call<LoginResponse> loginWithVk(@Query("device_id") String deviceId, @Query("device_os") DeviceOs deviceOs, @Query("uuid") String uuid, @Query("silent_token") String silentToken);

    @GET("/shuffler/user/tracks/")
    Call<GsonShufflerResponse> getShufflerUserTracks(@Query("file_id") String fileId, @Query("limit") int limit);

    @GET("/artist/{api_id}/listeners/")
    Call<GsonListenersResponse> getArtistListeners(@Path("api_id") String apiId, @Query("limit") int limit);

    @GET("/recommendation/tracks/")
    Call<GsonTracksResponse> getRecommendedTracks(@Query("limit") int limit);

    @GET("/search/popular/")
    Call<GsonSearchPopularRequests> getPopularSearches(@Query("limit") int limit);

    @GET("/artist/{api_id}/relevant_artists/")
    Call<GsonRelevantArtistsResponse> getRelevantArtists(@Path("api_id") String apiId, @Query("limit") int limit);

    @GET("/shuffler/artist/{artist_id}/liked/")
    Call<GsonShufflerResponse> getShufflerArtistLiked(@Path("artist_id") String artistId, @Query("file_id") String fileId, @Query("limit") int limit);

    @GET("/user/{user_id}/top/tracks/")
    Call<GsonTracksResponse> getUserTopTracks(@Path("user_id") String userId);

    @GET("/album/{api_id}/tracks/")
    Call<GsonTracksResponse> getAlbumTracks(@Path("api_id") String apiId, @Query("offset") String offset, @Query("after") String after, @Query("limit") int limit);

    @GET("/radio/artist/profile/")
    Call<GsonArtistsResponse> getRadioArtistProfiles();

    @GET("/user/{user_id}/top/playlists/")
    Call<GsonMusicPageResponse> getUserTopPlaylists(@Path("user_id") String userId);

    @DELETE("/audio_updates_feed/{feedEventId}")
    Call<GsonResponse> deleteFeedEvent(@Path("feedEventId") String feedEventId);

    @DELETE("/playlist/{api_id}")
    Call<GsonResponse> deletePlaylist(@Path("api_id") String apiId);

    /**
     * rest_time is sent as the decimal text of the long; this is the form-encoded counterpart of
     * reportPlaybackStart on the same path.
     */
    @PUT("/track/playback")
    @FormUrlEncoded
    Call<GsonResponse> reportPlaybackProgress(@Field("file_id") String fileId, @Field("rest_time") long restTime);

    @POST("/oauth/migrate/boom/token/standalone")
    @FormUrlEncoded
    Call<LoginResponse> migrateBoomToken(@Field("device_id") String deviceId, @Field("device_os") DeviceOs deviceOs, @Field("access_token") String accessToken);

    @GET("/genre/{genre_id}/blocks/")
    Call<GsonGenreBlocksResponse> getGenreBlocks(@Path("genre_id") String genreId);

    @GET("/recommendation/playlists/profile/")
    Call<GsonPlaylistsResponse> getRecommendedPlaylistProfiles();

    @GET("/track/{file_id}")
    Call<GsonTrackResponse> getTrack(@Path("file_id") String fileId);

    @GET("/artist/by_uma/{api_id}")
    Call<GsonArtistResponse> getArtistByUma(@Path("api_id") String apiId);

    @GET("/shuffler/user/{user_id}/top_tracks/")
    Call<GsonShufflerResponse> getShufflerUserTopTracks(@Path("user_id") String userId, @Query("file_id") String fileId, @Query("limit") int limit);

    @GET("/radio/track/{trackId}/")
    Call<GsonRadioResponse> getRadioByTrack(@Path("trackId") String trackId);

    @GET("/user/top/tracks/")
    Call<GsonTracksResponse> getMyTopTracks();

    /**
     * Like getTracksByFileIds, every tag id becomes its own tag_id parameter.
     */
    @GET("/radio/tags/")
    Call<GsonRadioResponse> getRadioTags(@Query("tag_id") Set<String> tagIds);

    @GET("/shuffler/last_listen/")
    Call<GsonShufflerResponse> getShufflerLastListen(@Query("file_id") String fileId, @Query("limit") int limit);

    @DELETE("/playlist/{api_id}/track/{file_id}")
    Call<GsonResponse> removePlaylistTrack(@Path("api_id") String apiId, @Path("file_id") String fileId);

    @GET("/album/{api_id}/listeners/")
    Call<GsonListenersResponse> getAlbumListeners(@Path("api_id") String apiId, @Query("limit") int limit);

    @POST("/subscription/{provider}/{subscription_id}/cancel")
    Call<GsonResponse> cancelSubscription(@Path("provider") String provider, @Path("subscription_id") String subscriptionId);

    @PUT("/track/stat")
    @FormUrlEncoded
    Call<GsonResponse> reportTrackStat(@Field("device_type") String deviceType, @Field("device_model") String deviceModel, @Field("os_version") String osVersion, @Field("platform") String platform, @Field("device_make") String deviceMake, @Field("data") String data);

    @GET("/subscription/presentation/current_subscriptions_data/")
    Call<GsonCurrentSubscriptionPresentations> getSubscriptionPresentations();

    @DELETE("/playlist/downloads/tracks")
    Call<GsonResponse> removeDownloadedTracks();

    @GET("/user/{user_id}/playlists/")
    Call<GsonPlaylistsResponse> getUserPlaylists(@Path("user_id") String userId, @Query("limit") int limit, @Query("offset") String offset);

    @GET("/recommendation/celebrity_playlist/{playlist_id}/share_image")
    Call<GsonCelebrityShareImageResponse> getCelebrityShareImage(@Path("playlist_id") String playlistId);

    /**
     * Each AlbumTypes element becomes a repeated type parameter written with its toString; a null
     * array leaves the parameter out.
     */
    @GET("/artist/{api_id}/albums/")
    Call<GsonAlbumsResponse> getArtistAlbums(@Path("api_id") String apiId, @Query("limit") int limit, @Query("offset") String offset, @Query("type") GsonAlbum.AlbumTypes[] albumTypes);

    /**
     * The no_tracks=true query is fixed in the template, so it is sent on every call of this
     * method.
     */
    @GET("/radio/personal/?no_tracks=true")
    Call<GsonRadioResponse> getPersonalRadio();

    @GET("/audio_updates_feed/")
    Call<GsonUpdatesFeedResponse> getAudioUpdatesFeed();

    @GET("/dynamic_playlist/{api_id}/tracks/")
    Call<GsonTracksResponse> getDynamicPlaylistTracks(@Path("api_id") String apiId, @Query("offset") String offset, @Query("after") String after, @Query("limit") int limit);

    @DELETE("/album/{api_id}/like")
    Call<GsonResponse> unlikeAlbum(@Path("api_id") String apiId);

    @POST("/playlist/playlist/{source_playlist_id}/")
    @FormUrlEncoded
    Call<GsonPlaylistResponse> createPlaylistFromPlaylist(@Field("name") String name, @Path("source_playlist_id") String sourcePlaylistId, @Query("search_query_id") String searchQueryId, @Query("search_entity_id") String searchEntityId, @Query("search_entity_type") String searchEntityType);

    @GET("/user/{user_id}/top/artists/")
    Call<GsonArtistsResponse> getUserTopArtists(@Path("user_id") String userId);

    @GET("/album/{api_id}/relevant/playlists/")
    Call<GsonPlaylistsResponse> getAlbumRelevantPlaylists(@Path("api_id") String apiId, @Query("limit") int limit);

    /**
     * encoded = true keeps slashes and percent escapes in sourceUrl as given, so 'artist/123'
     * expands to 'artist/123/tracks/'. With no leading slash the template resolves against the
     * base URL's path rather than the host root.
     */
    @GET("{source_url}/tracks/")
    Call<GsonMusicPageResponse> getSourceTracks(@Path(value = "source_url", encoded = true) String sourceUrl, @Query("limit") Integer limit, @Query("offset") String offset);

    @GET("/album/{api_id}")
    Call<GsonAlbumResponse> getAlbum(@Path("api_id") String apiId);

    @GET("/image/avg_color")
    Call<GsonAvgColorResponse> getAverageColor(@Query("url") String url);

    @GET("/smart/mainpage/blocks/")
    Call<GsonHomeScreenIndexResponse> getMainPageBlocks();

    @DELETE("/playlist/{playlistId}/old_boom")
    Call<GsonResponse> deleteOldBoomPlaylist(@Path("playlistId") String playlistId);

    @PUT("/artist/{api_id}/like")
    Call<GsonResponse> likeArtist(@Path("api_id") String apiId, @Query("search_query_id") String searchQueryId, @Query("search_entity_id") String searchEntityId, @Query("search_entity_type") String searchEntityType);

    @GET("/shuffler/album/{album_id}/")
    Call<GsonShufflerResponse> getShufflerAlbum(@Path("album_id") String albumId, @Query("file_id") String fileId, @Query("limit") int limit);

    @GET("/playlist/{api_id}")
    Call<GsonPlaylistResponse> getPlaylist(@Path("api_id") String apiId);

    @GET("/special_project/{specialId}")
    Call<GsonSpecialProjectResponse> getSpecialProject(@Path("specialId") String specialId);

    @GET("/recommendation/playlist/{playlist_id}/tracks/")
    Call<GsonTracksResponse> getPlaylistRecommendedTracks(@Path("playlist_id") String playlistId);

    /**
     * lastModified becomes the If-Modified-Since header and is omitted when null.
     */
    @GET("/compilation/activity/{activityId}/playlists/")
    Call<GsonPlaylistsResponse> getActivityPlaylists(@Path("activityId") String activityId, @Query("limit") int limit, @Query("offset") String offset, @Header("If-Modified-Since") String lastModified);

    @GET("/radio/personal/")
    Call<GsonRadioResponse> getRadioPersonal(@Query("cluster") String cluster);

    @GET("/user/{user_id}/playlist/default")
    Call<GsonPlaylistResponse> getUserDefaultPlaylist(@Path("user_id") String userId);

    @POST("/subscription/googleplay/")
    @FormUrlEncoded
    Call<GsonResponse> verifyGooglePlaySubscription(@Field("purchase_token") String purchaseToken, @Field("android_pkg_name") String androidPkgName, @Field("order_id") String orderId, @Field("googleplay_subscription_name") String googleplaySubscriptionName);

    @GET("/compilation/activities/")
    Call<GsonMusicActivityResponse> getMusicActivities(@Header("If-Modified-Since") String lastModified);

    @POST("/stat/collection")
    @FormUrlEncoded
    Call<GsonResponse> reportCollectionStat(@Field("device_type") String deviceType, @Field("device_model") String deviceModel, @Field("os_version") String osVersion, @Field("platform") String platform, @Field("device_make") String deviceMake, @Field("data") String data);

    @GET("/user/feed/")
    Call<GsonFeedScreenResponse> getFeed();

    @GET("/user/vkconnect_token")
    Call<GsonVkIdTokenResponse> getVkIdToken();

    /**
     * The query string is fixed in the template, already percent-encoded, and sent unchanged on
     * every call.
     */
    @GET("/system/settings/?q=%2FextAppKeys")
    Call<GsonExtAppKeys> getExtAppKeys();

    /**
     * Each list is expanded into repeated fields in its own order, and a null list is left out
     * entirely.
     */
    @PUT("/playlist/downloads/tracks/")
    @FormUrlEncoded
    Call<GsonResponse> addTracksBatch(@Field("file_id") List<String> fileIds, @Field("source_playlist_id") List<String> sourcePlaylistIds, @Field("search_query_id") List<String> searchQueryIds, @Field("search_entity_type") List<String> searchEntityTypes, @Field("search_entity_id") List<String> searchEntityIds);

    @PUT("/playlist/{playlist_id}/playlist/{source_playlist_id}/")
    Call<GsonPlaylistResponse> copyPlaylist(@Path("playlist_id") String playlistId, @Path("source_playlist_id") String sourcePlaylistId, @Query("search_query_id") String searchQueryId, @Query("search_entity_id") String searchEntityId, @Query("search_entity_type") String searchEntityType);

    /**
     * One PUT mixes both carriers: source_playlist_id goes in the form body, the search_* values
     * in the URL.
     */
    @PUT("/track/{trackId}/like")
    @FormUrlEncoded
    Call<GsonResponse> likeTrack(@Path("trackId") String trackId, @Field("source_playlist_id") String sourcePlaylistId, @Query("search_query_id") String searchQueryId, @Query("search_entity_id") String searchEntityId, @Query("search_entity_type") String searchEntityType);

    @GET("/oauth/vkconnect/ok/token")
    Call<LoginResponse> loginWithOk(@Query("device_id") String deviceId, @Query("device_os") DeviceOs deviceOs, @Query("uuid") String uuid, @Query("silent_token") String silentToken);

    @GET("/subscription/googleplay/available_services/")
    Call<GsonAvailableSkuList> getAvailableSkus();

    /**
     * Passing an explicit Authorization header makes the interceptor keep it and skip the stored
     * bearer token. If this call gets a 401, the authenticator compares this header, not the
     * stored one, with the current token.
     */
    @GET("/user/info")
    Call<GsonProfileResponse> getProfile(@Header("Authorization") String authorization);

    @GET("/search/track/")
    Call<GsonSearchResponse> searchTracks(@Query("q") String query, @Query("limit") int limit, @Query("offset") String offset);

    @PUT("/user/settings")
    Call<GsonUserSettingsResponse> updateUserSettings(@Body RequestBody body);

    @GET("/shuffler/audio_updates_feed/{feed_event_id}/")
    Call<GsonShufflerResponse> getShufflerAudioUpdates(@Path("feed_event_id") String feedEventId, @Query("file_id") String fileId, @Query("limit") int limit);

    @GET("/search/")
    Call<GsonSearchResponse> search(@Query("q") String query, @Query("limit") int limit);

    @GET("/radio/artist/{artistId}/")
    Call<GsonRadioResponse> getRadioByArtist(@Path("artistId") String artistId);

    @GET("/user/playlists/")
    Call<GsonPlaylistsResponse> getMyPlaylists(@Query("offset") String offset, @Query("limit") int limit);

    @GET("/recommendation/artists/profile/")
    Call<GsonArtistsResponse> getArtistRecommendations();

    @GET("/playlist/by_social/{api_id}")
    Call<GsonPlaylistBySocialResponse> getPlaylistBySocial(@Path("api_id") String apiId, @Query("store") Boolean store);

    @GET("/user/last/listen/")
    Call<GsonTracksResponse> getLastListened();

    @GET("/shuffler/track_chart/")
    Call<GsonShufflerResponse> getShufflerTrackChart(@Query("file_id") String fileId, @Query("limit") int limit);

    @DELETE("/playlist/downloads/playlist/{playlistId}/")
    Call<GsonResponse> removeDownloadedPlaylist(@Path("playlistId") String playlistId);

    @GET("/shuffler/artist/{artist_id}/singles/")
    Call<GsonShufflerResponse> getShufflerArtistSingles(@Path("artist_id") String artistId, @Query("file_id") String fileId, @Query("limit") int limit);

    @GET("/shuffler/playlist/{playlist_id}/")
    Call<GsonShufflerResponse> getShufflerPlaylistTracks(@Path("playlist_id") String playlistId, @Query("file_id") String fileId, @Query("limit") int limit);

    @GET("/user/settings")
    Call<GsonUserSettingsResponse> getUserSettings();

    @GET("/artist/{api_id}/single_tracks/")
    Call<GsonTracksResponse> getArtistSingleTracks(@Path("api_id") String apiId, @Query("limit") Integer limit, @Query("offset") String offset);

    @GET("/radio/tag/profile/")
    Call<GsonTagsResponse> getRadioTagProfile();

    /**
     * Each id in the Set is sent as its own ok_track_id form field; migration goes in the query
     * and is omitted when null.
     */
    @POST("/track/mapping/ok")
    @FormUrlEncoded
    Call<GsonTracksMappingResponse> mapOkTracks(@Field("ok_track_id") Set<String> okTrackIds, @Query("migration") Boolean migration);

    @PUT("/album/{api_id}/like")
    Call<GsonResponse> likeAlbum(@Path("api_id") String apiId, @Query("search_query_id") String searchQueryId, @Query("search_entity_id") String searchEntityId, @Query("search_entity_type") String searchEntityType);

    @GET("/compilation/playlists/")
    Call<GsonPlaylistsResponse> getCompilationPlaylists(@Query("limit") int limit, @Query("offset") String offset, @Header("If-Modified-Since") String lastModified);

    @POST("/user/vkconnect_token")
    @FormUrlEncoded
    Call<GsonVkIdTokenResponse> refreshVkToken(@Field("uuid") String uuid, @Field("silent_token") String silentToken);

    @GET("/search/suggestion/")
    Call<GsonSearchSuggestions> searchSuggestions(@Query("q") String query);

    @DELETE("/oauth/token")
    Call<GsonResponse> deleteToken(@Query("device_id") String deviceId, @Query("device_os") DeviceOs deviceOs, @Query("access_token") String accessToken);

    @GET("/user/top/playlists/")
    Call<GsonMusicPageResponse> getTopPlaylists();

    /**
     * TokenAuthenticator calls this under REFRESH_LOCK through the same client, so the interceptor
     * still attaches the stale bearer header when authorized. A 401 here reaches authenticate on
     * the locked thread and is not retried.
     */
    @POST("/oauth/token/")
    @FormUrlEncoded
    Call<LoginResponse> refreshToken(@Field("device_id") String deviceId, @Field("device_os") DeviceOs deviceOs, @Field("grant_type") GrantType grantType, @Field("refresh_token") String refreshToken);

    @GET("/playlist/{api_id}/listeners/")
    Call<GsonListenersResponse> getPlaylistListeners(@Path("api_id") String apiId, @Query("limit") int limit);

    @POST("/playlist/")
    @FormUrlEncoded
    Call<GsonPlaylistResponse> createPlaylist(@Field("name") String name, @Field("file_id") String fileId, @Field("source_playlist_id") String sourcePlaylistId, @Query("search_query_id") String searchQueryId, @Query("search_entity_id") String searchEntityId, @Query("search_entity_type") String searchEntityType);

    @POST("/playlist/album/{source_album_id}/")
    @FormUrlEncoded
    Call<GsonPlaylistResponse> createAlbumPlaylist(@Field("name") String playlistName, @Path("source_album_id") String sourceAlbumId, @Query("search_query_id") String searchQueryId, @Query("search_entity_id") String searchEntityId, @Query("search_entity_type") String searchEntityType);

    @GET("/user/artists/liked/")
    Call<GsonArtistsResponse> getLikedArtists(@Query("offset") String offset, @Query("limit") int limit);

    @GET("/playlist/{api_id}/relevant/playlists/")
    Call<GsonPlaylistsResponse> getPlaylistRelevantPlaylists(@Path("api_id") String apiId, @Query("limit") int limit);

    /**
     * Unlike most list calls, offset is an Integer here, and both limit and offset are dropped
     * when null.
     */
    @GET("/artist/{api_id}/album/featuring/")
    Call<GsonAlbumsResponse> getArtistFeaturingAlbums(@Path("api_id") String apiId, @Query("limit") Integer limit, @Query("offset") Integer offset);

    @POST("/track/mapping/vk")
    @FormUrlEncoded
    Call<GsonTracksMappingResponse> mapVkTracks(@Field("vk_track_id") Set<String> vkTrackIds, @Query("migration") Boolean migration);

    @GET("/album/by_uma/{uma_id}")
    Call<GsonAlbumResponse> getAlbumByUma(@Path("uma_id") String umaId);

    @GET("/radio/user/{userId}/")
    Call<GsonRadioResponse> getRadioByUser(@Path("userId") String userId, @Query("file_id") String fileId, @Query("after") String after);

    @GET("/system/settings/")
    Call<GsonSystemSettingsResponse> getSystemSettings();

    @DELETE("/track/{trackId}/downloads")
    Call<GsonResponse> removeTrackDownload(@Path("trackId") String trackId);

    @GET("/shuffler/user/top_tracks/")
    Call<GsonShufflerResponse> getShufflerTopTracks(@Query("file_id") String fileId, @Query("limit") int limit);

    @GET("/user/{user_id}/info")
    Call<GsonProfileResponse> getUserInfo(@Path("user_id") String userId);

    /**
     * fileId is a single string here, unlike the array taken by updatePlaylist.
     */
    @PUT("/playlist/{api_id}/tracks/")
    @FormUrlEncoded
    Call<GsonResponse> addTracksToPlaylist(@Path("api_id") String apiId, @Field("file_id") String fileId, @Field("source_playlist_id") String sourcePlaylistId, @Query("search_query_id") String searchQueryId, @Query("search_entity_id") String searchEntityId, @Query("search_entity_type") String searchEntityType);

    @GET("/shuffler/artist/{artist_id}/top_tracks/")
    Call<GsonShufflerResponse> getShufflerArtistTopTracks(@Path("artist_id") String artistId, @Query("file_id") String fileId, @Query("limit") int limit);

    /**
     * Sent through toString, so the lowercase constant name is the exact wire value,
     * grant_type=refresh_token; renaming the constant changes what the server receives.
     */
    enum GrantType {
        refresh_token
    }

    /**
     * The constant name is the wire value of device_os, as for GrantType.
     */
    enum DeviceOs {
        android
    }

    /**
     * Builds the wired MusicApi; the interceptor and the authenticator each keep a reference to
     * the same config object.
     */
    class ApiFactory {
        /**
         * Connect, read and write each get their own 30-second timeout. refreshAccessToken calls
         * api.refreshToken, so the authenticator needs the proxy; setApi runs before create
         * returns, so any request made through the returned proxy finds it set.
         */
        public static MusicApi create(AppConfig.V2 config) {
            TokenAuthenticator authenticator = new TokenAuthenticator(config);
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor(config))
                    .authenticator(authenticator)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            // IDENTITY naming maps JSON keys to Java field names unchanged, which is why fields
            // such as access_token keep the server's snake_case spelling.
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                    .create();
            // The base URL comes from the debug API set in config; Retrofit rejects a base URL
            // whose path does not end with '/'.
            MusicApi musicApi = new Retrofit.Builder()
                    .baseUrl(config.getDebug().getApiSet().clientApi)
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(MusicApi.class);
            authenticator.setApi(musicApi);
            return musicApi;
        }

        /**
         * Registered with addInterceptor, so it runs once per call made through the proxy. A retry
         * from TokenAuthenticator is built from the request this interceptor already decorated, so
         * it keeps these headers without passing through here again.
         */
        private static class HeaderInterceptor implements Interceptor {
            private final AppConfig.V2 config;
            final String deviceId;
            final String clientVersion;

            /**
             * deviceId and the client version are fixed at construction, while appId, the
             * authorized flag and uid are read from config on each request.
             */
            private HeaderInterceptor(AppConfig.V2 config) {
                deviceId = config.deviceId;
                this.config = config;
                // The client version is a fixed number sent as its decimal text.
                clientVersion = String.valueOf(10315);
            }

            /**
             * Feeds the uid bytes, then the path bytes, then one subscription byte into a fresh
             * CRC32, so one path yields different checksums for different users or subscription
             * states. getValue returns the unsigned 32-bit result in a long, from 0 to 4294967295,
             * written in decimal. Only the path counts, with no host or query, so '/search/?q=a'
             * and '/search/?q=b' share one checksum.
             */
            private long computeCrc(String path) {
                CRC32 crc32 = new CRC32();
                crc32.update(config.getUid().getBytes(StandardCharsets.UTF_8));
                crc32.update(path.getBytes(StandardCharsets.UTF_8));
                // '1' when the subscription is active, '0' otherwise
                crc32.update(App2.getProfileVersion().getSubscription().isActive() ? 49 : 48);
                return crc32.getValue();
            }

            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // A builder copy is needed to add headers; header() replaces any header of the
                // same name rather than adding a second one.
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                builder.method(request.method(), request.body());
                builder.header("X-From", deviceId);
                builder.header("X-App-Id", config.getAppId());
                builder.header("X-Client-Version", clientVersion);
                // The encoded path is taken after URL resolution, so it includes any base path and
                // percent escapes, for example '/track/a%20b' rather than '/track/a b'.
                builder.header("X-CRC", Long.toString(computeCrc(request.url().encodedPath())));

                // A caller-supplied Authorization header, as in getProfile, is kept as is;
                // otherwise the stored access token is attached only when config says the user is
                // authorized, and an unauthorized config sends no token.
                if (config.getAuthorized() && request.header("Authorization") == null) {
                    builder.header("Authorization", "Bearer " + App2.getProfileVersion().getCredentials().getAccessToken());
                }
                Response response = chain.proceed(builder.build());
                // Server errors of 500 and above only trigger an availability check; the response
                // still goes back unchanged, so the caller sees the error code.
                if (response.code() >= 500)
                    ServerAvailability.INSTANCE.checkAvailability();
                return response;
            }
        }

        /**
         * OkHttp calls authenticate with the 401 response; returning a request retries the call,
         * while returning null hands the 401 back to the caller.
         */
        private static class TokenAuthenticator implements Authenticator {

            /**
             * Null until setApi runs; it is not final because the proxy can only exist after this
             * authenticator has been built into the client.
             */
            private MusicApi api;
            private final AppConfig.V2 config;
            /**
             * Copied once from config and sent as device_id on every refresh request.
             */
            private final String deviceId;

            private TokenAuthenticator(AppConfig.V2 config) {
                deviceId = config.deviceId;
                this.config = config;
            }

            @Override
            public Request authenticate(Route route, Response response) throws IOException {
                // A 401 on the refresh call itself arrives on the thread holding REFRESH_LOCK;
                // it is not retried, so the refresh fails instead of starting another one.
                if (Thread.holdsLock(REFRESH_LOCK)) {
                    return null;
                }

                // Retry only once per request chain
                if (response.priorResponse() != null) {
                    return null;
                }

                // The header the failed attempt actually sent, for example 'Bearer t1', or null if
                // none was sent; refreshAccessToken compares it with the stored token.
                String expiredAccessToken = response.request().header("Authorization");

                String accessToken = refreshAccessToken(expiredAccessToken);

                // Tracked on every refresh attempt, successful or not. The second value is the
                // current time minus the stored tokenExpiresIn, and the two flags, as 'true' or
                // 'false' strings, tell whether a refresh token exists after the attempt and
                // whether an access token came back.
                App2.getAnalytics().track("renewAccessToken",
                        App2.getTimeSource().getCurrentTime() - App2.getProfileVersion().getCredentials().getTokenExpiresIn(),
                        App2.getProfileVersion().getCredentials().getRefreshToken() != null ? "true" : "false",
                        accessToken != null ? "true" : "false"
                );

                // Retries once with the new token; the copied request keeps the X- headers and
                // checksum of the first attempt, and header() replaces the old Authorization
                // value.
                if (accessToken != null) {
                    return response.request().newBuilder()
                            .header("Authorization", "Bearer " + accessToken)
                            .build();
                } else {
                    // With no token, logout is posted to the main handler and this thread blocks
                    // on the latch until releaseAfterLogout counts it down, so logout has finished
                    // before the exception reaches the caller. The wait ends only once that
                    // handler runs the task, so this branch must not run on the handler's own
                    // thread.
                    CountDownLatch latch = new CountDownLatch(1);
                    PriorityExecutors.mainHandler.post(() -> releaseAfterLogout(latch));
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait early; it is recorded and the exception below
                        // is still thrown.
                        CrashReporter.INSTANCE.recordCrash(e);
                    }
                    // Throwing instead of returning null makes the call fail with a
                    // LogoutException that carries the expired header value, rather than returning
                    // a plain 401 response.
                    throw new LogoutException(expiredAccessToken);
                }
            }

            /**
             * countDown runs only after logout returns normally, which is what lets authenticate
             * rely on logout having finished.
             */
            private static void releaseAfterLogout(CountDownLatch latch) {
                App2.getApp().logout();
                latch.countDown();
            }

            /**
             * Serialises refreshes across threads through REFRESH_LOCK and returns the token to
             * retry with, or null to force logout. Example: two calls fail with 'Bearer t1'; the
             * first thread refreshes and gets t2, and once t2 is the stored token the second
             * thread's header no longer matches, so it returns t2 without another network call.
             */
            String refreshAccessToken(String expiredAccessToken) throws IOException {
                synchronized (REFRESH_LOCK) {
                    // Read inside the lock, so a token stored by a refresh that finished under the
                    // lock is seen here.
                    String currentAccessToken = App2.getProfileVersion().getCredentials().getAccessToken();

                    // Refresh only if the failed request used the current token; otherwise another thread already refreshed it
                    if (expiredAccessToken != null && expiredAccessToken.equals("Bearer " + currentAccessToken) && config.getAuthorized()) {
                        String refreshToken = App2.getProfileVersion().getCredentials().getRefreshToken();

                        // The refresh runs synchronously on this thread while the lock is held, so
                        // other threads hitting a 401 wait above instead of refreshing in
                        // parallel. A 401 on this call reaches authenticate on this thread, gets
                        // null back, and lands in the non-200 branch below.
                        retrofit2.Response<LoginResponse> response = api.refreshToken(deviceId, DeviceOs.android,
                                GrantType.refresh_token, refreshToken).execute();

                        // Only 200 counts as success; any other code, including a 401 for a
                        // rejected refresh token, returns null and sends authenticate into logout.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            LoginResponse body = response.body();
                            if (body != null) {
                                // Hands the new login to the data manager and schedules
                                // RequestVkIdTokenService before returning the new access token.
                                App2.getDataManager().onLogin2(body);
                                RequestVkIdTokenService.scheduleJob();
                                Logger2.logVerboseText(false, TokenAuthenticator.class.getSimpleName(), "Access token was refreshed");
                                return body.access_token;
                            } else {
                                CrashReporter.INSTANCE.recordCrash(new BodyIsNullException());
                                return null;
                            }
                        } else {
                            // On a failed refresh the search engine is cleared and the response is
                            // recorded before returning null.
                            App2.getSearchEngine().clear();
                            CrashReporter.INSTANCE.recordCrash(new ApiException3(response));
                            return null;
                        }
                    }

                    // Reached when the header is null, differs from the stored token, or the
                    // config is not authorized. The stored token may be null, which leads to
                    // logout. If it equals the header that just failed, the single retry fails
                    // again and the 401 goes back to the caller.
                    return currentAccessToken;
                }
            }

            /**
             * Must run before the first 401 arrives; ApiFactory.create calls it right after
             * building the proxy.
             */
            void setApi(MusicApi api) {
                this.api = api;
            }
        }
    }
}
