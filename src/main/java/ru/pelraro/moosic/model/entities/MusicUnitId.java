/*
 * Identifies music units; the default entity type is the fixed string "MusicUnits", the same as
 * MusicUnit's table.
 */
package ru.pelraro.moosic.model.entities;

public interface MusicUnitId
		extends RadioRootId
{
	@Override
    String getEntityType();

    final class DefaultImpls {
        public static String getEntityType(MusicUnitId id) {
            return "MusicUnits";
        }
    }
}
