/*
 * Hosts a cocos2d-x Lua game and gives its scripts access to Android features such as the gallery,
 * clipboard, browser, sharing, login, vibration and device details. Lua calls the static methods
 * through the JNI bridge, and each one reaches the activity through the static instance set in
 * onCreate. Work that must run on the UI thread is posted as a numbered Message to the handler
 * built in initHandler. Where Lua expects an answer, its function id is stored in a field
 * beforehand, and toLuaFunC later runs that function on the GL thread, after which the field goes
 * back to -1. The query string of a launching view link is kept until Lua fetches it with
 * getLaunchData.
 */
package org.cocos2dx.lua0307;

import android.Manifest;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.xsj.crasheye.Crasheye;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Locale;

import org.cocos2dx.app.utils0307.CheckRoot;
import org.cocos2dx.app.utils0307.Utils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.login0307.DeviceUuidFactory0307;
import org.cocos2dx.login0307.LoginDefine0307;
import org.cocos2dx.login0307.LoginDefine0307.ShareParam;
import org.cocos2dx.login0307.LoginParty0307;
import org.cocos2dx.login0307.LoginParty0307.OnDelAuthorListener;
import org.cocos2dx.login0307.LoginParty0307.OnLoginListener;
import org.cocos2dx.login0307.LoginParty0307.OnPayListener;
import org.cocos2dx.login0307.LoginParty0307.OnShareListener;
import org.cocos2dx.login0307.LoginParty0307.PLATFORM;

public class AppActivity0307 extends Cocos2dxActivity{
    
    /**
     * Set in onCreate only when this activity is the task root. The static entry points
     * dereference it directly, so they need onCreate to have reached that point; toLuaFunC alone
     * checks it for null.
     */
    static AppActivity0307 instance = null;

    /**
     * Holds a placeholder until onCreate stores the Utils result once; getLocalIpAddress returns
     * this cached value, while getHostAdress asks Utils again on every call.
     */
    static String hostIPAdress = "0.0.0.0";

    /**
     * Built in onCreate with this activity as its context; getUUID reads the id through the
     * class's static getUuid.
     */
    static DeviceUuidFactory0307 uuidFactory;

    /**
     * Final and empty, so getDeviceToken always returns an empty string.
     */
    private final String m_szDeviceToken = "";
    /**
     * Created by initHandler; the send methods dereference it, so they need onCreate to have
     * reached initHandler.
     */
    private Handler m_hHandler = null;
    private OnLoginListener m_LoginListener = null;
    private OnShareListener m_ShareListener = null;
    private OnPayListener m_PayListener = null;
    private OnDelAuthorListener m_DeleAuthorListener =null;
    
    //call fuc id
    private int m_nPickImgCallFunC = -1;
    /**
     * Each id below is -1 when no Lua callback is pending, and toLuaFunC ignores -1. A static
     * entry point stores the id before posting its message, and the answering code puts it back to
     * -1, so a second request overwrites a pending one.
     */
    private int m_nThirdPayCallFunC = -1;
    private int m_nThirdLoginFunC = -1;
    private int m_nShareFunC = -1;
    private int m_nContactFunC = -1;
    private int m_nGetCopyDataFunC = -1;
    private int m_nDelAuthorizationFunC = -1;
    
    // share uri data
    private String m_szLaunchData = "";
    
    //native to lua toast
    static final String g_LuaToastFun = "g_NativeToast";

    //--------------------------- Android start -------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(false);

        //add native crash
        Crasheye.initWithNativeHandle(this, "YOUR_CRASHEYE_APP_KEY");
        // Crash reporting starts before super.onCreate, so failures while the engine loads are
        // reported as well.
        Crasheye.setLogging(600);
        
        super.onCreate(savedInstanceState);

