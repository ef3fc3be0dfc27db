/*
 * Process-wide mutable settings for the login and share helper: flags that gate platform logins,
 * default share text, and plain holders for share and payment parameters.
 */
package org.cocos2dx.login0307;

public class LoginDefine0307 {
   public   static String UmKey = "";

   public  static boolean bConfigFaceBook = true;
   public  static boolean bConfigGoogle = true;

   public  static class ShareParam
    {
        /**
         * Compared against PLATFORM.toNumber() in targetShare; the default 0 matches FACEBOOK's
         * number, so an untouched ShareParam targets that branch.
         */
        public int nTarget = 0;
        public String sTitle = "";
        public String sContent = "";
        public String sTargetURL = "";
    }

    public static class PayParam
    {
        public String sOrderId;
        public String sProductName;
        public float fPrice;
        public int nCount;
    }

   public  static  String ShareTitle="TpGame";
   public  static  String ShareContent = "TpGame";
   public  static  String ShareURL = "TpGame";


}
