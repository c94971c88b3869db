/*
 * Turns each personal radio cluster into a playable card whose "/radio/personal/<clusterId>" id
 * makes onPlayFromMediaId switch the current cluster and start the smart mix. The cover comes from
 * the photo table when the cluster's cover id resolves; otherwise a bundled mix icon is decoded
 * with the shared options. addPersonalMixes creates one instance per listing, and that instance
 * shares one IntRef counter across all the clusters it maps, so fallback icons rotate in cluster
 * order.
 */
package ru.pelraro.moosic.auto;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.RadioCluster;

import unnamed.App2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class RadioClusterMapper extends Lambda<MediaBrowserCompat.MediaItem> implements Function1<RadioCluster, MediaBrowserCompat.MediaItem> {
    final String title;

    final MyCarMediaBrowserService service;

    /**
     * Counts the fallback icons used so far in this listing; only clusters without a cover advance
     * it.
     */
    final Ref.IntRef iconIndex;

    final BitmapFactory.Options options;

    RadioClusterMapper(String title, MyCarMediaBrowserService service, Ref.IntRef iconIndex, BitmapFactory.Options options) {
        super(1);
        this.title = title;
        this.service = service;
        this.iconIndex = iconIndex;
        this.options = options;
    }

    @Override
    public final MediaBrowserCompat.MediaItem invoke(RadioCluster radioCluster) {
        Intrinsics.checkNotNullParameter(radioCluster, "");
        String mediaId = "/radio/personal/" + radioCluster.getId();
        Bundle extras = new Bundle();
        extras.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2);
        extras.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 2);
        extras.putString("android.media.browse.CONTENT_STYLE_GROUP_TITLE_HINT", this.title);
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(radioCluster.getTitle()).setExtras(extras);
        // A rounded R32 thumbnail at the radio icon size is used when the photo row exists.
        Photo item = App2.getDatabase().getPhotoDao().getById(radioCluster.getCover());
        if (item != null) {
            builder.setIconUri(MyCarMediaBrowserService.photoUriFor(this.service, item, MyCarMediaBrowserService.Companion.getRadioIconSize(), MoosicPhotoProvider.ThumbnailShape.R32));
        } else {
            // Without a cover the built-in mix icons are used in turn.
            int[] autoMixIconsArray = MyCarMediaBrowserService.Companion.getAutoMixIconsArray();
            // The index wraps at the array length: with nine icons, the tenth coverless cluster
            // (index 9) gets the first icon again.
            int icon = autoMixIconsArray[this.iconIndex.element % autoMixIconsArray.length];
            this.iconIndex.element++;
            builder.setIconBitmap(BitmapFactory.decodeResource(this.service.getResources(), icon, this.options));
        }
        MediaDescriptionCompat mediaDescription = builder.build();
        return new MediaBrowserCompat.MediaItem(mediaDescription, 2);
    }
}
