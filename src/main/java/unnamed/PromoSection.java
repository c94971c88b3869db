/*
 * Lists the promo section kinds, including one for no results.
 */
package unnamed;

public enum PromoSection {
  your_tracks,
  all_tracks,
  your_playlists,
  all_albums,
  artists,
  no_results
}
