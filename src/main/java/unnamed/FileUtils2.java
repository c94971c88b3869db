package unnamed;

/**
 * File helpers. toFileName turns a photo's url into the name of its cached file; format writes a size.
 */
public final class FileUtils2 {
    public static final FileUtils2 INSTANCE = new FileUtils2();

    private FileUtils2() {
    }

    /** The url's last path segment, without query or fragment, in file-safe characters. */
    public final String toFileName(String url) {
        String name = url;
        int end = name.length();
        int query = name.indexOf('?');
        if (query >= 0) end = query;
        int fragment = name.indexOf('#');
        if (fragment >= 0 && fragment < end) end = fragment;
        name = name.substring(0, end);
        while (name.endsWith("/")) name = name.substring(0, name.length() - 1);
        name = name.substring(name.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
        return name.isEmpty() ? "no_image" : name;
    }

    /** A size in bytes as the system writes it, for example "1.5 GB". */
    public final String format(long bytes) {
        return android.text.format.Formatter.formatFileSize(App2.getApp(), bytes);
    }

    /** text cut to at most maxLength characters, the last of them given to ending when it is cut. */
    public final String truncate(String text, int maxLength, String ending) {
        if (text.length() <= maxLength) return text;
        return text.substring(0, Math.max(0, maxLength - ending.length())) + ending;
    }

    /** text as a file name: characters a file system refuses made "_", cut to maxLength, fallback when nothing is left. */
    public final String sanitize(CharSequence text, int maxLength, String fallback) {
        String name = text == null ? "" : text.toString().replaceAll("[\\\\/:*?\"<>|\\u0000-\\u001f]", "_").trim();
        name = truncate(name, maxLength, "");
        return name.isEmpty() || name.equals(".") || name.equals("..") ? fallback : name;
    }

    /** The MD5 of the file's bytes, in lower-case hex. */
    public final String computeHash(java.io.File file) throws java.io.IOException {
        java.security.MessageDigest digest;
        try {
            digest = java.security.MessageDigest.getInstance("MD5");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        try (java.io.InputStream input = new java.io.FileInputStream(file)) {
            byte[] buf = new byte[65536];
            int length;
            while ((length = input.read(buf)) > 0) {
                digest.update(buf, 0, length);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Deletes everything inside dir, the directory itself stays. */
    public final void clearDirectory(java.io.File dir) {
        java.io.File[] children = dir.listFiles();
        if (children == null) return;
        for (java.io.File child : children) {
            if (child.isDirectory()) clearDirectory(child);
            child.delete();
        }
    }

    /** The bytes of every file under dir. */
    public final long calculateSize(java.io.File dir) {
        java.io.File[] children = dir.listFiles();
        if (children == null) return dir.length();
        long size = 0;
        for (java.io.File child : children) {
            size += child.isDirectory() ? calculateSize(child) : child.length();
        }
        return size;
    }
}
