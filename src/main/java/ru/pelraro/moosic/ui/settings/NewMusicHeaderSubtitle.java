/*
 * Supplies the new-music header subtitle by reading the new_music_descriptions string resource
 * through the fragment each time it is invoked.
 */
package ru.pelraro.moosic.ui.settings;

import com.uma.musicvl.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NewMusicHeaderSubtitle extends Lambda<String> implements Function0<String> {
   final NotificationSettingsFragment fragment;

   NewMusicHeaderSubtitle(NotificationSettingsFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final String invoke() {
      return this.fragment.getString(R.string.new_music_descriptions);
   }
}
