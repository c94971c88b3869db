/*
 * Subclass of jy5 whose h looks up Typeface's declared createFromFamiliesWithDefault by
 * reflection, and whose x turns one font family object into a Typeface through a reflected static
 * call.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FamiliesTypefaceCreator extends jy5 {

    @Override
    protected Method h(Class<?> fontFamilyClass) throws NoSuchMethodException {
        // The empty array only supplies the array class of fontFamilyClass, which the lookup needs
        // as the first parameter type.
        Object array = Array.newInstance(fontFamilyClass, 1);
        Method m = Typeface.class.getDeclaredMethod(
                "createFromFamiliesWithDefault", array.getClass(), String.class, int.class, int.class);
        m.setAccessible(true);
        return m;
    }

    @Override
    protected Typeface x(Object fontFamily) {
        try {
            Object familyArray = Array.newInstance(try__2, 1);
            Array.set(familyArray, 0, fontFamily);

            // A null receiver makes this a static call; reflection failures are rethrown as an
            // unchecked RuntimeException.
            return (Typeface) q.invoke(
                    null,
                    familyArray,
                    "sans-serif",
                    -1,
                    -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

}
