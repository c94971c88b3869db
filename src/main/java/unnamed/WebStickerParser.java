package unnamed;

import com.vk.superapp.api.dto.story.WebSticker;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Turns a story box's sticker JSON into a WebSticker. The tree holds no kind of sticker (WebSticker
 * has no subclass here), so every sticker is unknown: fromJson gives null, and WebStoryBox drops
 * null entries.
 */
public final class WebStickerParser {
    public static final Companion Companion = new Companion(null);

    private WebStickerParser() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public WebSticker fromJson(JSONObject json) {
            return null;
        }
    }
}
