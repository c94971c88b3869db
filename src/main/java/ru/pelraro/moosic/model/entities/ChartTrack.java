/*
 * A tracklist item extended with a chart state string, plus a shared EMPTY placeholder whose name
 * and artist name are empty.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ChartTrack extends TracklistItem {
    public static final Companion Companion = new Companion(null);
    /**
     * A public field, so it can be read directly as well as through Companion.
     */
    public static final ChartTrack EMPTY;
    /**
     * Never null: it starts empty and setChartState rejects null.
     */
    private String chartState = "";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ChartTrack getEMPTY() {
            return ChartTrack.EMPTY;
        }
    }

    static {
        // An anonymous subclass makes only the placeholder report isEmpty() as true, while
        // ordinary instances keep the inherited behaviour. EMPTY's runtime class is that anonymous
        // type, not ChartTrack itself.
        ChartTrack chartTrack = new ChartTrack() {
            @Override
            public boolean isEmpty() {
                return true;
            }
        };
        chartTrack.setName("");
        chartTrack.setArtistName("");
        EMPTY = chartTrack;
    }

    public final String getChartState() {
        return this.chartState;
    }

    public final void setChartState(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.chartState = str;
    }
}
