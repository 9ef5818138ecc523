package kr.evvaria.offerwall;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AUtil
{

    /**
     * Stays -1 until the first ACTION_BATTERY_CHANGED broadcast is handled; after that it holds
     * the raw EXTRA_LEVEL value, not scaled by EXTRA_SCALE.
     */
    static private int m_battery_level	= -1;
    /**
     * True when EXTRA_PLUGGED is positive, whatever the charger source; false before the first
     * broadcast.
     */
    static private boolean m_battery_plugged = false;
    /**
     * Non-null only between initBatteryInfo and the first battery broadcast, because
     * updateBatteryInfo unregisters it and clears this field.
     */
    private static BroadcastReceiver m_battery_receiver = null;



    //device id (AdvertisingIdClient)
    public static String m_strAdid = "";

    //패키지 설치여부 리시버
    public static PackageEventReceiver m_pPackageReceiver = new PackageEventReceiver();

    /**
     * AlertDialog
     * @param ctx
     * @param f_strTitle
     * @param f_strMessage
     * @param f_execRun
     */
    public static void Alert(Context ctx, String f_strTitle, String f_strMessage, final Runnable f_execRun)
    {
    	// Not cancelable, so back and outside touches do nothing; the confirm button is the only
    	// way out, and it runs f_execRun when one is given.
    	AlertDialog.Builder adb = new AlertDialog.Builder(ctx, AlertDialog.THEME_HOLO_LIGHT);
    	adb
    		.setTitle(f_strTitle)
	        .setMessage(f_strMessage)
	        .setPositiveButton("확인", new DialogInterface.OnClickListener()
	    		{
	    			@Override
	    			public void onClick(DialogInterface dialog, int which)
	    			{
	    				if(null!=f_execRun)
	    					f_execRun.run();
	    			}
	    		}
	        )
	        .setCancelable(false)
        ;

    	adb.create();
    	adb.show();
    }
    
    /**
     * MessageBox
     * @param ctx
     * @param f_strTitle
     * @param f_strMessage
     * @param f_execRunOk
     * @param f_execRunCancel
     */
    public static void MessageBox(Context ctx, String f_strTitle, String f_strMessage, final Runnable f_execRunOk, final Runnable f_execRunCancel)
    {
    	// Two-button variant: "yes" runs f_execRunOk and "no" runs f_execRunCancel; a null
    	// runnable just closes the dialog, and setCancelable(false) forces a choice.
    	AlertDialog.Builder adb = new AlertDialog.Builder(ctx, AlertDialog.THEME_HOLO_LIGHT);
    	adb
    		.setTitle(f_strTitle)
	        .setMessage(f_strMessage)
	        .setPositiveButton("예", new DialogInterface.OnClickListener()
	    		{
	    			@Override
	    			public void onClick(DialogInterface dialog, int which)
	    			{
	    				if(null!=f_execRunOk)
	    					f_execRunOk.run();
	    			}
	    		}
	        )
	        .setNegativeButton("아니오", new DialogInterface.OnClickListener()
	    		{
	    			@Override
	    			public void onClick(DialogInterface dialog, int which)
	    			{
	    				if(null!=f_execRunCancel)
	    					f_execRunCancel.run();
	    			}
	    		}
	        )
	        .setCancelable(false)
	        ;
    	
    	adb.create();
    	adb.show();
    }

    /**
     * 역슬래시, 줄바꿈, 따옴표 이스케이프
     * @param str
     * @return
     */
    public static String addslashes(String str) {
        // Backslashes are doubled first so the backslashes added by later replacements are not
        // doubled again; e.g. it's becomes it\'s, a newline becomes backslash plus n, and a NUL
        // char becomes backslash plus 0. A null str throws.
        return str.replaceAll("\\\\", "\\\\\\\\").replaceAll("\\n", "\\\\n").replaceAll("\\r", "\\\\r").replaceAll("\\00", "\\\\0").replaceAll("'", "\\\\'").replaceAll("\"", "\\\\\"");
    }

    /**
     * 패키지 설치여부 검사
     * @param ctx
     * @param f_strPackageName
     * @return boolean
     */
    public static boolean appInstalled(Context ctx, String f_strPackageName)
    {
        // Starts false, and any exception on either path leaves it false.
        boolean bInstalledApp = false;
        final PackageManager pm = ctx.getPackageManager();

        try
        {
            // From API 30 package visibility filtering applies to getPackageInfo, so the answer
            // comes instead from the list PackageEventReceiver builds from install and removal
            // broadcasts.
            if (Build.VERSION.SDK_INT >= 30)
            {
                bInstalledApp = PackageEventReceiver.isAppInstalled(f_strPackageName);
                Log.d("AlineOfferWall", "High 30 : "+(bInstalledApp ? "Installed" : "NOT Installed"));
            }
            else
            {
                // An unknown package throws NameNotFoundException, which the catch below turns
                // into false.
                bInstalledApp = (pm.getPackageInfo(f_strPackageName, PackageManager.GET_ACTIVITIES) != null);
                Log.d("AlineOfferWall", "Low 30 : AppInstalled");
            }
        }

        catch (PackageManager.NameNotFoundException ex)
        {
            bInstalledApp = false;
        }
        catch (Exception ex)
        {
            bInstalledApp = false;
        }

        return bInstalledApp;
    }

    /**
     * f_ctx is not used; the value is whatever initAdid last stored, "" until a lookup succeeds.
     */
    public static String getADID(Context f_ctx)
    {
        return m_strAdid;
    }

    public static int getBatteryLevel()
    {
        return m_battery_level;
    }

    public static boolean getBatteryPlugged()
    {
        return m_battery_plugged;
    }
    
    public static String getDeepLinkMarketUrl(String f_strDeepLink)
    {
        String strRet = f_strDeepLink;

        if (isDeepLink(f_strDeepLink))
        {
            Pattern pt = Pattern.compile(";package=([^;]+);");
            Matcher mc = pt.matcher(f_strDeepLink);
            String strCode = "";
            String strReferrer = "";

            if (mc.find())
            {
                strCode = mc.group(1);
            }

            if (!strCode.isEmpty())
            {
                pt = Pattern.compile(";S\\.market_referrer=([^;]+);");
                mc = pt.matcher(f_strDeepLink);

                if (mc.find())
                {
                    strReferrer = mc.group(1);
                }

                strRet = "market://details?id=" + strCode;

                if (!strReferrer.isEmpty())
                    strRet += "&referrer=" + strReferrer;
            }
        }

        return strRet;
    }
    
    /**
     * Returns the names of matching accounts joined by commas, e.g. two accounts a and b give
     * "a,b"; a null type matches every account.
     */
    public static String getDeviceAccounts(Context f_ctx, String f_strAccountType)
    {
        String strRet = "";
        AccountManager manager = AccountManager.get(f_ctx);
        Account[] accounts = null;
        
        // From API 23 GET_ACCOUNTS is a runtime permission, so without it the method returns ""
        // rather than reading accounts.
        if ((Build.VERSION.SDK_INT>=23) && f_ctx.checkSelfPermission(Manifest.permission.GET_ACCOUNTS)!= PackageManager.PERMISSION_GRANTED)
        {
        	return "";
        }
        
        accounts = manager.getAccounts();

        for(Account ac : accounts)
        {
        	if( (null==f_strAccountType) || ac.type.equals(f_strAccountType))
        		strRet += (strRet.isEmpty() ? "" : ",") + ac.name;
        }
        
        return strRet;
    }
    
    /**
     * 매니패스트(AndroidManifest.xml) 정보 조회
     * @param f_ctx
     * @param f_strName
     * @return ""|String
     */
    public static String getMetadata(Context f_ctx, String f_strName)
    {
        // Returns "" when the app has no meta-data bundle; when the bundle exists but lacks the
        // key or holds a non-string, Bundle.getString yields null instead.
        try
        {
            ApplicationInfo ai = f_ctx.getPackageManager().getApplicationInfo(f_ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;

            if(null!=bundle)
            	return bundle.getString(f_strName);
        }
        catch (PackageManager.NameNotFoundException ex)
        {
            ;
        }
        
        return "";
    }
    
    public static String getNetworkOperator(Context f_ctx)
    {
    	TelephonyManager tm = (TelephonyManager) f_ctx.getSystemService(Context.TELEPHONY_SERVICE);
    	return tm.getNetworkOperatorName();  
    }

    /**
     * 검색(URL) 쿼리맵
     * @param string
     * @return Map<String, String>
     */
    public static Map<String, String> getQueryMap(String string)
    {
        // Splits on & and then =, keeping only pieces with exactly one =, so
        // "a=1&b=x%20y&c&d=e=f&g=" gives {a=1, b=x y}. Values are URL-decoded as UTF-8, keys are
        // not, and a repeated key keeps its last value. Pass only the query part: a leading ?
        // would stay in the first key.
        Map<String, String> map = new HashMap<String, String>();
        
        if (null == string)
        {
            return map;
        }
        
        final String[] params = string.split("&");
        
        for (final String param : params)
        {
            if (null == param || param.split("=").length != 2)
                continue;
            
            String strValue = null;
            
            try
            {
                strValue = URLDecoder.decode(param.split("=")[1], "UTF-8");
            }
            catch (final UnsupportedEncodingException e)
            {
                // UTF-8 is a standard charset, so this branch is not expected; it would store a
                // null value.
                strValue = null;
            }
            
            map.put(param.split("=")[0], strValue);
        }
        
        return map;
    }

    /**
     * Screen 정보 조회
     * @param f_ctx
     * @return Map<String, Object>
     */
    public static Map<String, Object> getScreenInfo(Context f_ctx)
    {
        // f_ctx is cast to Activity, so any other Context throws ClassCastException.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        
        ((Activity) f_ctx).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        double dpiW = displayMetrics.xdpi;
        double dpiH = displayMetrics.ydpi;
        // Diagonal in inches rounded to two decimals: 1080x1920 at 480 dpi gives 2.25 and 4.0
        // inches per side, sqrt(21.0625) is about 4.589, stored as 4.59. Only the horizontal dpi
        // is returned under "dpi".
        double diameter = Math.round(Math.sqrt(Math.pow(width / dpiW, 2) + Math.pow(height / dpiH, 2)) * 100) / 100.0;

        Map<String, Object> map = new HashMap<>();

        map.put("width", width);
        map.put("height", height);
        map.put("diameter", diameter);
        map.put("dpi", dpiW);

        return map;
    }

    public static String getWifiStatus(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Returns the active network's type name such as "WIFI" or "MOBILE", or "" when there is
        // no active network.
        final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork == null)
        {
            return "";
        }
        else
        {
            return activeNetwork.getTypeName();
        }
    }
    
    /**
     * 스키마형 URL로 이동하기
     * @param f_ctx
     * @param f_strUri
     */
    public static void goIntentLink(Context f_ctx, String f_strUri)
    {
    	// FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; if no app handles
    	// the URI, startActivity throws ActivityNotFoundException.
    	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(f_strUri));
        
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        f_ctx.startActivity(i);
    }
    
    /**
     * 유틸리티 초기화 
     * @param f_ctx
     */
    public static void init(Context f_ctx)
    {
        // Each step is independent: the battery values and the ADID arrive later through
        // callbacks, and the package list fills as broadcasts arrive.
        AUtil.initBatteryInfo(f_ctx);
        AUtil.initAdid(f_ctx);
    	AUtil.registAppInstalledReceiver(f_ctx);
    }

    public static void initAdid(final Context f_ctx)
    {
        // getAdvertisingIdInfo blocks and must not run on the main thread, so it runs in
        // doInBackground; onPostExecute then stores the result on the main thread. A failed lookup
        // returns null and leaves the previous value in place.
        new AsyncTask<Void, Void, String>()
        {
            @Override
            protected String doInBackground(Void... params)
            {
                String deviceId = null;
                try
                {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(f_ctx);

                    deviceId = adInfo.getId();
                    Log.d("DEVICE_ID", deviceId);
                }
                catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException exension)
                {
                    ;
                }

                return deviceId;
            }

            @Override
            protected void onPostExecute(String deviceId)
            {
                // 조회 실패 시 기존 값 유지
                if (null == deviceId)
                    return;

                m_strAdid = deviceId;
                Log.i("ALineOfferWall", "DEVICE_ID Access token retrieved:" + deviceId);
            }

        }.execute(null, null, null);
    }

    /**
     * Only one battery receiver is kept: an earlier one is unregistered before the new one is
     * made. Since the receiver unregisters itself after one broadcast, each call yields a single
     * snapshot, and the sticky battery broadcast usually delivers it right after registration.
     */
    public static void initBatteryInfo(Context f_ctx)
    {
        IntentFilter ifilter = new IntentFilter();

        ifilter.addAction(Intent.ACTION_BATTERY_CHANGED);

        // Unregistering must use the same context the old receiver was registered on, or Android
        // throws IllegalArgumentException.
        if(m_battery_receiver!=null)
            f_ctx.unregisterReceiver(m_battery_receiver);

        m_battery_receiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context ctx, Intent batteryStatus)
            {
                handleBatteryChanged(ctx, batteryStatus);
            }
        };

        f_ctx.registerReceiver(m_battery_receiver, ifilter);
    }

    /**
     * 딥링크 유무조회
     * @param f_strUrl
     * @return
     */
    public static boolean isDeepLink(String f_strUrl)
    {
        // Needs an "intent:" start, a "#Intent;" section and an "end" at the very end, with an
        // optional trailing semicolon; a null argument throws.
        return f_strUrl.matches("^intent\\:.*?#Intent;.*?end;?$");
    }

    //마켓url 유무
    public static boolean isMarketUrl(String f_strUrl)
    {
        return f_strUrl.indexOf("market://") == 0;
    }

    public static boolean isWebProtocol(String f_strUrl)
    {
    	Pattern pt = Pattern.compile("^https?\\:\\/\\/");
    	Matcher mc = pt.matcher(f_strUrl);
    	
        return mc.find();
    }

    //문자열 합치기(join)
    public static String join(String f_strGlue, String[] f_ars)
    {
        // Glue goes in only once the result is non-empty, so leading empty strings add no
        // separator: join(",", {"", "a", "b"}) gives "a,b". Null elements are appended as "null".
        String strRet = "";

        if(null==f_ars)
        	return "";

        if(null==f_strGlue)
        	 f_strGlue = "";

        for(String s : f_ars)
        {
            if(!strRet.isEmpty())
                strRet += f_strGlue;

            strRet += s;
        }

        return strRet;
    }

    //좌측 트림(trim)
    public static String ltrim(String f_strSrc, String f_strChars)
    {
        // f_strChars goes straight into a regex character class, so ], \, ^ and - act as regex
        // syntax. ltrim("xxabcx", "x") gives "abcx".
        return f_strSrc.replaceAll("^["+f_strChars+"]+", "");
    }

    public static String md5(final String s)
    {
        // Null input gives ""; otherwise the 16 digest bytes become 32 lowercase hex characters.
        // getBytes uses the platform default charset, which decides the bytes hashed for non-ASCII
        // text.
        if (null == s) return "";

        final String emptyString = "";
        final String MD5 = "MD5";
        StringBuffer hexString = new StringBuffer();
        MessageDigest digest;

        try
        {
            // Create MD5 Hash
            digest = java.security.MessageDigest.getInstance(MD5);
            digest.update(s.getBytes());

            byte messageDigest[] = digest.digest();

            // Create Hex String
            for (int i = 0; i < messageDigest.length; i++)
            {
                // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
                // "ffffffff"; the padding loop turns 0x0a's "a" into "0a".
                String h = Integer.toHexString(0xFF & messageDigest[i]);

                while (h.length() < 2) h = "0" + h;
                
                hexString.append(h);
            }

            return hexString.toString();
        }
        catch (final NoSuchAlgorithmException e)
        {
            return emptyString;
        }
    }

    /**
     * 패키지 설치여부 리시버 등록
     * @param f_ctx
     */
    public static void registAppInstalledReceiver(Context f_ctx)
    {
        // Package broadcasts carry a package: URI, so the filter needs the "package" data scheme
        // to match at all. Registering on the application context keeps the receiver past any
        // single Activity. FULLY_REMOVED is in the filter but the receiver acts only on added and
        // removed.
        final IntentFilter pFilter = new IntentFilter();

        pFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        pFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        pFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        pFilter.addDataScheme("package");
        f_ctx.getApplicationContext().registerReceiver(m_pPackageReceiver, pFilter);

        Log.d("ALineOfferWall", "[PackageEvent] Registered :: "+pFilter);
    }

    //우측 트림(trim)
    public static String rtrim(String f_strSrc, String f_strChars)
    {
        // rtrim("xabcxx", "x") gives "xabc"; the same character-class rule as ltrim applies.
        return f_strSrc.replaceAll("["+f_strChars+"]+$", "");
    }

    /**
     * new Handler() binds to the calling thread's Looper, so call this from a thread that has one,
     * such as the main thread; timeout is in milliseconds.
     */
    public static void setTimeout(Runnable runner, int timeout)
    {
        Handler h = new Handler();

        h.postDelayed(runner, timeout);
    }

    /**
     * 바탕화면 띄우기
     * @param context
     */
    public static void set_desktop(Context context)
    {
        // Starts the home screen as a new task, which moves the current app to the background.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.addCategory(Intent.CATEGORY_HOME);
        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    //progress-dialog
    public static ProgressDialog showProgressDialog(final Context f_ctx, final String f_strMessage, final boolean f_bCancel, final Runnable f_runOnCancel)
    {
        // The window background is transparent and the dialog is not cancelable; with f_bCancel
        // the back key asks for confirmation instead of dismissing.
        final ProgressDialog f_dialog = new ProgressDialog(f_ctx, AlertDialog.THEME_HOLO_LIGHT);

        f_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        f_dialog.setMessage(f_strMessage);
        f_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        f_dialog.setCancelable(false);

        if (f_bCancel)
        {
            f_dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
            {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event)
                {
                    // false passes the key on to default handling; true consumes it.
                    boolean br = false;    // false : 이벤트 전달, true : 완료 처리

                    if (keyCode == KeyEvent.KEYCODE_BACK)
                    {
                        // A back press that the system has already canceled is passed on
                        // untouched.
                        if (event.isCanceled())
                            return br;

                        // Down and repeat events are consumed so that only the key release opens
                        // the confirmation, once per press.
                        if (event.getAction() != KeyEvent.ACTION_UP)
                            return true;

                        // Choosing "yes" runs f_runOnCancel and then dismisses the progress
                        // dialog; "no" has a null runnable and leaves the progress dialog showing.
                        AUtil.MessageBox(f_ctx, "알림", "요청을 취소하시겠습니까 ?", new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if ((null != f_runOnCancel))
                                    f_runOnCancel.run();

                                f_dialog.dismiss();
                            }
                        }, null);

                        br = true;
                    }

                    return br;
                }
            });
        }

        f_dialog.show();

        return f_dialog;
    }

    public static String toJson(Map<String, Object> f_map)
    {
        // A null map gives "{}". Entries that JSONObject.put rejects are skipped, and the output
        // is indented by two spaces, e.g. {a=1} gives the object with "a": 1 on its own line.
        String strRet = "{}";

        if(null==f_map)
            return "{}";

        JSONObject json = new JSONObject();

        for(String key : f_map.keySet())
        {
            try
            {
                json.put(key, f_map.get(key));
            }
            catch (JSONException e)
            {
                ;
            }
        }

        try
        {
            strRet = json.toString(2);
        }
        catch (JSONException e)
        {
            ;
        }

        return strRet;
    }

    //플레이스토어 url => market://
    public static String toMarketUrl(String f_strSrc)
    {
        return f_strSrc.replace("https://play.google.com/store/apps/", "market://");
    }

    //market://의 play-apps-url
    public static String toPlayStoreUrl(String f_strMarket)
    {
        return f_strMarket.replace("market://", "https://play.google.com/store/apps/");
    }

    //trim
    public static String trim(String f_strSrc, String f_strChars)
    {
        // Strips both ends with the same set: trim("--a-b--", "-") gives "a-b"; inner characters
        // stay.
        return AUtil.rtrim(AUtil.ltrim(f_strSrc, f_strChars), f_strChars);
    }

    /**
     * Called by the battery receiver; it hands back updateBatteryInfo's map.
     */
    static Map handleBatteryChanged(Context ctx, Intent batteryStatus)
    {
        return updateBatteryInfo(ctx, batteryStatus);
    }

    private static Map<String,Object> updateBatteryInfo(Context f_ctx, Intent intent)
    {
        // Nothing is added to this map, so callers receive an empty map.
        HashMap<String,Object> status   = new HashMap<String,Object>();

        // A missing level extra stores 0, and a missing plugged extra falls back to -1, which
        // reads as not plugged.
        m_battery_level =  intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        m_battery_plugged = ( intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) > 0);

        // Unregistering on the first broadcast makes each initBatteryInfo call produce one
        // reading; clearing the field stops initBatteryInfo from unregistering it a second time.
        f_ctx.unregisterReceiver(m_battery_receiver);
        m_battery_receiver = null;

        return status;
    }
}
