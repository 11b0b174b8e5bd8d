/*
 * Sends a token from Facebook, Twitter or Google sign-in to the matching server endpoint. The
 * request reports to a SocialLoginCallback built with this presenter. startLogin records the
 * attempt's login type, social user id, app id and access token in fields, then submitLogin sends
 * the request. saveLoginInfo writes those same fields to the preference keys that
 * EmailLoginPresenter.login() later reads back, so it reflects whichever startLogin ran last.
 * refreshSocialButtons works on its own: it hides the button of each provider that has no
 * configured id.
 */
package com.weldatra.oversea.uimodule.login;

import android.content.Context;
import android.text.TextUtils;

import com.weldatra.oversea.api.ApiUrlBuilder;
import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.framework.ResultCallback;
import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.oversea.manager.UserManager;
import com.weldatra.oversea.request.TokenLoginApi;
import com.weldatra.oversea.util.PreferenceWriter;

public class SocialLoginPresenter {
    LoginView                                   view;
    Context                                     context;
    int                                         loginType;
    private String                              token;
    private String                              socialUserId;
    private String                              socialAppId;
    private TokenLoginApi socialLoginApi;
    private UserManager                  userManager;
    private ResultCallback<User>         userCallback = new SocialLoginCallback(this);

    public SocialLoginPresenter(LoginView view) {
        this.view = view;
        context = this.view.getContext();
        socialLoginApi = new TokenLoginApi();
        userManager = UserManager.getInstance(context);
    }

    /**
     * Writes the token, email, social_user_id and login_type keys that EmailLoginPresenter.login()
     * reads, plus social_app_id. The user token is written only when non-empty, so an empty one
     * from the server leaves the earlier stored token in place.
     */
    final void saveLoginInfo(User user) {
        PreferenceWriter.putString(context, "token", token);
        PreferenceWriter.putString(context, "email", user.getEmail());
        PreferenceWriter.putString(context, "social_user_id", socialUserId);
        PreferenceWriter.putString(context, "social_app_id", socialAppId);
        PreferenceWriter.putInt(context, "login_type", loginType);
        String userToken = user.getUserToken();
        if (!TextUtils.isEmpty(userToken)) {
            PreferenceWriter.saveUserToken(context, userToken);
        }
    }

    public void onResume() {
    }

    public void startLogin(String socialUserId, String email, String nickname, String accessToken,
                           String twitterUserSecret, int loginType) {
        view.setProgressIndicator(true);
        String pathApi = null;
        // Reset on every call, so a Twitter attempt, which sets no app id, does not reuse the id
        // from an earlier Facebook or Google attempt.
        this.socialAppId = null;
        this.socialUserId = socialUserId;

        // login types: 2 Facebook, 3 Twitter, 4 Google
        switch (loginType) {
            case 2:
                this.loginType = 2;
                pathApi = "api/sdk/fb/fbLoginInfo.php";
                this.socialAppId = SessionFacade.getFacebookId();
                break;
            // The Twitter secret is written now, before the server answers, because saveLoginInfo
            // does not store it. EmailLoginPresenter.login() reads it back under
            // twitter_user_secret.
            case 3:
                this.loginType = 3;
                pathApi = "api/sdk/tt/ttLoginInfo.php";
                PreferenceWriter.putString(context, "twitter_user_secret",
                        twitterUserSecret);
                break;
            case 4:
                this.loginType = 4;
                pathApi = "api/sdk/go/goLoginInfo.php";
                this.socialAppId = SessionFacade.getGoogleClientId();
                break;
        }

        // For a loginType other than 2, 3 or 4, no case matches: pathApi stays null and
        // this.loginType keeps its value from the previous call.
        String apiUrl = ApiUrlBuilder.buildUrl(pathApi);
        String gameAppId = PreferenceWriter.getString(context, "game_app_id");
        String gameAppName = PreferenceWriter.getString(context, "game_app_name");
        int channelId = PreferenceWriter.getChannelId(context);
        // Kept so saveLoginInfo can store it once the server accepts the login.
        this.token = accessToken;
        submitLogin(accessToken, twitterUserSecret, socialUserId, nickname, email,
                apiUrl, gameAppId, gameAppName, "", Integer.toString(channelId));
    }

    /**
     * Sends the given arguments together with the socialAppId field chosen by the latest
     * startLogin. A direct call does not update token, socialUserId or loginType, so saveLoginInfo
     * would still store the values from the last startLogin.
     */
    public void submitLogin(String token, String tokenSecret, String userId, String nickname,
                            String email, String apiUrl, String gameAppId, String gameAppName,
                            String extraInfo, String channelId) {
        socialLoginApi.loginWithToken(token, tokenSecret, userId, nickname, email, apiUrl,
                gameAppId, gameAppName, extraInfo, socialAppId, channelId, userCallback);
    }

    public void onDestroy() {
    }

    /**
     * Hides the button of each provider whose configured id is empty and counts the rest. Only
     * when exactly one remains is its single-button layout shown. Example: Facebook id set, Google
     * and Twitter ids empty gives socialCount 1, hides Google and Twitter, and calls
     * showSingleFacebookLogin. With two or three providers, nothing beyond the hides is called.
     * With none, all three buttons are hidden.
     */
    public void refreshSocialButtons() {
        final String fbAppId = SessionFacade.getFacebookId();
        final String googleAppId = SessionFacade.getGoogleClientId();
        final String twitterAppId = SessionFacade.getTwitterKey();
        boolean fbEnabled = false;
        boolean googleEnabled = false;
        boolean twitterEnabled = false;
        int socialCount = 0;
        if (TextUtils.isEmpty(fbAppId)) {
            view.hideFacebookLogin();
        } else {
            fbEnabled = true;
            socialCount++;
        }
        if (TextUtils.isEmpty(googleAppId)) {
            view.hideGoogleLogin();
        } else {
            googleEnabled = true;
            socialCount++;
        }
        if (TextUtils.isEmpty(twitterAppId)) {
            view.hideTwitterLogin();
        } else {
            twitterEnabled = true;
            socialCount++;
        }
        if (socialCount == 1) {
            if (fbEnabled) {
                view.showSingleFacebookLogin();
            }
            if (twitterEnabled) {
                view.showSingleTwitterLogin();
            }
            if (googleEnabled) {
                view.showSingleGoogleLogin();
            }
        }
    }
}
