/*
 * Sorts genre blocks by ascending position; compareValues puts a block with a null position before
 * one with a value.
 */
package ru.pelraro.moosic.ui.genre;

import java.util.Comparator;

import ru.pelraro.moosic.model.entities.GenreBlock;

import kotlin.comparisons.ComparisonsKt;

public final class GenreScreenDataSourceFactory$special$$inlined$sortedBy$1<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
	   return ComparisonsKt.compareValues(((GenreBlock)a).getPosition(), ((GenreBlock)b).getPosition());
   }
}
