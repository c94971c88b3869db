package unnamed;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

public abstract class Serializer {

    /**
     * Has no initializer, so it reads null until assigned.
     */
    public static Serializer instance;

    public abstract void write(JsonReader apiContext) throws IOException;

}
