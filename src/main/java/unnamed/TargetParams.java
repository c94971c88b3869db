package unnamed;

import android.content.Context;

import com.my.target.f0;

import java.util.Map;

public class TargetParams {
    /**
     * Передаёт контекст экземпляру f0 и возвращает его параметры.
     */
    public static Map<String, String> collectParams(Context context) {
        f0.k().a(context);
        return f0.k().d();
    }
}
