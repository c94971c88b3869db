/*
 * Finds the app's launcher activity through the package manager, starts it with Robolectric and
 * follows at most one activity it starts right away. With -Dlaunch.signin=true it first points the
 * app at local music and VK servers, then signs in when the shown screen has a login button.
 * Finally it prints the shown window's view tree and draws its decor view into a PNG. Each step
 * idles the main looper first, so the app's posted work has run before the screen is read.
 */
package ru.pelraro.moosic;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start for a person, under Robolectric (its host here): `mvn -q test-compile exec:exec@launch`.
 * Launches the manifest's launcher activity through the Application, waits for the main looper to idle, prints each
 * visible view (class, id, text, bounds) and writes target/screenshot.png. Not run by surefire (no Test in the name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenDump {
  /**
   * Runs the class's single test through JUnitCore, prints each failure's trace, and exits with 0
   * only when the test passed, so a shell script can check the result.
   */
  public static void main(String[] args) {
    org.junit.runner.Result r = JUnitCore.runClasses(ScreenDump.class);
    r.getFailures().forEach(f -> System.out.println(f.getTrace()));
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @SuppressWarnings("unchecked")
  @Test public void launch() throws Exception {
    ServerStandIn.setTheTextureSizeTheHostLacks(); // before the app draws its first picture
    // Boolean.getBoolean reads a system property, not an argument; without the property, no server
    // is created here.
    if (Boolean.getBoolean("launch.signin")) ServerStandIn.pointTheAppAt(new stubs.server.MusicServer(), new stubs.server.VkApiServer());
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    // setPackage limits the query to the app's own activities; when several match, only the first
    // is launched.
    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
    if (found.isEmpty()) {
      System.out.println("the manifest names no launcher activity");
      return;
    }
    Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
    System.out.println("application " + RuntimeEnvironment.getApplication().getClass().getName() + ", launcher " + launcher.getName());
    // setup() runs create, start, resume and the first layout; the try block closes the controller
    // once the dump is written.
    try (ActivityController<? extends Activity> c = Robolectric.buildActivity(launcher, main).setup()) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Activity shown = c.get();
      // getNextStartedActivity takes the first intent the launcher started, for example a splash
      // screen forwarding to the main screen; only that one hop is followed, and an intent without
      // an explicit component is ignored.
      Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        System.out.println("started " + next.getComponent().getClassName());
        Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        shown = Robolectric.buildActivity(target, next).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
      }
      if (Boolean.getBoolean("launch.signin") && shown.findViewById(com.uma.musicvl.R.id.loginButton) != null) {
        shown = signIn(shown);
      }
      View root = shown.getWindow().getDecorView();
      dump(root, "");
      // The bitmap takes the decor view's laid-out size, which the @Config qualifiers set; a zero
      // width or height makes createBitmap throw.
      Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bmp));
      try (FileOutputStream os = new FileOutputStream("target/screenshot.png")) {
        // PNG is lossless, so the quality value 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
      }
      System.out.println("screenshot " + root.getWidth() + "x" + root.getHeight() + " -> target/screenshot.png");
    }
  }

  /** -Dlaunch.signin=true: the sign-in screen's button signs in through the VK ID stand-in; the app then starts over. */
  @SuppressWarnings("unchecked")
  static Activity signIn(Activity login) throws Exception {
    login.findViewById(com.uma.musicvl.R.id.loginButton).performClick();
    long end = System.currentTimeMillis() + 60_000;
    Intent next;
    // The sign-in finishes on other threads and posts back to the main looper, so the looper is
    // idled every 50 ms for up to 60 seconds.
    while ((next = Shadows.shadowOf(login).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    // On timeout the login screen is returned, so it is still dumped and drawn.
    if (next == null) {
      System.out.println("the sign-in did not finish");
      return login;
    }
    System.out.println("signed in; started " + next.getComponent().getClassName());
    Activity shown = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    BackgroundWork.awaitIdle(); // the screen's first loads from the server
    return shown;
  }

  static String idName(View v) {
    try {
      // Ids with no resource entry, such as generated ones, throw a RuntimeException and print in
      // hex instead, e.g. 7f0a0123.
      return v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return Integer.toHexString(v.getId());
    }
  }

  static void dump(View v, String indent) {
    // A view that is invisible or gone is skipped together with its whole subtree.
    if (v.getVisibility() != View.VISIBLE) return;
    String id = v.getId() == View.NO_ID ? "" : " #" + idName(v);
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    System.out.println(indent + v.getClass().getSimpleName() + id + text
        + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
  }
}