        // A copy launched on top of an existing task returns here after super.onCreate. It then
        // sets no instance, handler or listeners, and the static fields keep whatever an earlier
        // onCreate stored.
        if (!isTaskRoot()) {
            return;
        }

//        实时显示屏幕
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

//        单机应用横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

//        hide navigation bar
        hideNavigationBar();
        // The system shows the bars again after, for example, a swipe from the screen edge; this
        // listener hides them again each time visibility changes.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                hideNavigationBar();
            }
        });

        hostIPAdress = getHostIpAddress();
        uuidFactory = new DeviceUuidFactory0307(this);

        // From here the static entry points can reach this activity, but the handler they post to
        // exists only once initHandler below has run.
        instance = this;
        LoginParty0307.getInstance().init(this);

        initHandler();
        initLoginListener();
        initShareListener();

        initPayListener();

        // Reads the intent that started the activity; onResume reads it again and then clears it.
        getURLData();

    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick or crop skips this block, so the stored pick callback is
        // neither called nor reset.
        if(RESULT_OK == resultCode){
            // Picking with crop goes 1000 then 1001: pickImg(id, true) posts 1, the gallery
            // returns 1000, photoClip opens the cropper, and 1001 leads to photoClipEnd and
            // message 3. Picking without crop goes from message 4 straight to 1002 and
            // photoPickEnd.
            switch (requestCode) {
            case 1000:{
                Uri uri = data.getData();
                photoClip(uri);
            }
                break;
                
            case    1001:{
                Bundle extras = data.getExtras();
                photoClipEnd(extras);
            }
                break;
                
            case    1002:{
                Uri uri = data.getData();
                photoPickEnd(uri);
            }
                break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
        
        // The login library receives every result after this activity's own handling, including
        // the 1000 to 1002 codes.
        LoginParty0307.getInstance().onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onDestroy() {
        LoginParty0307.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // After reading, the intent is cleared so that a later resume does not store the same
        // launch data again. onNewIntent sets a fresh intent, which the next resume reads.
        getURLData();
        setIntent(null);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }

    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent in onResume would still return the old or cleared intent and the
        // new link's query would be lost.
        setIntent(intent);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }



    //--------------------------- Android end -------------------------------------------
    private boolean isNetworkConnected(){
        return Utils.isNetworkConnected(this);
    }

    public String getHostIpAddress(){
        return Utils.getHostIpAddress(this);
    }

    /**
     * Returns the address cached in onCreate; it is not refreshed after network changes.
     */
    public static String getLocalIpAddress(){
        return hostIPAdress;
    }

    //--------------------------- Handler Message start -------------------------------------------
    public void sendMessage(int nType)
    {
        Message msg = Message.obtain();
        msg.what = nType;
        // Throws NullPointerException until initHandler has run.
        m_hHandler.sendMessage(msg);
        
    }

    public void sendMessageWithObj(int nType, Object obj)
    {
        Message msg = Message.obtain();
        msg.what = nType;
        msg.obj = obj;
        m_hHandler.sendMessage(msg);
    }

    public void sendMessageWith(Message msg)
    {
        m_hHandler.sendMessage(msg);
    }

    private void initHandler()
    {
        // The no-argument Handler binds to the looper of the thread that creates it. That is the
        // main thread running onCreate, so every case below runs on the UI thread, as
        // startActivity and clipboard access need.
        m_hHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg) {

                final int nMsgType = msg.what;

                // Codes 1 and 4 open the gallery with request 1000 or 1002, 3 delivers a saved
                // crop path, 5 configures a platform, 8 logs in, 12 shares, 16 opens a URL, and 17
                // and 19 write and read the clipboard; other codes end in a case or default that
                // does nothing.
                switch (nMsgType)
                {
                    case 1:{
                        Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                        intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent1, 1000);
                    }
                        break;
                    
                    case    3:{
                        String szImagePath = (String)msg.obj;
                        // Reached from photoClipEnd once the cropped file is written. The path is
                        // empty when saving failed.
                        toLuaFunC(instance.m_nPickImgCallFunC, szImagePath);
                    }
                        break;
                    
                    case    4:{
                        Intent in = new Intent(Intent.ACTION_PICK, null);
                        in.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(in, 1002);
                    }
                        break;
                    case    5:
                        // arg1 carries Lua's platform number, which getPlatform maps to a PLATFORM
                        // value; obj carries the configuration string unchanged.
                        LoginParty0307.getInstance().configThirdParty(LoginParty0307.getInstance().getPlatform(msg.arg1), (String) msg.obj);
                        break;
                    case    6:
                        break;
                    case 7:
                        break;
                    case 8:
                    {
                        int nPlatform = msg.arg1;
                        LoginParty0307.PLATFORM ePlatForm = LoginParty0307.getInstance().getPlatform(nPlatform);
                        // A number that maps to INVALIDPLAT is dropped here, so no login starts
                        // and the stored Lua login callback gets no answer.
                        if (ePlatForm != LoginParty0307.PLATFORM.INVALIDPLAT)
                        {
                            LoginParty0307.getInstance().thirdPartyLogin(ePlatForm, m_LoginListener);
                        }
                    }
                        break;
                    case 12:
                    {
                        ShareParam share = (ShareParam) msg.obj;
                        // The result comes back later through m_ShareListener, which answers the
                        // stored share callback.
                        LoginParty0307.getInstance().targetShare(m_ShareListener, share);
                    }
                    break;

                    case 15:
                    {

                    }
                    break;
                    case 16:
                    {
                        String szURL = (String) msg.obj;

                        // TextUtils.isEmpty is true for both null and "", so either one opens
                        // nothing.
                        if(!TextUtils.isEmpty(szURL)) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW); // 设置Intent动作
                            Uri content_url = Uri.parse(szURL); // 设置内容地址
                            intent.setData(content_url);

                            startActivity(intent);
                        }
                    }
                    break;
                    case 17:
                    {
                        String szCopyData = (String) msg.obj;
                        ClipboardManager srcClp = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Stores the text as a single plain-text item; the label is only a
                        // description of the clip.
                        ClipData srcClipData = ClipData.newPlainText("Label", szCopyData);
                        srcClp.setPrimaryClip(srcClipData);
                    }
                    break;
                    case 19:
                    {
                        String szCopyData = "";
                        // Only the first item's text is read. An empty clipboard, a null clip or
                        // an item without text all give Lua "", and so does a clip holding only a
                        // URI or intent, since getText is then null.
                        ClipboardManager srcClp = (ClipboardManager) instance.getSystemService(CLIPBOARD_SERVICE);
                        boolean hasData = srcClp.hasPrimaryClip();

                        if(hasData) {
                            ClipData clipData = srcClp.getPrimaryClip();
                            if (clipData != null) {
                                ClipData.Item item = clipData.getItemAt(0);
                                CharSequence text = item.getText();

                                if (text != null) {
                                    szCopyData = text.toString();
                                }
                            }
                        }

                        toLuaFunC(instance.m_nGetCopyDataFunC, szCopyData);
                        // Cleared after answering so a later read needs a fresh id from
                        // getCopyBoardData.
                        m_nGetCopyDataFunC = -1;
                    }
                    break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * /proc/<pid>/cmdline holds arguments separated by NUL bytes with no newline, so readLine
     * returns the whole content. trim removes the trailing NULs because they are below the space
     * character. Any read error returns null.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    //--------------------------- Others start -------------------------------------------

    private void initPayListener()
    {
        // Notices go to Lua's global toast function, while success and failure answer the stored
        // pay callback with "true" or "false".
        m_PayListener = new OnPayListener()
        {
            @Override
            public void onPayNotify(PLATFORM platform, String s)
            {
                toLuaToast(s);
            }

            @Override
            public void onPaySuccess(PLATFORM platform, String s)
            {
                toLuaFunC(m_nThirdPayCallFunC, "true");
                m_nThirdLoginFunC = -1;
            }

            @Override
            public void onPayFail(PLATFORM platform, String s)
            {
                toLuaFunC(m_nThirdPayCallFunC, "false");
                m_nThirdLoginFunC = -1;
            }
        };
    }
    
    private void photoClip(Uri uri) {
        // The crop request asks for a 1:1 frame scaled to 96 by 96 pixels. With return-data set,
        // the cropper puts the bitmap itself into the result extras under "data", where
        // photoClipEnd reads it.
        Log.v("photo", "clip start");
        // 裁剪照片的Activity

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是裁剪框宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是裁剪图片宽高
        intent.putExtra("outputX", 96);
        intent.putExtra("outputY", 96);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 1001);
    }
    
    private void photoClipEnd(Bundle extras){
        Log.v("photo", "clip end");
        
        if (extras != null) {
            // This is the bitmap placed there by the return-data option of photoClip.
            Bitmap photo = extras.getParcelable("data");
            
            try {
                // szFile starts with "/", so the string path and the File built from directory and
                // name point to the same file, files dir + "/@ci_" + package name + ".png". Each
                // crop overwrites it.
                String szFile = "/@ci_"+this.getPackageName() + ".png";
                String szPath = getFilesDir().getPath();
                String szFullPath = szPath+szFile;
                File file=new File(szPath,szFile);
                // try-with-resources closes the stream even when compress throws. PNG is lossless,
                // so the quality value 100 is ignored.
                try (BufferedOutputStream bos   =  new   BufferedOutputStream(new FileOutputStream(file))) {
                    photo.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    bos.flush();
                }
                
                // Goes through the handler to case 3, which answers the pick callback on the UI
                // thread.
                sendMessageWithObj(3, szFullPath);
                
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Head", "保存头像错误");
                // Lua still gets an answer: an empty path.
                sendMessageWithObj(3, "");
            }

        }
    }
    
    private void photoPickEnd(Uri uri){
        String[] proj = { MediaStore.Images.Media.DATA };

        // Only the first row of the DATA column is read. That holds the file path of the picked
        // image, or null where the provider gives none; Lua then gets an empty path.
        Cursor cursor = managedQuery(uri, proj, null, null, null);

        // Throws IllegalArgumentException when the result has no DATA column.
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

        // Moves to the first row, since the query for a single picked URI is expected to return
        // one row.
        cursor.moveToFirst();

        String selectedImagePath = cursor.getString(column_index);
        if (selectedImagePath == null) {
            selectedImagePath = "";
        }

        Log.i("path", selectedImagePath);
        toLuaFunC(m_nPickImgCallFunC, selectedImagePath);
        // Cleared only after Lua has been answered, so toLuaFunC still sees the stored id.
        m_nPickImgCallFunC = -1;
    }
    
    private void initLoginListener()
    {
        // Success passes the login library's string through, while failure and cancel send the
        // fixed texts "login failed" and "login cancel", which Lua can compare against.
        // onLoginStart sends nothing.
        m_LoginListener = new OnLoginListener()
        {
            @Override
            public void onLoginSuccess(PLATFORM platform, String s)
            {
                toLuaFunC(m_nThirdLoginFunC, s);
                m_nThirdLoginFunC = -1;
            }

            @Override
            public void onLoginStart(PLATFORM platform, String s)
            {

            }

            @Override
            public void onLoginFail(PLATFORM platform, String s)
            {
                toLuaFunC(m_nThirdLoginFunC, "login failed");
                m_nThirdLoginFunC = -1;
            }

            @Override
            public void onLoginCancel(PLATFORM platform, String s)
            {
                toLuaFunC(m_nThirdLoginFunC, "login cancel");
                m_nThirdLoginFunC = -1;
            }
        };
    }
    
    private void initShareListener()
    {
        // Completion and error pass the library's message through, cancel sends "onCancel", and
        // each one clears the stored share id.
        m_ShareListener = new OnShareListener()
        {

            @Override
            public void onComplete(PLATFORM platform, int i, String s)
            {
                toLuaFunC(m_nShareFunC, s);
                m_nShareFunC = -1;
            }

            @Override
            public void onError(PLATFORM platform, String s)
            {
                toLuaFunC(m_nShareFunC, s);
                m_nShareFunC = -1;
            }

            @Override
            public void onCancel(PLATFORM platform)
            {
                toLuaFunC(m_nShareFunC, "onCancel");
                m_nShareFunC = -1;
            }
        };
    }
    
    /**
     * Only a view intent with a query is stored. For example, a link ending in ?room=12 stores
     * "room=12". A link with no query keeps the previous value, and an exception while reading
     * sets it to "".
     */
    private void getURLData(){
        // 得到分享的内容的Intent
        Intent intent = getIntent();
        if (intent == null)
            return;

        // 得到Intent的动作
        String action = intent.getAction();
        // 判定是来自外部的分享
        if (Intent.ACTION_VIEW.equals(action)) {
            // 得到用户分享的数据Uri
            Uri uri = intent.getData();
            if (uri != null) {
                try {
                    String szParam = uri.getQuery();
                    if (szParam != null) {
                        Log.i("getURLData----------", szParam);
                        m_szLaunchData = szParam;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    m_szLaunchData = "";
                }
            }
        }
    }

    private void initDelAuthorListener()
    {
        // Turns the boolean outcome into "true" or "false" for the stored delete-authorization
        // callback.
        m_DeleAuthorListener = new OnDelAuthorListener()
        {

            @Override
            public void onDeleteResult(boolean b, int i, String s)
            {
                String result = "";

                if (b)
                {
                    result = "true";
                }
                else
                {
                    result = "false";
                }

                toLuaFunC(m_nDelAuthorizationFunC, result);
                m_nDelAuthorizationFunC = -1;
            }
        };
    }

    public boolean isAppInstalled(String packageName) {

        PackageInfo info = null;

        try {

            // getPackageInfo throws NameNotFoundException for a package that is absent; it is
            // caught, so info stays null and the result is false.
            info = instance.getPackageManager().getPackageInfo(packageName, 0);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return info != null;

    }

    private void hideNavigationBar() {
        // API 19 and later get sticky immersive mode, so the bars hide again after a swipe; older
        // versions only dim them. The flags after this add layout-stable fullscreen and hide the
        // status and navigation bars.
        int uiOptions = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_LOW_PROFILE);
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION ;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    //--------------------------- Called by JNI start -------------------------------------------
    public void toLuaFunC(final int nCallId,final String szMsg)
    {
        // A -1 id or a null instance makes this a no-op. The call runs on the GL thread because
        // the Lua state lives there, and the function reference is released right after, so each
        // stored id is meant to be answered once.
        if (-1 != nCallId && instance != null)
        {
            instance.runOnGLThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(nCallId, szMsg);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(nCallId);
                }
            });
        }
    }

    public void toLuaGlobalFunC(final String szFunName, final String szMsg)
    {
        // A global is looked up by name rather than through a stored reference, so nothing is
        // released; instance must be non-null here.
        instance.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(szFunName, szMsg);
            }
        });
    }

    private void toLuaToast(String szMsg)
    {
        toLuaGlobalFunC(g_LuaToastFun, szMsg);
    }

    //--------------------------- Android start -------------------------------------------

    public static String getUUID() {
        // Concatenating with "" turns the result of getUuid into text, and a null becomes the
        // string "null".
        return DeviceUuidFactory0307.getUuid() + "";
    }


    private void requestPermission()
    {
        // Asks only when the permission is missing. Request code 1 matches the case in
        // onRequestPermissionsResult.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case 1:
            {
                // grantResults is empty when the request is interrupted, and that counts as denied
                // here; a denial is only logged.
                if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED)
                {

                }
                else
                {
                    Log.e("1111111111111","");
                }
                return;
            }
        }
    }

    //--------------------------- Called by JNI start -------------------------------------------
    public static String getSystemModel()
    {
        return Build.MODEL;
    }

    public static String getDeviceBrand()
    {
        return Build.BRAND;
    }

    public static String getDeviceVersion()
    {
        return Build.VERSION.RELEASE;
    }


    public static String getHostAdress() {

        return Utils.getHostIpAddress(instance);
    }

    public static String getSDCardDocPath()
    {
        // Utils.getSDCardDocPath is called twice, once for the log line and once for the return
        // value.
        Log.i("tag", Utils.getSDCardDocPath(instance));
        return Utils.getSDCardDocPath(instance);
    }

    public static void pickImg(int nFuncId, boolean bCrop)
    {
        instance.m_nPickImgCallFunC = nFuncId;

        // true goes to code 1, the gallery followed by the cropper; false goes to code 4, the
        // gallery alone.
        if (bCrop)
            instance.sendMessage(1);
        else
            instance.sendMessage(4);
    }

    public static void socialShareConfig(String szTitle, String szContent, String szUrl)
    {
        // The share texts are kept in LoginDefine0307's static fields for its own code to read;
        // the message posted after them has no handler work.
        LoginDefine0307.ShareTitle = szTitle;
        LoginDefine0307.ShareContent = szContent;
        LoginDefine0307.ShareURL = szUrl;

        instance.sendMessage(6);
    }

    public static void thirdPartyConfig(int nPlatform, String szConfig)
    {
        Message msg = Message.obtain();
        msg.what = 5;
        msg.arg1 = nPlatform;
        msg.obj = szConfig;
        // Posted instead of run directly so the login library is configured on the UI thread.
        instance.sendMessageWith(msg);
    }

    public static void thirdPartyPay(int nPlatform, String szConfig, int nFunId)
    {
        Message msg = Message.obtain();
        msg.what = 7;
        msg.arg1 = nPlatform;
        msg.obj = szConfig;
        instance.m_nThirdPayCallFunC = nFunId;

        instance.sendMessageWith(msg);
    }

    public static void thirdLogin(int nPlatform, int nFunId)
    {
        Message msg = Message.obtain();
        msg.what = 8;
        msg.arg1 = nPlatform;
        // Stored before posting, so the id is in place by the time the login listener answers.
        instance.m_nThirdLoginFunC = nFunId;

        instance.sendMessageWith(msg);
    }

    public static boolean isPlatformInstalled(int nPlatform)
    {
        LoginParty0307.PLATFORM ePlatform = LoginParty0307.getInstance().getPlatform(nPlatform);

        // Runs at once on the calling thread and returns the answer directly, with no callback.
        return LoginParty0307.getInstance().isPlatformInstalled(ePlatform);
    }

    public static boolean saveImgToSystemGallery(String szImgPath, String description){
        boolean result = true;
        
        try {
            // Returns false only on FileNotFoundException, from a path that cannot be opened;
            // other exceptions propagate to the caller.
            MediaStore.Images.Media.insertImage(instance.getContentResolver(), szImgPath, description, null);
            
            // Asks the media scanner to index the original file path as well.
            instance.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + szImgPath)));
            
        } catch (FileNotFoundException e) {
            result = false;
            e.printStackTrace();
        }
        
        return result;
    }

    public static void requestContact( int nFuncId)
    {
        instance.m_nContactFunC = nFuncId;
        Message msg = Message.obtain();
        msg.what = 15;

        instance.sendMessageWith(msg);
    }

    public static void openBrowser( String szURL)
    {
        Message msg = Message.obtain();
        msg.what = 16;
        msg.obj = szURL;
        instance.sendMessageWith(msg);
    }

    public static boolean copyToClipboard( String szCopyData)
    {
        Message msg = Message.obtain();
        msg.what = 17;
        msg.obj = szCopyData;

        instance.sendMessageWith(msg);


        // Returns true at once, before the UI thread has written the clip.
        return true;
    }

    public static int getBatteryLevel(){
        // Registering a null receiver returns the last sticky battery broadcast. EXTRA_LEVEL is
        // the raw level and is not divided by EXTRA_SCALE, so it equals a percentage only where
        // the scale is 100; 0 is returned when the extra is absent.
        Intent batteryIntent = instance.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    }

    public static void doPhoneVibrator(){
        Vibrator vibrator = (Vibrator)instance.getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 1000 milliseconds; makePhoneVibrate instead passes a float duration to
        // Cocos2dxHelper.
        vibrator.vibrate(1000);
    }

    public static String getDeviceToken(){
        return instance.m_szDeviceToken;
    }


    public static String getLaunchData(){
        // Reading clears the stored value, so a link's query is returned once. For "room=12", the
        // first call gets "room=12" and the next call gets "".
        String szReturnData = instance.m_szLaunchData;
        instance.m_szLaunchData = "";

        return szReturnData;
    }

    public static void getCopyBoardData(int nFuncId)
    {
        // The clipboard is read later on the UI thread, in case 19, and the text comes back
        // through this callback instead of a return value.
        instance.m_nGetCopyDataFunC = nFuncId;

        Message msg = Message.obtain();
        msg.what = 19;

        instance.sendMessageWith(msg);
    }

    public static boolean isAuthorized(int nPlatform){
        LoginParty0307.PLATFORM ePlatform = LoginParty0307.getInstance().getPlatform(nPlatform);
        // Maps the platform number and asks the login library, all on the calling thread.
        return LoginParty0307.getInstance().isAuthorized(ePlatform);
    }

    public static void deleteThirdPartyAuthorization( int nPlatform, int nFuncId){
        // The id is stored and code 18 is posted with the platform number in arg1.
        instance.m_nDelAuthorizationFunC =  nFuncId;
        Message msg = Message.obtain();
        msg.what = 18;
        msg.arg1 =  nPlatform;
        instance.sendMessageWith(msg);
    }

    public static void makePhoneVibrate(float time)
    {
        Cocos2dxHelper.vibrate(time);
    }

    public static void changedActivityOrientation(int nOrientation)
    {
        switch (nOrientation)
        {
            case 1:
            {
                // Requests fixed landscape first and then sensor landscape, which leaves the
                // screen in landscape but free to turn between the two landscape sides.
                instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
                break;

            case 2:
            {
                instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
                break;

            // Codes other than 1 and 2 leave the orientation unchanged.
            default:;
        }
    }

    public static int GetOrientation(){
        int nReturn = 1;
        // Uses the same codes as changedActivityOrientation: 2 for portrait, and 1 for landscape
        // or any other value.
        if (instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            nReturn = 2;
        }
        return  nReturn;
    }

    public static void shareToTarget(int nTarget, String sTitle, String sContent, String sTargetURL, int nFuncId){
        ShareParam share=new ShareParam();

        share.nTarget=nTarget;
        share.sTitle=sTitle;
        share.sContent=sContent;
        share.sTargetURL=sTargetURL;

        // The id is stored before posting code 12, whose handler passes this ShareParam to
        // targetShare; the result comes back through m_ShareListener.
        instance.m_nShareFunC = nFuncId;
        instance.sendMessageWithObj(12, share);

    }

    public static void openWhatsAppUrl(String sURL, String sContent){
        try {
            if (instance.isAppInstalled("com.whatsapp")) {
                // The text is appended with "&text=", so sURL should already have a query.
                // URLEncoder turns spaces into '+', so "hi there" becomes "hi+there".
                String url = sURL + "&text=" + URLEncoder.encode(sContent, "UTF-8");
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.setPackage("com.whatsapp");
                instance.startActivity(i);
            } else {
                // When the app is missing, Lua gets a toast instead of an error. Any exception
                // while building or starting the intent is only logged.
                instance.toLuaToast("please install the WhatsApp") ;
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    // Reports a lua exception to crasheye
    public static void sendNDKException (String message, String stackTrace){
        
        Crasheye.sendScriptException(message, stackTrace, "lua");
    }
    
    // crasheye user identifier
    public static void setNDKUserIdentifier (String szUserId){
        
        Crasheye.setUserIdentifier(szUserId);
    }

    public static void setNDKBreadcrumb (String szBDData){
        
        // Leaves a breadcrumb that crash reports can show together with a later crash.
        Crasheye.leaveBreadcrumb(szBDData);
    }

    public static boolean IsSimulatorPhone()
    {
        // Short-circuits on the first check that returns true; a true result from any of the four
        // Utils and Bluetooth checks marks the device as a simulator.
        return Utils.notHasBlueTooth()
                || Utils.notHasLightSensorManager(instance)
                || Utils.isFeatures()
                || Utils.checkIsNotRealPhone();
    }
    
    public static boolean IsDeviceRooted()
    {
        return CheckRoot.isDeviceRooted();
    }

    public static String getChannelId()
    {
        // Returns the default locale's language code, for example "en", not a distribution
        // channel.
        return Locale.getDefault().getLanguage();
    }

    public static  void firebaseReport(String szName)
    {

    }
}
