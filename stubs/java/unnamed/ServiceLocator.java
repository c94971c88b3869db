package unnamed;

import android.app.Activity;
import android.content.Context;

import io.reactivex.Single;

import com.vk.auth.DefaultAuthActivity;

/**
 * Stand-in of the VK SDK's service locator, which the tree lacks: the sign-in library's settings that its screens read,
 * its settings behind AuthContract (getAuthContract()), the sign-in flow's router for an activity (getContentFactory()),
 * the launcher of the outside services' sign-ins (getAuthRepository()),
 * and Google Pay (get(): a payment service, not rebuilt: it is never available here).
 */
public final class ServiceLocator {
    public static final AuthLib instance = new AuthLib();
    public static final AuthLib authLib = instance;
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    private static final AuthContract authContract = new SignInSettings();

    private static final GooglePay googlePay = new GooglePay();

    private ServiceLocator() {
    }

    /** The host app's UI settings for the sign-in screens: this app hands none, so they show no title. */
    public static VkAuthUiInfo getClientUiInfo() {
        return null;
    }

    /** The sign-in library's settings and calls (a stand-in: the sign-in service is not rebuilt). */
    public AuthContract getAuthContract() {
        return authContract;
    }

    /** Makes the sign-in flow's router for an activity (a stand-in: the sign-in flow's screens are not rebuilt). */
    public kotlin.jvm.functions.Function1<Activity, ContentListener> getContentFactory() {
        return activity -> new SignInRouter();
    }

    /** The launcher of the outside services' sign-ins, for the app's context; it leaves none to a caller. */
    public OAuthLauncher getAuthRepository() {
        return new OAuthLauncher(AppConfigManager.INSTANCE.getContext(), DefaultAuthActivity.class, java.util.Collections.emptySet());
    }

    /** The context the SDK was started with (AppConfigManager). */
    public Context getAppContext() {
        return AppConfigManager.INSTANCE.getContext();
    }

    /** The VK API's calls (FeatureTogglesProvider's feature toggles). */
    public static SuperappApi getApi() {
        return SuperappApi.get();
    }

    public static GooglePay get() {
        return googlePay;
    }

    /** Google Pay on this device: the payment service is not rebuilt, so it is never ready to pay. */
    public static final class GooglePay {
        public void init(Context context, boolean testEnvironment) {
        }

        public Single<Boolean> getSessionState() {
            return Single.just(false);
        }
    }

    /** The sign-in library's settings: the activity that runs its sign-in flows. */
    public static final class AuthLib {
        public Class<? extends Activity> getActivityClass() {
            return DefaultAuthActivity.class;
        }

        /** The host app's listener of the sign-in library's state: it hands none. */
        public AuthLibListener getAuthLibListener() {
            return null;
        }

        /** The action the host app left for the saved-accounts screen: none here. */
        public ContextInitializer2 getKnownUi() {
            return null;
        }
    }
}
