package task;

import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;

import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.data.database.model.DevicePackageDataModel;

import java.util.ArrayList;
import java.util.List;

import app.database.CacheReplacer;

/**
 * Started by the main screen: refreshes, off the main thread, the stored list of the packages
 * installed on the device (DevicePackageDataModel), which CacheReplacer replaces as a whole.
 */
public class BackgroundTask extends AsyncTask<Void, Void, Void> {
    @Override
    protected Void doInBackground(Void... voids) {
        List<DevicePackageDataModel> packages = new ArrayList<>();
        for (ApplicationInfo info : AppApplication.getInstance().getPackageManager().getInstalledApplications(0)) {
            packages.add(new DevicePackageDataModel(info.packageName));
        }
        CacheReplacer.replaceAll(packages);
        return null;
    }
}
