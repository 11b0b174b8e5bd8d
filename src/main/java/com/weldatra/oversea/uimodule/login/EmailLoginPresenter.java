/*
 * Replays an earlier login from values saved in preferences. The stored login type chooses between
 * the account endpoint and a social token endpoint. Both paths send an asynchronous request and
 * report to the same EmailLoginCallback, which reads this presenter's package-private view,
 * context and loginType fields. loginType is set only inside login(), so the callback sees the
 * type of the latest attempt. The view's context is captured once at construction and used for
 * every preference read.
 */
package com.weldatra.oversea.uimodule.login;

import android.content.Context;

import com.weldatra.oversea.api.ApiUrlBuilder;
import com.weldatra.oversea.demain.User;
import com.weldatra.oversea.framework.ResultCallback;
import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.oversea.request.GameLoginApi;
import com.weldatra.oversea.request.TokenLoginApi;
import com.weldatra.oversea.util.PreferenceWriter;
import com.weldatra.oversea.util.SignUtils;
import com.weldatra.paysdk.R;

public class EmailLoginPresenter {
    LoginView                              view;
    Context                                context;
    int                                    loginType;
    private GameLoginApi emailLoginApi;
    private TokenLoginApi                  socialLoginApi;
    /**
     * Built during field initialization, before the constructor body runs. The callback only
     * stores this reference and reads the fields later, when a response arrives.
     */
    private ResultCallback<User> callback = new EmailLoginCallback(this);

    public EmailLoginPresenter(LoginView view) {
        this.view = view;
        this.context = view.getContext();
        this.emailLoginApi = new GameLoginApi();
        this.socialLoginApi = new TokenLoginApi();
    }

    public void login() {
        view.setProgressIndicator(true);
        // Read before either request is sent, so EmailLoginCallback.onSuccess can pass it to
        // buildResult.
        loginType = PreferenceWriter.getInt(context, "login_type");
        String pwd = PreferenceWriter.getPassword(context);
        String accountName =PreferenceWriter.getString(context, "email");
        String seed = PreferenceWriter.getSeed(context);
        String socialUserId = PreferenceWriter.getString(context, "social_user_id");
        String socialUserToken = PreferenceWriter.getString(context, "token");
        String twitterUserSecret = PreferenceWriter.getString(context, "twitter_user_secret");
        // A missing secret becomes an empty string, so the social request is never given null for
        // it.
        if (twitterUserSecret==null){
            twitterUserSecret = "";
        }
        String socialAppId = "";
        int channelId = PreferenceWriter.getChannelId(context);
        // login types: 1 account, 2 Facebook, 3 Twitter, 4 Google
        if (this.loginType == 1) {
            String apiUrl = ApiUrlBuilder.buildUrl("api/sdk/login.php");
            // Signs the stored seed with the key_sign_char string resource. The signature is sent
            // along with the stored account name, password and channel id.
            String sign = SignUtils.sign(seed, context.getString(R.string.key_sign_char));
            emailLoginApi.loginWithGame(accountName, sign, pwd, apiUrl, Integer.toString(channelId), callback);
        } else {
            // Types 2, 3 and 4 each pick their endpoint. Only 2 and 4 supply an app id, so a
            // Twitter login (3) sends socialAppId as an empty string.
            String pathApi = "";
            if (this.loginType == 4) {
                pathApi = "api/sdk/go/goLoginInfo.php";
                socialAppId = SessionFacade.getGoogleClientId();
            }
            if (this.loginType == 3) {
                pathApi = "api/sdk/tt/ttLoginInfo.php";
            }
            if (this.loginType == 2) {
                pathApi = "api/sdk/fb/fbLoginInfo.php";
                socialAppId = SessionFacade.getFacebookId();
            }
            String apiUrl = ApiUrlBuilder.buildUrl(pathApi);
            String gameAppId = PreferenceWriter.getString(context, "game_app_id");
            String gameAppName = PreferenceWriter.getString(context, "game_app_name");
            // Uses the same argument order as SocialLoginPresenter.submitLogin: stored token,
            // secret and social user id, an empty nickname, the stored email, the URL and game app
            // values, an empty extra-info argument, then app id and channel.
            socialLoginApi.loginWithToken(socialUserToken, twitterUserSecret, socialUserId,
                    "", accountName, apiUrl, gameAppId, gameAppName, "", socialAppId,
                    Integer.toString(channelId), callback);
        }
    }
}
