/*
 * Supplies the new-music header title by reading the new_music string resource through the
 * fragment each time it is invoked.
 */
package ru.pelraro.moosic.ui.settings;

import com.uma.musicvl.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NewMusicHeaderTitle extends Lambda<String> implements Function0<String> {
   final NotificationSettingsFragment fragment;

   NewMusicHeaderTitle(NotificationSettingsFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final String invoke() {
      return this.fragment.getString(R.string.new_music);
   }
}
