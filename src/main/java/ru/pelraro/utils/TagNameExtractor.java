/*
 * Kotlin function object that maps a MusicTag to its name, or a null tag to null, used as the
 * transform in formatTags.
 */
package ru.pelraro.utils;

import ru.pelraro.moosic.model.entities.MusicTag;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TagNameExtractor extends Lambda<String> implements Function1<MusicTag, String> {
	public static final TagNameExtractor INSTANCE = new TagNameExtractor();

	TagNameExtractor() {
		super(1);
	}

	@Override
	public final String invoke(MusicTag tag) {
		return tag == null ? null : tag.getName();
	}
}
