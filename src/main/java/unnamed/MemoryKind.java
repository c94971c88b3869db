package unnamed;

/**
 * Each constant carries an xz4 string that is independent of its Java name.
 */
public enum MemoryKind {
    @xz4(value = "memories_friends")
    MEMORIES_FRIENDS,
    @xz4(value = "memories_photo")
    MEMORIES_PHOTO,
    @xz4(value = "memories_post")
    MEMORIES_POST,
    @xz4(value = "memories_story")
    MEMORIES_STORY,
    @xz4(value = "memories_registered")
    MEMORIES_REGISTERED,
    @xz4(value = "advice_avatar")
    ADVICE_AVATAR
}
