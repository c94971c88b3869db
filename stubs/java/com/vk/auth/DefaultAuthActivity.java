package com.vk.auth;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import com.vk.silentauth.SilentAuthInfo;

import unnamed.ActivateResulter;
import unnamed.AuthFlow;
import unnamed.AuthSource;
import unnamed.OAuthGoal;
import unnamed.OAuthPresenter;
import unnamed.OAuthView;
import unnamed.VkErrorMapper;
import unnamed.StyleAppTheme;

/**
 * Stand-in of the VK SDK's sign-in screen host, which the tree lacks (the VK sign-in is not rebuilt). It reads its
 * extras, takes its theme and starts; the SDK's sign-in steps that it hosts are not here, so it signs no one in. An
 * outside-service sign-in that the launcher put (putArgs) runs on its OAuthPresenter, which shows here what it answers.
 */
public class DefaultAuthActivity extends AppCompatActivity implements OAuthView, ActivateResulter {
    private static final String KEY_AUTH_FLOW = "authFlow";
    private static final String KEY_TRACKING_ELEMENTS = "trackingElements";
    private static final String KEY_AUTH_ERROR = "authError";

    public static final Companion Companion = new Companion();

    private OAuthPresenter oauthPresenter;

    /** Puts the flow that the started sign-in screen is to run. */
    public static Intent withAuthFlow(Intent intent, AuthFlow flow) {
        return intent.putExtra(KEY_AUTH_FLOW, flow);
    }

    /** Puts the outside-service sign-in that the started screen is to run. */
    public static Intent putArgs(Intent intent, unnamed.AuthActivityArgs args) {
        return intent.putExtra("oauthService", args.service.name()).putExtra("oauthGoal", args.goal.name())
                .putExtra("silentAuthInfo", args.silentAuthInfo).putExtra("oauthData", args.data);
    }

    /** Puts the sign-up fields tracked so far, for the screens of the started activity. */
    public static Intent putTrackingElements(Intent intent, List<RegistrationTrackingElement> elements) {
        return intent.putParcelableArrayListExtra(KEY_TRACKING_ELEMENTS, new ArrayList<>(elements));
    }

    /** The extras that the SDK's launchers put, as its Java callers reach them. */
    public static final class Companion {
        private Companion() {
        }

        public Intent putAuthError(Intent intent, unnamed.AuthError2 error) {
            return intent.putExtra(KEY_AUTH_ERROR, error);
        }

        public Intent putRegistrationElements(Intent intent, List<RegistrationTrackingElement> elements) {
            return putTrackingElements(intent, elements);
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        readIntentExtras(getIntent());
        onActivityCreate(savedInstanceState);
        String service = getIntent().getStringExtra("oauthService");
        if (service != null) {
            oauthPresenter = new OAuthPresenter(AuthSource.valueOf(service), OAuthGoal.valueOf(getIntent().getStringExtra("oauthGoal")), this);
            oauthPresenter.attachView(this);
            SilentAuthInfo silentAuthInfo = getIntent().getParcelableExtra("silentAuthInfo");
            if (silentAuthInfo != null) {
                oauthPresenter.onOpenOAuthSilentFlow(this, silentAuthInfo);
            } else {
                oauthPresenter.onOpenOAuthFlow(this, getIntent().getBundleExtra("oauthData"));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (oauthPresenter != null) {
            oauthPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (oauthPresenter != null) {
            oauthPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showErrorMessage(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivated() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAlreadyLinked() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(VkErrorMapper.VkError error) {
        showErrorMessage(error.getText());
        finish();
    }

    protected void readIntentExtras(Intent intent) {
    }

    protected void onActivityCreate(Bundle savedInstanceState) {
        setTheme(getThemeResId());
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getThemeResId() {
        return StyleAppTheme.secondary;
    }

    protected void onNoOpHook() {
    }

    /** Whether a sign-in step gave its caller a result: the stand-in's steps sign no one in, so never. */
    protected boolean hasResult() {
        return false;
    }
}
