/*
 * Overlays per-section settings from a JSON object onto the sections of a processor result.
 * applySettings reads the "settings" object, looks up one child object per section by that
 * section's name, and passes each match to applyBannerSettings, which updates that section in
 * place. Sections without a matching key keep their current values.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class BannerSettingsParser {
    private BannerSettingsParser() {
    }

    public static BannerSettingsParser create() {
        return new BannerSettingsParser();
    }

    /**
     * Returns without changing anything when root has no "settings" object.
     */
    public void applySettings(JSONObject root, ProcessorResult processorResult) {
        JSONObject settings = root.optJSONObject("settings");
        if (settings == null) {
            return;
        }

        List<ItemGroup<SingleStringHolder>> steps = processorResult.getSections();
        for (ItemGroup<SingleStringHolder> step : steps) {
            JSONObject stepJson = settings.optJSONObject(step.getName());
            if (stepJson != null) {
                applyBannerSettings(stepJson, step);
            }
        }
    }

    private void applyBannerSettings(JSONObject stepObject, ItemGroup<SingleStringHolder> step) {
        // Each field falls back to the section's current value when the key is absent or not a
        // number.
        int connectionTimeout = stepObject.optInt("connectionTimeout", step.getConnectionTimeout());
        step.setConnectionTimeout(connectionTimeout);

        int maxBannersShow = stepObject.optInt("maxBannersShow", step.getMaxBannersShow());
        // A zero count becomes -1, whether it was read from JSON or kept as the fallback; any
        // other value, including a negative one, is stored as read.
        maxBannersShow = maxBannersShow == 0 ? -1 : maxBannersShow;
        step.setMaxBannersShow(maxBannersShow);
    }
}
