package com.vk.auth.changepassword;

import android.app.Activity;

/**
 * Stand-in of the VK SDK's change-password screen, which the tree lacks (the account's password is changed on the
 * VK account service's page, a sign-in service that is not rebuilt): the screen that ChangePasswordResponseHandler
 * closes with RESULT_OK once the page reports the password changed.
 */
public class VkChangePasswordActivity extends Activity {
}
