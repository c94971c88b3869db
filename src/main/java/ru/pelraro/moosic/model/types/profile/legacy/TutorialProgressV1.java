/*
 * Getters only: the class itself never assigns its fields, so they keep their defaults unless set
 * by other means. allTracks and personalRadioFeatItem are int counts, and the remaining three
 * fields are flags.
 */
package ru.pelraro.moosic.model.types.profile.legacy;

/** The tutorial hints of profile versions 2 to 4: which were shown, and how often. */
public final class TutorialProgressV1 {
    private int allTracks;
    private boolean downloadedOnlySwitch;
    /**
     * An int here, whereas TutorialProgress keeps personalRadioFeatItem as a long time plus a
     * separate int count.
     */
    private int personalRadioFeatItem;
    private boolean personalRadioPlayer;
    private boolean radioNavbar;

    public final int getAllTracks() {
        return this.allTracks;
    }

    public final boolean getDownloadedOnlySwitch() {
        return this.downloadedOnlySwitch;
    }

    public final int getPersonalRadioFeatItem() {
        return this.personalRadioFeatItem;
    }

    public final boolean getPersonalRadioPlayer() {
        return this.personalRadioPlayer;
    }

    public final boolean getRadioNavbar() {
        return this.radioNavbar;
    }
}
