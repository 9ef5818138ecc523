package kr.evvaria.offerwall;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class ALineCommand {
   private Context context;
   private boolean isCommand;
   private String[] arstrArgs;
   private String strCommand;
   /**
    * MD5 of the whole command string, passed as the first argument to the page callback.
    */
   private String strMD5;
   private Map<String, String> arParams;
   /**
    * Reply fields, shared by every setResult call and serialized as a whole by sendResult.
    */
   private Map<String, Object> mapResult;
   private WebView webView;
   private JsResult result;

   public ALineCommand() {
      this.context = null;
      this.isCommand = false;
      this.strCommand = "";
      this.arstrArgs = null;
      this.arParams = null;
      this.mapResult = new HashMap();
      this.strMD5 = "";
      this.webView = null;
      this.result = null;
   }

   public ALineCommand(Context context, WebView webView, String strCommand, JsResult result) {
      this.context = null;
      this.isCommand = false;
      this.strCommand = "";
      this.arstrArgs = null;
      this.arParams = null;
      this.mapResult = new HashMap();
      this.strMD5 = "";
      this.webView = null;
      this.result = null;
      this.setCommandString(context, webView, strCommand, result);
   }

   static boolean isALineCommand(String commandline) {
      return commandline.startsWith("aline://");
   }

   public String dump() {
      String strParam = "";
      if(this.arParams != null) {
         Iterator it = this.arParams.entrySet().iterator();

         while(it.hasNext()) {
            Entry entry = (Entry)it.next();
            if(!strParam.isEmpty()) {
               strParam = strParam + "&";
            }

            // Builds name=value pairs joined by "&", e.g. {msg=hi, id=3} gives "msg=hi&id=3" or
            // the reverse, because HashMap order is not fixed.
            strParam = strParam + (String)entry.getKey() + "=" + (String)entry.getValue();
         }
      }

      return "IsCommand:" + (this.isCommand?"Y":"N") + ", strCommand: " + this.strCommand + ", Args : " + AUtil.join("/", this.arstrArgs) + ", Params: " + strParam;
   }

   public String getArgs(int n) {
      return n < this.arstrArgs.length? this.arstrArgs[n]:"";
   }

   public int getArgsCount() {
      return this.arstrArgs.length;
   }

   public String getCommand() {
      return this.strCommand;
   }

   public String getParam(String strName) {
      String strValue = "";
      // arParams is likewise null until parsing succeeds; a name that is absent yields "".
      if(this.arParams.containsKey(strName)) {
         strValue = this.arParams.get(strName);
      }

      return strValue;
   }

   public boolean isCommand() {
      return this.isCommand;
   }

   public void sendResult(final boolean bResult) {
      this.mapResult.put("result", Boolean.valueOf(bResult));
      final String f_strJson = AUtil.toJson(this.mapResult);
      final String f_strMD5 = this.strMD5;
      final WebView f_webView = this.webView;
      final JsResult f_result = this.result;
      ((Activity)this.context).runOnUiThread(new Runnable() {
         public void run() {
            f_webView.loadUrl("javascript:aline.callback_execute(\'" + f_strMD5 + "\'," + f_strJson + ")");
            // Confirming the JsResult ends the JavaScript dialog that carried the command.
            f_result.confirm();
         }
      });
   }

   public boolean setCommandString(Context context, WebView webView, String strCommand, JsResult result) {
      this.isCommand = isALineCommand(strCommand);
      if(!this.isCommand) {
         return false;
      } else {
         this.context = context;
         this.webView = webView;
         this.strMD5 = AUtil.md5(strCommand);
         this.result = result;

         // aline://<command>/<arg>/<arg>?<params> is parsed as an http URL
         try {
            URL url = new URL(strCommand.replace("aline://", "http://"));
            this.strCommand = url.getHost();
            // Slashes are trimmed first so that "/show/" splits into ["show"]; if the trimmed path
            // is "", split gives one empty element, so getArgs(0) returns "".
            this.arstrArgs = AUtil.trim(url.getPath(), "/").split("/");
            this.arParams = AUtil.getQueryMap(url.getQuery());
         } catch (MalformedURLException e) {
            Log.d("ALine", "MalformedURLException Occurred");
            e.printStackTrace();
         }

         return true;
      }
   }

   public void setResult(String name, Object value) {
      this.mapResult.put(name, value);
   }
}
