/*
 * Wraps third-party login and text sharing for one Activity through a process-wide singleton.
 * init() must store the activity first, because sharing, install checks and login all go through
 * m_Context. Sharing builds a plain-text send intent restricted to one app package, chosen by
 * ShareParam.nTarget, and reports a missing app through OnShareListener.onError. Google sign-in
 * spans two calls: doGoogleLogin creates the client once, stores the listener and starts the
 * sign-in activity, and the host must forward its onActivityResult here so the account is turned
 * into JSON for OnLoginListener.
 */
package org.cocos2dx.login0307;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginParty0307 {
    /**
     * Only the FACEBOOK case acts; other platforms fall through with no effect, so Google login
     * depends only on LoginDefine0307.bConfigGoogle.
     */
    public
    void configThirdParty(PLATFORM eType, String sAppKey)
    {
        switch (eType)
        {
            case FACEBOOK:
                this.doConfigFaceBook(sAppKey);
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on the raw int in rParam.nTarget, compared with each PLATFORM's number. A value
     * that matches no branch, such as 5 (GOOGLE) or -1, returns without calling the listener. Only
     * sContent is sent, and onComplete and onCancel are not called from here.
     */
    public
    void targetShare(OnShareListener listener, LoginDefine0307.ShareParam rParam)
    {
        // Example: nTarget 1 equals WHATSAPP's number, so this branch runs. If init() has not run,
        // isAppInstalled catches the NullPointerException and returns false, so the listener gets
        // an install error instead of a crash.
        if (rParam.nTarget == PLATFORM.WHATSAPP.toNumber())
        {
            //:com.whatsapp
            if (isAppInstalled("com.whatsapp"))
            {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, rParam.sContent);
                shareIntent.setPackage("com.whatsapp");
                // setPackage restricts the chooser to the one checked app, so the user never sees
                // unrelated share targets; the chooser title is empty.
                m_Context.startActivity(Intent.createChooser(shareIntent, ""));
            }
            else
            {
                listener.onError(PLATFORM.WHATSAPP,"please install the WhatsApp");
            }
        }
        else if (rParam.nTarget == PLATFORM.FACEBOOK.toNumber())
        {
            //facebook
            if (isAppInstalled("com.facebook.katana"))
            {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, rParam.sContent);
                shareIntent.setPackage("com.facebook.katana");
                m_Context.startActivity(Intent.createChooser(shareIntent, ""));
            }
            else
            {

                listener.onError(PLATFORM.FACEBOOK,"please install the facebook");
            }
        }
        else if (rParam.nTarget == PLATFORM.TWITTER.toNumber())
        {
            if (isAppInstalled("com.twitter.android"))
            {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, rParam.sContent);
                shareIntent.setPackage("com.twitter.android");
                m_Context.startActivity(Intent.createChooser(shareIntent, ""));
            }
            else
            {
                listener.onError(PLATFORM.FACEBOOK,"please install the twitter");
            }
        }
        else if (rParam.nTarget == PLATFORM.INSTAGRAM.toNumber())
        {
            //instagram
            if (isAppInstalled("com.instagram.android"))
            {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, rParam.sContent);
                shareIntent.setPackage("com.instagram.android");
                m_Context.startActivity(Intent.createChooser(shareIntent, ""));
            }
            else
            {
                listener.onError(PLATFORM.FACEBOOK,"please install the instagram");
            }
        }
        else if (rParam.nTarget == PLATFORM.SMS.toNumber())
        {
            // SMS has no installed check: without an app that handles "smsto:" the listener gets
            // an error.
            Uri uri = Uri.parse("smsto:");
            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
            it.putExtra("sms_body", rParam.sContent);
            try {
                // Only ActivityNotFoundException is caught here, so init() must have run before
                // this branch is reached.
                m_Context.startActivity(it);
            } catch (ActivityNotFoundException e) {
                listener.onError(PLATFORM.SMS, "please install the sms");
            }

        }
        else if (rParam.nTarget ==PLATFORM.MAIL.toNumber())
        {
            //com.google.android.gm
            if (isAppInstalled("com.google.android.gm"))
            {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, rParam.sContent);
                shareIntent.setPackage("com.google.android.gm");
                m_Context.startActivity(Intent.createChooser(shareIntent, ""));
            }
            else
            {
                listener.onError(PLATFORM.FACEBOOK,"please install the google email");
            }
        }
    }
    /**
     * Acts whenever a Google client exists, without comparing requestCode to SIGN_LOGIN or
     * checking resultCode. getSignedInAccountFromIntent decides the outcome, and getResult throws
     * ApiException for a failed or cancelled sign-in, which is reported to the listener stored by
     * doGoogleLogin as onLoginFail.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (m_GoogleSignInClient!=null)
        {
            Log.e("onActivityResult", "setActivityResultGoogle");
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task==null)
            {
                Log.e("doGoogleLogin", "onError");
                m_listener.onLoginCancel(PLATFORM.GOOGLE, "logon cancel");
            }
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.e("onActivityResult", "Id:" + account.getId() + "|Email:" +
                        account.getEmail());

                Log.e("onActivityResult", "Id:" + account.getDisplayName() + "|Email:" +
                        account.getPhotoUrl());
                String sId = account.getId();
                String  sName = account.getDisplayName();
                // A null id or name becomes "", and a missing photo URL becomes "", so every value
                // put into userInfo is non-null before it reaches JSON.
                String sAvatar = account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString();
                if (sId==null)
                {
                    sId = "";
                }
                if (sName==null)
                {
                    sName = "";
                }
                 Map<String, String> userInfo = new HashMap<String, String>();
                userInfo.put("id", sId);
                userInfo.put("name", sName);
                userInfo.put("gender", "");
                userInfo.put("profilePictureUri", sAvatar);
                // The success JSON holds keys id, name, gender (always ""), profilePictureUri,
                // plus valid=true and um_code=0, since 0 is passed as platformNum.
                this.parseAuthorData(m_listener,PLATFORM.GOOGLE,0,  userInfo);

            } catch (ApiException e) {
                e.printStackTrace();
                m_listener.onLoginFail(PLATFORM.GOOGLE, "logon filed");

            }

        }
    }
    /**
     * Only FACEBOOK is looked up; any other PLATFORM returns false regardless of what is
     * installed. getApplicationInfo throws NameNotFoundException when the package is absent, and
     * that exception is the not-installed signal.
     */
    public
    boolean isPlatformInstalled(PLATFORM eType) {
        boolean bInstalled = false;
        if (eType == PLATFORM.FACEBOOK)
        {
            try {
                ApplicationInfo info = m_Context.getPackageManager().
                        getApplicationInfo("com.facebook.katana", 0 );
                if (info!=null)
                {
                    bInstalled = true;
                }

            } catch( PackageManager.NameNotFoundException e ) {
                bInstalled = false;
            }
        }
        return bInstalled;
    }



    private  void doConfigFaceBook(String sAppKey){
        LoginDefine0307.bConfigFaceBook = true;
    }
    private  void doFaceBookLogin(OnLoginListener listener) {
        if (m_Context==null||(!LoginDefine0307.bConfigFaceBook))
        {
            listener.onLoginFail(PLATFORM.FACEBOOK,"");
        }

    }
    /**
     * The sign-in client is built once and reused across logins, and it requests email, profile
     * and an ID token. The listener is kept in m_listener because the result arrives later through
     * onActivityResult; a second login before that result replaces the earlier listener.
     */
    private  void doGoogleLogin(OnLoginListener listener) {
        if (m_Context==null||(!LoginDefine0307.bConfigGoogle))
        {
            listener.onLoginFail(PLATFORM.GOOGLE,"");
        }else {
            if (m_GoogleSignInClient == null) {
                GoogleSignInOptions opts = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).
                        requestEmail().
                        requestProfile().
                        requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com").build();
                m_GoogleSignInClient = GoogleSignIn.getClient(m_Context, opts);
            }

            m_listener = listener;
            m_Context.startActivityForResult(m_GoogleSignInClient.getSignInIntent(), SIGN_LOGIN);
        }

    }

    /**
     * Maps only 0 and 5, matching FACEBOOK's and GOOGLE's enum numbers; every other int, including
     * share numbers such as 1, yields INVALIDPLAT, which thirdPartyLogin ignores.
     */
    public
    PLATFORM getPlatform(int nTypeNum)
    {
        if (nTypeNum == 0)
        {
            return PLATFORM.FACEBOOK;
        }
        else if (nTypeNum == 5)
        {
            return PLATFORM.GOOGLE;
        }
        return PLATFORM.INVALIDPLAT;
    }
    /**
     * A platform other than FACEBOOK or GOOGLE returns without calling the listener.
     */
    public
    void thirdPartyLogin(PLATFORM eType, OnLoginListener listener)
    {
        if (eType == PLATFORM.FACEBOOK)
        {
            Log.e("","thirdPartyLogin facebook");
            doFaceBookLogin(listener);
        }else if (eType == PLATFORM.GOOGLE){
            Log.e("","thirdPartyLogin google");
            this.doGoogleLogin(listener);
        }
    }
    /**
     * Non-null userInfo becomes a JSON object with valid=true and um_code set to platformNum, sent
     * to onLoginSuccess. Null userInfo yields {valid:false, errorcode:platformNum} sent to
     * onLoginFail. If building the JSON throws, failure is still reported, with "" or a text
     * ending in platformNum, so the listener gets one callback either way.
     */
    private void parseAuthorData(OnLoginListener listener, PLATFORM eType, int platformNum, Map<String,String> userInfo)
    {
        Log.e("ThirdParty", "parseAuthorData");
        if (userInfo != null)
        {
            JSONObject jsonObject = new JSONObject(userInfo);
            try {
                jsonObject.put("valid", true);
                jsonObject.put("um_code", platformNum);
                listener.onLoginSuccess(eType, jsonObject.toString());
            } catch (JSONException e) {
                listener.onLoginFail(eType, "");
                e.printStackTrace();
            }
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("valid", false);
                jsonObject.put("errorcode", platformNum);
                listener.onLoginFail(eType, jsonObject.toString());
            } catch (JSONException e) {
                listener.onLoginFail(eType, "logon error："+platformNum);
                e.printStackTrace();
            }
        }
    }

    public static void destroy()
    {

    }

    /**
     * Set only by init(); every share, install-check and login path reads it.
     */
    private Activity m_Context = null;
    private GoogleSignInClient m_GoogleSignInClient = null;
    private OnLoginListener m_listener;
    /**
     * Request code handed to startActivityForResult; onActivityResult does not compare against it.
     */
    private static final int SIGN_LOGIN = 0x0385;
    /**
     * Created eagerly and returned by getInstance, so m_Context, the Google client and m_listener
     * are shared by every caller in the process.
     */
    private static LoginParty0307 m_tInstance =  new LoginParty0307();
    public static LoginParty0307   getInstance()
    {
        return  m_tInstance;
    }


    /**
     * On success, sJsonInfo is the string built by parseAuthorData; failure messages may be empty
     * or a JSON string.
     */
    public interface OnLoginListener
    {
        void onLoginSuccess(PLATFORM eType, String sJsonInfo);
        void onLoginFail(PLATFORM eType, String sErrorMessage) ;
        void onLoginCancel(PLATFORM eType, String sCancelMessage);
        void onLoginStart(PLATFORM eType, String sMessage) ;
    }

    /**
     * Each number is the int callers put in ShareParam.nTarget or pass to getPlatform. setNumber
     * changes the value on the shared constant for the whole process, which shifts every later
     * toNumber() comparison in targetShare.
     */
    public enum PLATFORM {
        INVALIDPLAT(-1), FACEBOOK(0), WHATSAPP(1), SMS(2), MAIL(3), TWITTER (4), GOOGLE(5), INSTAGRAM(6);

        public int toNumber() { return nNum; }
        public void setNumber(int num)  { nNum = num; }
        PLATFORM (int num){
            this.nNum = num;
        }
        private int nNum = -1;
    }


    public  void  init(Activity activity)
    {
        m_Context = activity;
    }
    public boolean isAuthorized(PLATFORM eType) {
        return false;
    }
    public void deleteThirdPartyAuthorization(PLATFORM eType,
                                              OnDelAuthorListener listener) {

    }

    public interface OnDelAuthorListener {
        /**
         * 当删除授权时执行此回调
         *
         * @param bSuccess
         *            是否成功
         * @param CError
         *            错误码
         * @param message
         *            若有错误，此为错误信息
         */
        void onDeleteResult(boolean bSuccess, int CError, String message);
    }

    /**
     * Any exception from the package lookup, including NameNotFoundException or a
     * NullPointerException when init() has not run, leaves pi null, so the method returns false
     * rather than throwing.
     */
    public boolean isAppInstalled(String packageName) {
        PackageInfo pi = null;
        try {
            pi = m_Context.getPackageManager().getPackageInfo(packageName, 0);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return pi != null;
    }

    public interface OnShareListener {
        /**
         * 分享失败时执行此回调
         *
         * @param eType
         *            平台类型
         * @param sInfor
         *            错误信息
         */
        void onError(PLATFORM eType, String sInfor);
        /**
         * 分享成功时执行此回调
         *
         * @param eType
         *            平台类型
         * @param nPlatNum
         *            平台编号
         * @param sInfor
         *            若有错误，此为错误信息
         */
        void onComplete(PLATFORM eType, int nPlatNum, String sInfor);

        /**
         * 取消时执行此回调
         *
         * @param eType
         *            平台类型
         */
        void onCancel(PLATFORM eType);
    }

    public interface OnPayListener
    {
        /**
         * 支付失败时执行此回调
         *
         * @param eType
         *            平台类型
         * @param sInfor
         *            错误信息
         */
        void onPayFail(PLATFORM eType, String sInfor);

        /**
         * 支付成功时执行此回调
         *
         * @param eType
         *            平台类型
         * @param sInfor
         *            支付信息
         */
        void onPaySuccess(PLATFORM eType, String sInfor);

        /**
         * 支付通知时执行此回调
         *
         * @param eType
         *            平台类型
         * @param sInfor
         *            通知信息
         */
        void onPayNotify(PLATFORM eType, String sInfor);

    }


    public void thirdPartyPay(PLATFORM eType, String sOrderId, OnPayListener listener) {

    }

}
