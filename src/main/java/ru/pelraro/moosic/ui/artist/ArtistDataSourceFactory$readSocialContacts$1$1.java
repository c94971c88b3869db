/*
 * Wraps one social-contact row into contact item data. Unlike the carousel mappers,
 * readSocialContacts applies it to every row of its cursor with no cap, and each result becomes
 * its own list row under the block title.
 */
package ru.pelraro.moosic.ui.artist;

import ru.pelraro.moosic.model.entities.ArtistSocialContactView;
import ru.pelraro.moosic.ui.base.musiclist.ArtistSocialContactItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class ArtistDataSourceFactory$readSocialContacts$1$1
    extends Lambda<ArtistSocialContactItem.ArtistSocialContactData>
        implements Function1<ArtistSocialContactView, ArtistSocialContactItem.ArtistSocialContactData> {
  public static final ArtistDataSourceFactory$readSocialContacts$1$1 instance =
      new ArtistDataSourceFactory$readSocialContacts$1$1();

  ArtistDataSourceFactory$readSocialContacts$1$1() {
    super(1);
  }

  @Override
  public final ArtistSocialContactItem.ArtistSocialContactData invoke(final ArtistSocialContactView it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // Takes the row as is, with no extra fields.
    return new ArtistSocialContactItem.ArtistSocialContactData(it);
  }
}
