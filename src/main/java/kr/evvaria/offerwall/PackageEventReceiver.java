/*
 * Keeps a process-wide, in-memory list of package names updated from install and removal
 * broadcasts; AUtil registers this receiver and calls isAppInstalled on API 30 and above.
 */
package kr.evvaria.offerwall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

public class PackageEventReceiver extends BroadcastReceiver
{
    /**
     * Starts empty and changes as broadcasts arrive in onReceive.
     */
    protected static ArrayList<String> m_ar_InstalledApp = new ArrayList<String>();

    public static boolean isAppInstalled(String f_strPackage)
    {
        return m_ar_InstalledApp.indexOf(f_strPackage) >= 0;
    }

    @Override
    public void onReceive(Context f_ctx, Intent f_intent)
    {
        // A data URI such as package:com.ex.app gives "com.ex.app".
        final String strPackage = f_intent.getData().getSchemeSpecificPart();
        final String strAction  = f_intent.getAction();

        Log.d("ALineOfferWall", "[PackageEvent] : "+strAction+" = "+strPackage+" :: "+f_intent);

        if(strAction.equals("android.intent.action.PACKAGE_ADDED"))
        {
            // The duplicate check keeps each name at most once.
            if(m_ar_InstalledApp.indexOf(strPackage)==-1)
                m_ar_InstalledApp.add(strPackage);
        }
        else if(strAction.equals("android.intent.action.PACKAGE_REMOVED"))
        {
            // On an app update Android sends REMOVED and then ADDED, so the name is dropped and
            // then added back.
            final int nIdx = m_ar_InstalledApp.indexOf(strPackage);
            if(nIdx>=0)
                m_ar_InstalledApp.remove(nIdx);
        }
    }
}
