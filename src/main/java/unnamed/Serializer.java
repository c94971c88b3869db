package unnamed;

import java.io.IOException;

public abstract class Serializer {

    /**
     * Has no initializer, so it reads null until assigned.
     */
    public static Serializer instance;

    public abstract void write(ApiContext apiContext) throws IOException;

}
