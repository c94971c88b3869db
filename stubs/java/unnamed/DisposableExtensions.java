package unnamed;

import io.reactivex.disposables.Disposable;

/** Stand-in of the VK SDK's helper that ends a subscription with a web app's screen (written from ClipBoxHandler): adds it to the screen's subscriptions and hands it back. */
public final class DisposableExtensions {
    private DisposableExtensions() {
    }

    public static Disposable applyChain(Disposable disposable, StoryModel view) {
        if (view != null && view.getStoryBoxRouter() != null) {
            view.getStoryBoxRouter().add(disposable);
        }
        return disposable;
    }
}
