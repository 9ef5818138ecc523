/*
 * Runs one parsed aline command on the Android device and answers the page through ALineCommand.
 * setCommand stores the context, WebView and command, then picks a branch by command name. Each
 * branch fills reply fields with setResult and ends with sendResult: true on success, false for an
 * empty preference key or an unknown command. get_deviceinfo gathers app, device, account and
 * screen data on a background thread, so setCommand returns before that reply is sent. The loading
 * dialog is static and shared by every instance.
 */
package kr.evvaria.offerwall;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import java.util.Map;

public class AProcessCommand {
   private ALineCommand m_alineCmd;
   private boolean m_bResult;
   private Context m_context;
   /**
    * Static, so a "loading/hide" handled by a different instance can dismiss the dialog that an
    * earlier "loading/show" opened.
    */
   private static ProgressDialog m_progressSystemLoading = null;
   private WebView m_webView;

   public AProcessCommand() {
      this.m_alineCmd = null;
      this.m_bResult = false;
      this.m_context = null;
      this.m_webView = null;
   }

   public AProcessCommand(Context context, WebView webView, ALineCommand alineCmd) {
      this.m_alineCmd = null;
      this.m_bResult = false;
      this.m_context = null;
      this.m_webView = null;
      this.setCommand(context, webView, alineCmd);
   }

   public boolean getResult() {
      return this.m_bResult;
   }

