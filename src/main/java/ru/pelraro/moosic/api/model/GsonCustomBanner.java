package ru.pelraro.moosic.api.model;

/** The custom banner of the Android system settings; ProfileSyncManager turns it into a profile CustomBanner. */
public final class GsonCustomBanner {
    private String text;
    private String buttonText;
    private String onClick;
    /** URL of the background picture. */
    private String background;
    private int statId;

    public final String getText() {
        return text;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final String getOnClick() {
        return onClick;
    }

    public final String getBackground() {
        return background;
    }

    public final int getStatId() {
        return statId;
    }
}
