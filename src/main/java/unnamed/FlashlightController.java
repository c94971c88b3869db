/*
 * Switches the camera flash torch on and off and reports its state through RxJava types. A torch
 * change first requests camera permission on the main thread. If permission is granted, the change
 * runs on one shared single-thread scheduler, so opening and releasing the camera happen one at a
 * time. The open Camera and its SurfaceTexture live in static fields between calls. Turning the
 * torch on opens and keeps them; turning it off sets the flash mode to off, then stops, releases
 * and clears both. Torch state is read from the held camera's flash mode, so a closed camera
 * counts as off.
 */
package unnamed;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import androidx.annotation.NonNull;

public final class FlashlightController {

    public static final FlashlightController INSTANCE = new FlashlightController();

    public enum FlashResult {
        SUCCESS,
        NO_PERMISSIONS
    }

    // Camera kept open while the torch is on; released when it is switched off.
    private static Camera camera;

    private static SurfaceTexture previewTexture;

    /**
     * Schedulers.single() runs its work on one thread. That keeps isTorchOn and setTorchAsync from
     * touching camera and previewTexture at the same time.
     */
    private static final Scheduler singleScheduler = Schedulers.single();

    private FlashlightController() {}

    @NonNull
    public final Single<Boolean> isFlashlightEnabled() {
        return Single.fromCallable(FlashlightController::isTorchOn).subscribeOn(singleScheduler);
    }

    @NonNull
    public Single<FlashResult> turnOnFlashlight(@NonNull Activity activity) {
        // Always asks for permission, even when the torch is already on. In that case
        // setTorchAsync finds torch mode set and leaves the camera as it is.
        return checkAndRequestPermission(activity, true);
    }

    @NonNull
    public Single<FlashResult> toggleFlashlight(@NonNull Activity activity, boolean enableFlashlight) {
        return isFlashlightEnabled().flatMap(flashlightEnabled -> {
             // Torch already off and asked to turn off: returns SUCCESS without prompting for
             // permission. Every other case goes through the permission request, including turning
             // on a torch that is already on.
             if (!flashlightEnabled && !enableFlashlight) {
                 return Single.just(FlashResult.SUCCESS);
             } else {
                 return checkAndRequestPermission(activity, enableFlashlight);
             }
        });
    }

    @NonNull
    @SuppressLint("CheckResult")
    private Single<FlashResult> checkAndRequestPermission(@NonNull Activity activity, boolean enableFlashlight) {
        return requestCameraPermission(activity).flatMap(permissionsGranted -> {
            if (permissionsGranted) {
                // SUCCESS is emitted only after the torch change completes. If setTorchAsync
                // fails, its error is passed downstream instead.
                return setTorchAsync(enableFlashlight).andThen(Single.just(FlashResult.SUCCESS));
            } else {
                return Single.just(FlashResult.NO_PERMISSIONS);
            }
        });
    }

    public boolean hasFlashFeature() {
        return MusicAppConfig.INSTANCE.getApplication().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private void startCameraPreview() {
        try {
            camera = Camera.open();

            // The preview needs a target surface. This texture is kept in a static field so it can
            // be released when the torch is turned off.
            SurfaceTexture localSurfaceTextureFlash = new SurfaceTexture(0);
            FlashlightController.previewTexture = localSurfaceTextureFlash;

            Camera cameraPreview = camera;
            if (cameraPreview != null) {
                cameraPreview.setPreviewTexture(localSurfaceTextureFlash);
            }

            if (camera != null) {
                camera.startPreview();
            }
        } catch (Throwable error) {
            // Failures are logged and swallowed. Callers check camera for null afterwards and
            // throw if it is still missing.
            AppLogger2.INSTANCE.warning("error: " + error);
        }
    }

    @SuppressLint("CheckResult")
    private Completable setTorchAsync(boolean activate) {
        return Completable.fromAction(() -> {
            if (activate) {
                Camera cameraBefore = camera;
                // Skips everything when the held camera already reports torch mode, so repeated
                // requests to turn on change nothing.
                if (cameraBefore == null || !Camera.Parameters.FLASH_MODE_TORCH.equals(cameraBefore.getParameters().getFlashMode())) {
                    startCameraPreview();
                    Camera cameraNow = camera;
                    if (cameraNow != null) {
                        Camera.Parameters currentParameters = cameraNow.getParameters();
                        currentParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        cameraNow.setParameters(currentParameters);
                    } else {
                        // A plain Exception fails the Completable, so checkAndRequestPermission
                        // reports an error rather than SUCCESS.
                        throw new Exception();
                    }
                }
            } else {
                // The camera has to be open to switch the flash off before it is released.
                if (camera == null) startCameraPreview();
                Camera cameraNow2 = camera;
                if (cameraNow2 != null) {
                    Camera.Parameters currentParameters2 = cameraNow2.getParameters();
                    currentParameters2.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    cameraNow2.setParameters(currentParameters2);
                } else {
                    throw new Exception();
                }
                if (camera != null) {
                    camera.stopPreview();
                }
                if (camera != null) {
                    camera.release();
                }
                // The field is cleared only after stopPreview and release, and from then on
                // isTorchOn reports off.
                camera = null;

                if (previewTexture != null) {
                    previewTexture.release();
                }
                previewTexture = null;
            }
        }).subscribeOn(singleScheduler);
    }

    @NonNull
    private static Boolean isTorchOn() {
        Camera cam = camera;
        // Without a held camera the torch counts as off. The camera is not opened just to check.
        if (cam == null) return false;
        return Camera.Parameters.FLASH_MODE_TORCH.equals(cam.getParameters().getFlashMode());
    }

    @NonNull
    private static Single<Boolean> requestCameraPermission(@NonNull Activity activity) {
        return Single.<Boolean>create(emitter -> {
            if (!emitter.isDisposed()) {
                // A finishing or destroyed activity yields false without showing a prompt.
                // Otherwise the first callback emits true for granted and the second emits false
                // for denied.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    emitter.onSuccess(false);
                } else {
                    PermissionUtils.INSTANCE.requestPermissions(activity, PermissionUtils.INSTANCE.getCameraPermissions(),
                            StyleResourceIds.permissionDialogStyle, StyleResourceIds.permissionDialogStyle,
                            () -> {
                                emitter.onSuccess(true);
                                return Unit.INSTANCE;
                            },
                            permissions -> {
                                emitter.onSuccess(false);
                                return Unit.INSTANCE;
                            }
                    );
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