   /**
    * alineCmd must not be null, and the context must be an Activity for sendResult and close to
    * work.
    */
   public boolean setCommand(Context context, WebView webView, ALineCommand alineCmd) {
      this.m_context = context;
      this.m_webView = webView;
      this.m_alineCmd = alineCmd;
      // A non-aline command returns false without sending a reply, so its JsResult is never
      // confirmed here.
      if(!this.m_alineCmd.isCommand()) {
         return false;
      } else {
         Log.d("ALine", "Command : " + this.m_alineCmd.dump());
         // Starts as true for any aline command; only the unknown-command branch sets it to false.
         this.m_bResult = true;
         if(this.m_alineCmd.getCommand().equals("dump.me")) {
            // Replies with only the result flag plus any fields already set on the command.
            this.m_alineCmd.sendResult(true);
         } else {
            if(this.m_alineCmd.getCommand().equals("get_deviceinfo")) {
               final Context f_context = this.m_context;
               final ALineCommand f_alineCmd = this.m_alineCmd;
               (new Thread() {
                  public void run() {
                     PackageManager packageManager = f_context.getPackageManager();
                     String f_strAppName = "";

                     try {
                        // If the lookup fails, the app name stays "".
                        f_strAppName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(f_context.getPackageName(), 0)).toString();
                     } catch (Exception e) {
                        ;
                     }

                     String f_strAppVersion = "";
                     String f_strAppBuildVersion = "";

                     try {
                        // If the lookup fails, both version strings stay "".
                        PackageInfo packageInfo = packageManager.getPackageInfo(f_context.getPackageName(), 0);
                        f_strAppVersion = packageInfo.versionName;
                        f_strAppBuildVersion = Integer.toString(packageInfo.versionCode);
                        Log.d("DeviceInfo", "VersionName = " + f_strAppVersion + ", VersionCode = " + f_strAppBuildVersion + "PackageName = " + f_context.getPackageName());
                     } catch (Exception e) {
                        ;
                     }

                     f_alineCmd.setResult("aline_appcode", AUtil.getMetadata(f_context, "aline_appcode"));
                     f_alineCmd.setResult("uid", ALineOfferWallActivity.getUid());
                     f_alineCmd.setResult("userdata", ALineOfferWallActivity.getUserData());
                     f_alineCmd.setResult("wall_version", ALineOfferWallActivity.getWallVersion());
                     f_alineCmd.setResult("titlebar", ALineOfferWallActivity.getTitleBar());
                     f_alineCmd.setResult("current_packagename", f_context.getPackageName());
                     f_alineCmd.setResult("current_appname", f_strAppName);
                     f_alineCmd.setResult("versionname", f_strAppVersion);
                     f_alineCmd.setResult("versioncode", f_strAppBuildVersion);
                     f_alineCmd.setResult("packageid", f_context.getPackageName());
                     f_alineCmd.setResult("brand", Build.BRAND);
                     f_alineCmd.setResult("model", Build.MODEL);
                     f_alineCmd.setResult("manufacturer", Build.MANUFACTURER);
                     f_alineCmd.setResult("hardware", Build.HARDWARE);
                     f_alineCmd.setResult("id", Build.ID);
                     f_alineCmd.setResult("product", Build.PRODUCT);
                     f_alineCmd.setResult("serial", Build.SERIAL);
                     f_alineCmd.setResult("time", Long.valueOf(Build.TIME));
                     f_alineCmd.setResult("osversion", Build.VERSION.RELEASE);
                     f_alineCmd.setResult("sdkversion", Build.VERSION.SDK);
                     f_alineCmd.setResult("sdk_int", Integer.valueOf(Build.VERSION.SDK_INT));
                     // Reads the android_id value from Settings.Secure.
                     f_alineCmd.setResult("uuid", Settings.Secure.getString(f_context.getContentResolver(), "android_id"));
                     f_alineCmd.setResult("accounts", AUtil.getDeviceAccounts(f_context, "com.google"));
                     // mac, imei, imsi and phoneno are reported as fixed placeholder values
                     f_alineCmd.setResult("mac", "00:00:00:00:00");
                     f_alineCmd.setResult("adid", AUtil.getADID(f_context));
                     f_alineCmd.setResult("imei", "0001");
                     f_alineCmd.setResult("imsi", "0001");
                     f_alineCmd.setResult("phoneno", "00000000001");
                     f_alineCmd.setResult("network_operator", AUtil.getNetworkOperator(f_context));
                     f_alineCmd.setResult("rootdevice", Boolean.valueOf(ARootDetection.isDeviceRooted()));
                     // The width, height, diameter and dpi keys are read from this map; a missing
                     // key gives a null field.
                     Map screenInfo = AUtil.getScreenInfo(f_context);
                     f_alineCmd.setResult("screen_width", screenInfo.get("width"));
                     f_alineCmd.setResult("screen_height", screenInfo.get("height"));
                     f_alineCmd.setResult("screen_diameter", screenInfo.get("diameter"));
                     f_alineCmd.setResult("screen_dpi", screenInfo.get("dpi"));
                     f_alineCmd.sendResult(true);
                  }
               }).start();
            } else if(this.m_alineCmd.getCommand().equals("loading")) {
               // "show" updates the message of a dialog that is already visible, otherwise it
               // opens a new one; the Runnable passed in calls the page's onLoadingCancel only if
               // the page defines it.
               if(this.m_alineCmd.getArgs(0).equals("show")) {
                  if(m_progressSystemLoading != null && m_progressSystemLoading.isShowing()) {
                     m_progressSystemLoading.setMessage(this.m_alineCmd.getParam("msg"));
                  } else {
                     m_progressSystemLoading = AUtil.showProgressDialog(context, this.m_alineCmd.getParam("msg"), true, new Runnable() {
                        public void run() {
                           AProcessCommand.this.m_webView.loadUrl("javascript:(function(){ if(typeof onLoadingCancel == \'function\') onLoadingCancel(); })();");
                        }
                     });
                  }
               } else if(this.m_alineCmd.getArgs(0).equals("hide")) {
                  if(m_progressSystemLoading != null && m_progressSystemLoading.isShowing()) {
                     m_progressSystemLoading.dismiss();
                  }

                  // Cleared even when the dialog was not showing, so the next "show" always builds
                  // a new dialog.
                  m_progressSystemLoading = null;
               }

               // Any first argument other than show or hide changes nothing but still replies
               // true.
               this.m_alineCmd.sendResult(true);
            } else if(this.m_alineCmd.getCommand().equals("get_wifistatus")) {
               this.m_alineCmd.setResult("data", AUtil.getWifiStatus(context));
               this.m_alineCmd.sendResult(true);
            } else if(this.m_alineCmd.getCommand().equals("get_batteryinfo")) {
               this.m_alineCmd.setResult("level", AUtil.getBatteryLevel());
               this.m_alineCmd.setResult("isPlugged", AUtil.getBatteryPlugged());
               this.m_alineCmd.sendResult(true);
            } else {
               if(this.m_alineCmd.getCommand().equals("close")) {
                  final Context f_context = this.m_context;
                  // new Handler() binds to the calling thread's Looper, so this branch must run on
                  // a thread that has one, such as the UI thread.
                  Handler handler = new Handler();
                  // finish is posted rather than called directly, so it runs after this method and
                  // the sendResult below have returned.
                  handler.postDelayed(new Runnable() {
                     public void run() {
                        ((Activity)f_context).finish();
                     }
                  }, 1L);
                  this.m_alineCmd.sendResult(true);
               } else if(this.m_alineCmd.getCommand().equals("show_toast")) {
                  String strMsg = this.m_alineCmd.getParam("msg");
                  // Duration 1 is Toast.LENGTH_LONG.
                  Toast.makeText(this.m_context, strMsg, 1).show();
                  this.m_alineCmd.sendResult(true);
               } else if(this.m_alineCmd.getCommand().equals("intentlink")) {
                  String strUrl = this.m_alineCmd.getParam("url");
                  Log.d("ALine", "Market Url : " + strUrl);
                  AUtil.goIntentLink(this.m_context, strUrl);
                  this.m_alineCmd.sendResult(true);
               } else if(this.m_alineCmd.getCommand().equals("is_appinstalled")) {
                  String packageId = this.m_alineCmd.getArgs(0);
                  Log.d("ALine", "PackageId : " + packageId);
                  boolean isInstalled = AUtil.appInstalled(this.m_context, packageId);
                  this.m_alineCmd.setResult("data", Boolean.valueOf(isInstalled));
                  this.m_alineCmd.sendResult(true);
               } else if(this.m_alineCmd.getCommand().equals("set_preference")) {
                  String prefName = this.m_alineCmd.getArgs(0);
                  String key = this.m_alineCmd.getArgs(1);
                  // A missing second path segment gives an empty key, so the reply is false and
                  // nothing is written.
                  if(key.isEmpty()) {
                     this.m_alineCmd.sendResult(false);
                  } else {
                     String data = this.m_alineCmd.getParam("data");
                     // Mode 0 is Context.MODE_PRIVATE.
                     SharedPreferences pref = this.m_context.getSharedPreferences(prefName + "_preferences", 0);
                     SharedPreferences.Editor editor = pref.edit();
                     editor.putString(key, data);
                     // commit writes synchronously, so the value is stored before the reply goes
                     // out.
                     editor.commit();
                     this.m_alineCmd.sendResult(true);
                  }
               } else if(this.m_alineCmd.getCommand().equals("remove_preference")) {
                  String prefName = this.m_alineCmd.getArgs(0);
                  String key = this.m_alineCmd.getArgs(1);
                  // Same empty-key rule as set_preference: the reply is false and nothing is
                  // removed.
                  if(key.isEmpty()) {
                     this.m_alineCmd.sendResult(false);
                  } else {
                     SharedPreferences pref = this.m_context.getSharedPreferences(prefName + "_preferences", 0);
                     SharedPreferences.Editor editor = pref.edit();
                     editor.remove(key);
                     editor.commit();
                     this.m_alineCmd.sendResult(true);
                  }
               } else if(this.m_alineCmd.getCommand().equals("get_preference")) {
                  String prefName = this.m_alineCmd.getArgs(0);
                  String key = this.m_alineCmd.getArgs(1);
                  if(key.isEmpty()) {
                     this.m_alineCmd.sendResult(false);
                  } else {
                     SharedPreferences pref = this.m_context.getSharedPreferences(prefName + "_preferences", 0);
                     String data = "";
                     // A key that is absent replies with data "", the same as a stored empty
                     // string.
                     if(pref.contains(key)) {
                        data = pref.getString(key, "");
                     }

                     this.m_alineCmd.setResult("data", data);
                     this.m_alineCmd.sendResult(true);
                  }
               } else {
                  // An unknown name makes setCommand return false, and the reply carries the dump
                  // text so the page can see what was received.
                  this.m_bResult = false;
                  Log.d("ALine", "Error : Unknown command : " + alineCmd.dump());
                  this.m_alineCmd.setResult("dump", alineCmd.dump());
                  this.m_alineCmd.sendResult(false);
               }
            }
         }

         return this.m_bResult;
      }
   }
}
