/*
 * Gathers the logger's switches and its file, rotation and chunk settings through a chained
 * Builder, whose build copies each field into a config with final fields; of these, only the
 * enabled and console switches and the file settings can be read back.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the VK SDK's file logger config, which the tree lacks (SuperappKit2 builds it): whether logging is on,
 * to the console too, the log files, their rotation and chunks.
 */
public final class LogConfig {
    private final boolean enabled;
    private final boolean console;
    private final boolean debug;
    private final FileSettings fileSettings;
    private final RotationPolicy rotation;
    private final ChunkSettings chunkSettings;

    private LogConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.console = builder.console;
        this.debug = builder.debug;
        this.fileSettings = builder.fileSettings;
        this.rotation = builder.rotation;
        this.chunkSettings = builder.chunkSettings;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isConsole() {
        return console;
    }

    public FileSettings getFileSettings() {
        return fileSettings;
    }

    public static final class Builder {
        private final Function0<?> extraProvider;
        private boolean enabled;
        private boolean console;
        private boolean debug;
        private FileSettings fileSettings;
        private RotationPolicy rotation;
        private ChunkSettings chunkSettings;

        public Builder(Function0<?> extraProvider) {
            this.extraProvider = extraProvider;
        }

        public Builder setEnabled(boolean value) {
            enabled = value;
            return this;
        }

        public Builder setConsole(boolean value) {
            console = value;
            return this;
        }

        public Builder setDebug(boolean value) {
            debug = value;
            return this;
        }

        public Builder setFileSettings(FileSettings value) {
            fileSettings = value;
            return this;
        }

        public Builder setRotation(RotationPolicy value) {
            rotation = value;
            return this;
        }

        public Builder setChunkSettings(ChunkSettings value) {
            chunkSettings = value;
            return this;
        }

        /** No switch of the logger is saved besides the file target, which SuperappKit2 reads itself. */
        public Builder applyPreferences(SharedPreferences prefs) {
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
