package app.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import paging.LoadingDialog;
import prefs.AppPreferences;

/**
 * Base of the app's fragments: the host activity, the stored settings and a loading dialog, set
 * when the fragment is attached, as AppBaseActivity sets them for screens.
 */
public class BaseFragment extends Fragment {
  protected Activity hostActivity;
  protected AppPreferences preferences;
  protected LoadingDialog loadingDialog;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    hostActivity = (Activity) context;
    preferences = AppPreferences.getInstance(context.getApplicationContext());
    loadingDialog = LoadingDialog.newInstance(hostActivity, false);
  }
}
