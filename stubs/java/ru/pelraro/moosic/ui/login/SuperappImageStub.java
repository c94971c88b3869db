package ru.pelraro.moosic.ui.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.AvatarView;
import unnamed.DialogProvider;
import unnamed.ImageSource;
import unnamed.ViewFactory2;

/**
 * Stand-in for the tree's ConfirmDialogHost.java, the VK SDK's image bridge: App.kt hands this to the SDK's start (with
 * SuperappUiStub) where ConfirmDialogHost would go. ConfirmDialogHost stays out: its view factory ImageViewFactory
 * (ConfirmDialogHost.java:14) stays out (its Glide-backed view builds on renamed Glide copies in no file), BitmapLoader
 * (:15) is only in the exoplayer copy's BitmapLoader.java, which stays out, and LoaderSettings (:24) and
 * SingleArgFunction (:30) are in no file. Here the SDK's pictures are plain image views that Glide loads, a bitmap is
 * fetched by Glide off the main thread, and a confirmation is an alert whose button answers yes and whose cancel
 * answers no.
 */
public final class SuperappImageStub implements DialogProvider {
    private final Context context;

    public SuperappImageStub(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void showConfirmDialog(Context context, String title, String message, String text, Function1<? super Boolean, Unit> callback) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(text, (dialog, which) -> callback.invoke(true))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(false))
                .setOnCancelListener(dialog -> callback.invoke(false))
                .show();
    }

    @Override
    public ImageSource getSettings() {
        return url -> Single.fromCallable(() -> Glide.with(context).asBitmap().load(url).submit().get()).subscribeOn(Schedulers.io());
    }

    @Override
    public ViewFactory2<View> getDialogView() {
        return viewContext -> {
            ImageView view = new ImageView(viewContext);
            return new AvatarView<View>() {
                @Override
                public void load(Drawable drawable, ImageParams params) {
                    view.setImageDrawable(drawable);
                }

                @Override
                public View getView() {
                    return view;
                }

                @Override
                public void load(int resId, ImageParams params) {
                    view.setImageResource(resId);
                }

                @Override
                public void load(String url, ImageParams params) {
                    Glide.with(view).load(url).placeholder(params.getPlaceholder()).into(view);
                }
            };
        };
    }
}
