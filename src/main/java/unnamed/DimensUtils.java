package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The device id, px to dp, sharing through the system's chooser, the keyboard and small view helpers. */
public final class DimensUtils {
    private DimensUtils() {
    }

    /** The device's ANDROID_ID; empty where the system has none (some devices, the host the tests run on). */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static float pxToDp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** Offers the link to the apps that take plain text. */
    public static void shareUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /** Offers the image (a content uri) with an optional text to the apps that take images. */
    public static void shareImage(Activity activity, String text, Uri image) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, image);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /** Whether the device has a speech recognizer, so the search screens offer voice search. */
    public static boolean isVoiceSearchAvailable() {
        return android.speech.SpeechRecognizer.isRecognitionAvailable(App2.getApp());
    }

    /** Whether the system has a dark mode setting for the app's theme to follow (Android 10 and later). */
    public static boolean isSystemThemeAvailable() {
        return android.os.Build.VERSION.SDK_INT >= 29;
    }

    /** The activity a view is shown in: its context, unwrapped through the context wrappers. */
    public static Activity scanForActivity(View view) {
        Context context = view.getContext();
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Sets the view's alpha; a missing (null) view is skipped. */
    public static void setAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /** The value kept within 0..1. */
    public static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    /** Hides the soft keyboard shown for the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Shows the soft keyboard for the view, which should have the focus. */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
