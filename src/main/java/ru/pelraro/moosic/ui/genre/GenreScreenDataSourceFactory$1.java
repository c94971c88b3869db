/*
 * Orders tappable items by ascending index; compareValues places a null index before any non-null
 * one.
 */
package ru.pelraro.moosic.ui.genre;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import unnamed.TappableItem;

public final class GenreScreenDataSourceFactory$1<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
	   return ComparisonsKt.compareValues(((TappableItem)a).getIndex(), ((TappableItem)b).getIndex());
   }
}
