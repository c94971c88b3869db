/*
 * Declares one method that builds the Renderer array from an event Handler plus four further
 * collaborator objects.
 */
package unnamed;

import android.os.Handler;

/**
 * A factory for {@link Renderer}s.
 */
public interface RendererFactory {

  Renderer[] createRenderers(Handler eventHandler, PlaybackEventListener3 videoRendererEventListener,
      PlayerContext audioRendererEventListener, MediaSourceProvider textRendererOutput,
      TrackSelector metadataRendererOutput);
}
