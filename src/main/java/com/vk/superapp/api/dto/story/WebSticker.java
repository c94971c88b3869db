package com.vk.superapp.api.dto.story;

import com.vk.core.serialize.Serializer;

import unnamed.e82;

/**
 * Base for story stickers; each carries a transform and an ignorePointer flag.
 */
public abstract class WebSticker extends Serializer.StreamParcelableAdapter {
   private final boolean ignorePointer;
   private final WebTransform transform;

   public WebSticker(WebTransform transform, boolean ignorePointer) {
      e82.a(transform, "transform");
      this.transform = transform;
      this.ignorePointer = ignorePointer;
   }
}
