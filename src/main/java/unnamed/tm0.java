/*
 * Declares menu and window hooks: one method takes a Menu with a callback, and others set the
 * window callback and the window title.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

public interface tm0 {
    void b();

    boolean d();

    boolean if__3();

    void m();

    boolean new__3();

    void s(Menu menu, androidx.appcompat.view.menu.r.s callback);

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence title);

    boolean try__2();

    boolean v();

    void x(int value);
}
