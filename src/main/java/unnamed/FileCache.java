package unnamed;

/**
 * One of the content managers AppServices builds when it is created. Nothing in the app calls a
 * member of it, so it holds none.
 */
public final class FileCache {
}
