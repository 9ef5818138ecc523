/*
 * Holds static Android helpers, with only static members in an abstract class. They read the app's
 * version code, read a device identifier through MediaDrm, write a bitmap as a PNG into the shared
 * image collection, hide the soft keyboard, and briefly disable a view after a tap. The helpers
 * share no state apart from the static names field.
 */
package com.ralnezo.sdk.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public abstract class AndroidUtils {
  static final public AdTypeNames names = new AdTypeNames();

  static public long getVersionCode(Context context) {
    PackageManager pm = context.getApplicationContext().getPackageManager();
    // Stays 0 when the package lookup fails.
    long versionCode = 0;

    try {
      PackageInfo pi = pm.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
      // From API 28 (P) the long version code is read, while earlier releases only offer the int
      // field.
      versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pi.getLongVersionCode() : pi.versionCode;
    } catch (PackageManager.NameNotFoundException ignored) {
    }

    return versionCode;
  }

  /**
   * Returns the DRM device unique ID as single-line, trimmed Base64. It returns an empty string
   * when creating the MediaDrm or reading the property throws, and the exception is only logged.
   */
  static public String getDrmDeviceId () {
    String wvDeviceId = "";
    final int version = Build.VERSION.SDK_INT;
    final UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);
    MediaDrm wvDrm = null;
    try {
      wvDrm = new MediaDrm(WIDEVINE_UUID);
      final byte[] wvDeviceIdBytes = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);

      wvDeviceId = Base64.encodeToString(wvDeviceIdBytes, Base64.NO_WRAP).trim();
    } catch (Exception e ) {
      Log.w("widevine", e.toString());
    } finally {
      // Releasing in the finally block frees the MediaDrm whether or not reading the property
      // succeeded.
      if (wvDrm != null) {
        if (version >= Build.VERSION_CODES.P) {
          wvDrm.release();
        } else {
          wvDrm.release();
        }
      }
    }
    return wvDeviceId;
  }

  static public void saveBitmapToGallery(Context context, Bitmap bitmap, String name) {
    ContentValues values = new ContentValues();
    values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");

    // From API 29 (Q) the entry is marked pending, which keeps it hidden from other apps until the
    // flag is cleared below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      values.put(MediaStore.Images.Media.IS_PENDING, 1);
    }

    ContentResolver resolver = context.getContentResolver();
    // Q and above insert into the primary external volume, while older releases use the external
    // content URI.
    Uri uri = resolver.insert(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    // A failed insert yields a null URI, and the method then returns without writing anything.
    if (uri == null) {
      return;
    }
    try {
      ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "w", null);
      if (pfd != null) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The quality argument has no effect for lossless PNG output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] bytes = outputStream.toByteArray();
        InputStream inputStream = new ByteArrayInputStream(bytes);

        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
          byteBuffer.write(buffer, 0, len);
        }
        byte[] imagebytes = byteBuffer.toByteArray();

        FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
        fos.write(imagebytes);
        fos.close();
        inputStream.close();
        pfd.close();
        // Writes the same values again after the bytes are written. On Q these still carry
        // IS_PENDING 1, which the block below clears.
        resolver.update(uri, values, null, null);
      }
    } catch(FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }

    // Runs even when the write threw an IOException, so on Q the entry always ends up with its
    // pending flag cleared.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      values.clear();
      values.put(MediaStore.Images.Media.IS_PENDING, 0);
      resolver.update(uri, values, null, null);
    }
  }

  static public void hideKeyboard(Context context, View view) {
    // A null view makes this a no-op.
    if(view == null) {
      return;
    }
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  static public void disableClickTemporarily(View v) {
    // A null view is ignored. Otherwise the view is disabled for 500 ms and then re-enabled by a
    // delayed post on its own message queue, which blocks repeat taps during that window.
    if(v == null) {
      return;
    }
    v.setEnabled(false);
    v.postDelayed(() -> v.setEnabled(true), 500);
  }
}
