/*
 * Value object holding an app id, a base directory, a header, a file name and an archive name, all
 * required to be non-null. Equality and hashing cover all five fields. The Companion turns these
 * settings into paths: per-app files live under dir/appId, while the archive sits directly in dir.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileSettings {
	public static final Companion Companion = new Companion(null);
	private final String appId;
	private final String dir;
	private final Header2 header;
	private final String fileName;
	private final String archiveName;

	public FileSettings(String appId, String dir, Header2 header, String fileName, String archiveName) {
		Intrinsics.checkNotNullParameter(appId, "appId");
		Intrinsics.checkNotNullParameter(dir, "dir");
		Intrinsics.checkNotNullParameter(header, "header");
		Intrinsics.checkNotNullParameter(fileName, "fileName");
		Intrinsics.checkNotNullParameter(archiveName, "archiveName");
		this.appId = appId;
		this.dir = dir;
		this.header = header;
		this.fileName = fileName;
		this.archiveName = archiveName;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Example: dir "/data/logs" and appId "42" give "/data/logs/42" when the separator is '/'.
		 */
		private final String appDirectory(FileSettings settings) {
			return settings.getDir() + File.separator + settings.getAppId();
		}

		/**
		 * Resolves the configured fileName inside the app directory, for example
		 * "/data/logs/42/a.log".
		 */
		public final String getFilePath(FileSettings settings) {
			Intrinsics.checkNotNullParameter(settings, "settings");
			return buildPath(settings, settings.getFileName());
		}

		/**
		 * Accepts any file name, so callers can place other files beside the configured one.
		 */
		public final String buildPath(FileSettings settings, String fileName) {
			Intrinsics.checkNotNullParameter(settings, "settings");
			Intrinsics.checkNotNullParameter(fileName, "fileName");
			return appDirectory(settings) + File.separator + fileName;
		}

		/**
		 * Returns the base dir itself, not the per-app subdirectory.
		 */
		public final File getDirectory(FileSettings settings) {
			Intrinsics.checkNotNullParameter(settings, "settings");
			return new File(settings.getDir());
		}

		/**
		 * The archive is placed in dir, not under appId. For example, "/data/logs/arc.zip".
		 */
		public final File getArchiveFile(FileSettings settings) {
			Intrinsics.checkNotNullParameter(settings, "settings");
			return new File(settings.getDir() + File.separator + settings.getArchiveName());
		}
	}

	public final String getDir() {
		return this.dir;
	}

	public final String getFileName() {
		return this.fileName;
	}

	/**
	 * Compares all five fields in turn and returns false at the first difference.
	 */
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof FileSettings)) {
			return false;
		} else {
			FileSettings fileSettings = (FileSettings) other;
			if (!(Intrinsics.areEqual(appId, fileSettings.appId))) {
				return false;
			} else if (!(Intrinsics.areEqual(dir, fileSettings.dir))) {
				return false;
			} else if (!(Intrinsics.areEqual(header, fileSettings.header))) {
				return false;
			} else if (!(Intrinsics.areEqual(fileName, fileSettings.fileName))) {
				return false;
			} else if (!(Intrinsics.areEqual(archiveName, fileSettings.archiveName))) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Combines the same five fields as equals, using the usual multiply-by-31 scheme, so equal
	 * settings hash alike.
	 */
	public int hashCode() {
		int result = appId.hashCode();
		result = result * 31 + dir.hashCode();
		result = result * 31 + header.hashCode();
		result = result * 31 + fileName.hashCode();
		return result * 31 + archiveName.hashCode();
	}

	public final Header2 getHeader() {
		return this.header;
	}

	public final String getArchiveName() {
		return this.archiveName;
	}

	public final String getAppId() {
		return this.appId;
	}

	public String toString() {
		String str2 = this.appId;
		String str3 = this.dir;
		Header2 header = this.header;
		String str4 = this.fileName;
		String str5 = this.archiveName;
		return "FileSettings(appId=" + str2 + ", dir=" + str3 + ", header=" + header + ", fileName=" + str4 + ", archiveName=" + str5 + ")";
	}
}
