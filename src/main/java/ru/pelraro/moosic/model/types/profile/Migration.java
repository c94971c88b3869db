package ru.pelraro.moosic.model.types.profile;

import unnamed.VersionedStore;

/**
 * The profile's migrations: the files migration and the social one (the server moving the user's
 * playlists over, polled by ProfileSyncManager while it is in progress).
 */
public final class Migration {
    private FilesMigration files = new FilesMigration();
    private Social social = new Social();

    public static final class Social {
        private int ready;
        private int total;
        private boolean started;

        public final int getReady() {
            return this.ready;
        }

        public final void setReady(int ready) {
            this.ready = ready;
        }

        public final int getTotal() {
            return this.total;
        }

        public final void setTotal(int total) {
            this.total = total;
        }

        public final boolean getStarted() {
            return this.started;
        }

        public final void setStarted(boolean started) {
            this.started = started;
        }

        /** Started and not all playlists ready yet. */
        public final boolean getInProgress() {
            return this.started && this.ready < this.total;
        }
    }

    public final FilesMigration getFiles() {
        return this.files;
    }

    public final Social getSocial() {
        return this.social;
    }

    public final boolean getInProgress() {
        return this.files.getInProgress() || this.social.getInProgress();
    }

    /** The files and playlists to move, the banner's 100 %; at least one, since the banner divides by it. */
    public final int getTotal() {
        return Math.max(1, Math.max(0, this.files.getTracksTotal()) + this.social.getTotal());
    }

    /** The files moved or found missing, and the playlists ready. */
    public final int getProgress() {
        return this.files.getTracksSuccess() + this.files.getTracksNotFound() + this.social.getReady();
    }

    /** After the profile is read from its file, a section the file lacked starts from its defaults. */
    public final void onLoad(VersionedStore profile) {
        if (this.files == null) {
            this.files = new FilesMigration();
        }
        if (this.social == null) {
            this.social = new Social();
        }
    }
}
