/*
 * Mutable holder of optional arguments for a playback event: an album id, track and playlist
 * names, and equalizer and timer switches. Every field starts as null and is set only through its
 * setter. The switches use boxed Boolean so they can stay null alongside true and false.
 */
package unnamed;

public final class PlayerSettingsArgs extends PlaybackEvent {
   private String albumId;
   private String trackName;
   private String playlistName;
   private Boolean equalizer;
   private Boolean timer;

   public final String getAlbumId() {
      return this.albumId;
   }

   public final void setAlbumId(String albumId) {
      this.albumId = albumId;
   }

   public final String getTrackName() {
      return this.trackName;
   }

   public final void setTrackName(String trackName) {
      this.trackName = trackName;
   }

   public final String getPlaylistName() {
      return this.playlistName;
   }

   public final void setPlaylistName(String playlistName) {
      this.playlistName = playlistName;
   }

   public final Boolean getEqualizer() {
      return this.equalizer;
   }

   public final void setEqualizer(Boolean equalizer) {
      this.equalizer = equalizer;
   }

   public final Boolean getTimer() {
      return this.timer;
   }

   public final void setTimer(Boolean timer) {
      this.timer = timer;
   }
}
