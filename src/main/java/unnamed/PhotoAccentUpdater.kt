/*
 * Loads the cover photo for the player's current queue item and asks the photo cache to load it.
 * When the photo's color is not ready, it also queues a lowest-priority accent color fetch.
 */
package unnamed

internal class PhotoAccentUpdater(private val player: FreePlayer):Function0<Unit>{
    override operator fun invoke(){
        val photo = CoverPhotoHelper.instance.loadCoverPhoto(player.getPlayerController()?.getCurrentItem())
        Logger2.logDebug(photo.url)
        if (photo.url!=null) {
            if (!photo.accentColorReady)
                // The fetch runs on the executor, so the cache load below starts without waiting
                // for it. Load exceptions are logged, not rethrown.
                PriorityExecutors.instance.post(PriorityExecutors.ThreadPriority.LOWEST, AccentColorFetcher(photo))
            try {
                App2.getPhotoCache().loadPhoto(
                    player.getTrackStatSender(), photo,
                    App2.getLayoutDimensions().getParams().getIdentity(), App2.getLayoutDimensions().getParams().getSettings(),
                    null
                )
            }
            catch (e:Exception){
                Logger2.logError("PLAYER_QUEUE",e.message)
            }
        }
    }

}
