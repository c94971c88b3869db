package unnamed;

import com.google.gson.Gson;

/** Holds the Gson that reads VK API answers (RootResponse and the DTOs inside it) through their SerializedName keys. */
public final class ApiHolder {

    public static final ApiHolder INSTANCE = new ApiHolder();

    private final Gson gson = new Gson();

    private ApiHolder() {
    }

    public final Gson getGson() {
        return gson;
    }
}
