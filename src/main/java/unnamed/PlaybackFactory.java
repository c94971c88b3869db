/*
 * Declares a factory for playback handlers and DRM sessions, with a built-in DEFAULT
 * implementation. DEFAULT hands handler creation to NavigationHelper. prepare and release register
 * and unregister it with NavigationHelper, so each prepare call should be paired with a release.
 */
package unnamed;

import android.os.Looper;

public interface PlaybackFactory {
    PlaybackFactory DEFAULT = new PlaybackFactory() {
        @Override
        public ReleaseCallback createHandler(Listenable.Listener listener, Format format) {
            return NavigationHelper.resolve(this, listener, format);
        }

        @Override
        public void initialize(Looper looper, MediaDrmCallback mediaDrmCallback) {
        }

        @Override
        public int getDrmType(Format format) {
            // Returns 1 when the format carries DRM init data and 0 otherwise.
            return format.drmInitData != null ? 1 : 0;
        }

        @Override
        public DrmSession createDrmSession(Listenable.Listener listener, Format format) {
            // Returns null for formats without DRM data. For DRM formats it returns a session that
            // holds a DrmSessionException, never a working session.
            return format.drmInitData == null ? null : new DummyDrmSession(new DrmSession.DrmSessionException(new CodedException(1), 6001));
        }

        @Override
        public void prepare() {
            NavigationHelper.register(this);
        }

        @Override
        public void release() {
            NavigationHelper.unregister(this);
        }
    };

    @Deprecated
    PlaybackFactory LEGACY_DEFAULT = PlaybackFactory.DEFAULT;

    ReleaseCallback createHandler(Listenable.Listener listener, Format format);

    DrmSession createDrmSession(Listenable.Listener listener, Format format);

    int getDrmType(Format format);

    void initialize(Looper looper, MediaDrmCallback mediaDrmCallback);

    void prepare();

    void release();

    interface ReleaseCallback {
        /**
         * A method reference to AppInitializer.initialize, invoked whenever onReleased is called.
         */
        ReleaseCallback NO_OP = AppInitializer::initialize;

        void onReleased();
    }
}
