package com.vk.superapp.api.dto.story;

/**
 * Stand-in for the VK SDK's WebTransform, which no registry serves: the placement a story sticker
 * carries (WebSticker). No member of it is called in this tree.
 */
public final class WebTransform {
}
