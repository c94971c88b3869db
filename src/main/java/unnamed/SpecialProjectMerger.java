/*
 * The only instance copies a server project into a stored SpecialProject and then creates one
 * SpecialProjectBlock per server block. Each block's items are linked through
 * ContentMerger.mergeItems with an album, playlist or artist merger.
 */
package unnamed;

import android.graphics.Color;

import ru.pelraro.moosic.api.model.GsonAlbum;
import ru.pelraro.moosic.api.model.GsonButton;
import ru.pelraro.moosic.api.model.GsonContentBlock;
import ru.pelraro.moosic.api.model.GsonContentBlockType;
import ru.pelraro.moosic.api.model.GsonPlaylist;
import ru.pelraro.moosic.api.model.GsonSpecialProject;
import ru.pelraro.moosic.model.entities.SpecialProject;
import ru.pelraro.moosic.model.entities.SpecialProjectBlock;

/**
 * Stores a special project from the server (SpecialProjectLoadTask, after the project's old blocks
 * are cleared): its texts, cover, colours and button, then its content blocks in the server's
 * order, each with its album, albums, playlist, playlists or artists linked in order. A colour the
 * server leaves out or spells wrong keeps the stored one. The stored project is ready: its page
 * shows its title and colours.
 */
final class SpecialProjectMerger {
    static final SpecialProjectMerger INSTANCE = new SpecialProjectMerger();

    private SpecialProjectMerger() {
    }

    /**
     * dst may already hold stored values. The colours and the button action fall back to them when
     * the server's values are missing or unreadable.
     */
    void merge(MusicDatabase appData, SpecialProject dst, GsonSpecialProject src) {
        ContentMerger merger = ContentMerger.instance;
        dst.setServerId(src.apiId);
        dst.setTitle(src.getTitle());
        // A missing subtitle is stored as an empty string, not null.
        dst.setSubtitle(src.getSubtitle() != null ? src.getSubtitle() : "");
        dst.setDescription(src.getDescription());
        // The cover is first merged into the stored photos by ContentMerger, and only that photo's
        // id is kept on the project.
        dst.setCoverId(merger.mergePhoto(appData, src.getCover()).get_id());
        dst.setTextColor(parseColor(src.getTextColor(), dst.getTextColor()));
        dst.setBackgroundColor(parseColor(src.getBackgroundColor(), dst.getBackgroundColor()));
        dst.setLinksColor(parseColor(src.getLinksColor(), dst.getLinksColor()));
        GsonButton button = src.getButton();
        if (button != null) {
            dst.setButtonText(button.getText());
            dst.setButtonLink(button.getLink());
            // A button with no action type keeps the action already stored.
            if (button.getActionType() != null) {
                dst.setButtonAction(button.getActionType());
            }
            dst.setButtonColor(parseColor(button.getColor(), dst.getButtonColor()));
            dst.setButtonTextColor(parseColor(button.getTextColor(), dst.getButtonTextColor()));
        }
        // The flag is set before the save, so the project is written as ready in the same save.
        dst.getFlags().set(SpecialProject.Flags.READY);
        // The project is saved before its blocks, which read dst.get_id() to point back at it.
        appData.getProjectDao().save(dst);

        GsonContentBlock[] blocks = src.getContentBlocks();
        if (blocks == null) {
            // Without content blocks the project keeps its fields and stores no blocks.
            return;
        }
        for (GsonContentBlock src2 : blocks) {
            // A new block is made for each server block; none is looked up or reused.
            SpecialProjectBlock block = new SpecialProjectBlock();
            block.setSpecialProjectId(dst.get_id());
            block.setTitle(src2.getTitle() != null ? src2.getTitle() : "");
            // A missing type becomes unknown, which the switch treats as default, so the block is
            // saved with no linked items.
            block.setType(src2.getType() != null ? src2.getType() : GsonContentBlockType.unknown);
            // Each block is saved before its items are linked to it.
            appData.getSpecialProjectBlockDao().save(block);
            switch (block.getType()) {
                // The single-item types wrap their one item in a one-element array, so they share
                // the list path in mergeItems.
                case oneAlbum:
                    if (src2.album != null) {
                        merger.mergeItems(appData.getAlbumRepository(), appData.getSpecialBlockAlbumLink(), block, new GsonAlbum[]{src2.album}, new AlbumMerger(merger));
                    }
                    break;
                case album:
                    if (src2.albums != null) {
                        merger.mergeItems(appData.getAlbumRepository(), appData.getSpecialBlockAlbumLink(), block, src2.albums, new AlbumMerger(merger));
                    }
                    break;
                case onePlaylist:
                    if (src2.playlist != null) {
                        merger.mergeItems(appData.getPlaylistDao(), appData.getSpecialBlockPlaylistLink(), block, new GsonPlaylist[]{src2.playlist}, new PlaylistMerger(merger));
                    }
                    break;
                case playlist:
                    if (src2.playlists != null) {
                        merger.mergeItems(appData.getPlaylistDao(), appData.getSpecialBlockPlaylistLink(), block, src2.playlists, new PlaylistMerger(merger));
                    }
                    break;
                case artist:
                    if (src2.artists != null) {
                        merger.mergeItems(appData.getArtistDao(), appData.getSpecialBlockArtistLink(), block, src2.artists, new ArtistMerger(merger));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /** "#rrggbb", "rrggbb" or any form Color.parseColor reads; otherwise the given colour. */
    private static int parseColor(String color, int otherwise) {
        // Null or empty keeps the given colour and never reaches Color.parseColor.
        if (color == null || color.isEmpty()) {
            return otherwise;
        }
        try {
            // A missing '#' is added first: "ff0000" becomes "#ff0000", while "#ff0000" is passed
            // unchanged.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return otherwise;
        }
    }
}
