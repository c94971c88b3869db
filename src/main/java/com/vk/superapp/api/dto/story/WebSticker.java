/*
 * Abstract base for story stickers, holding a transform that the constructor rejects when null and
 * the ignorePointer flag.
 */
package com.vk.superapp.api.dto.story;
import kotlin.jvm.internal.Intrinsics;

import com.vk.core.serialize.Serializer;


public abstract class WebSticker extends Serializer.StreamParcelableAdapter {
   private final boolean ignorePointer;
   private final WebTransform transform;

   public WebSticker(WebTransform transform, boolean ignorePointer) {
      Intrinsics.checkNotNullParameter(transform, "transform");
      this.transform = transform;
      this.ignorePointer = ignorePointer;
   }
}
