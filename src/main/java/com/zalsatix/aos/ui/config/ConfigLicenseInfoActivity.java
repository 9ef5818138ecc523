/*
 * Shows the text of a bundled license asset: onCreate sets up the header back button and then
 * calls loadLicenseText, which reads the whole asset into memory and puts it in a TextView.
 */
package com.zalsatix.aos.ui.config;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Pair;

import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig.TransitionAnimations;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.ui.binding.LicenseInfoBinding;

public class ConfigLicenseInfoActivity extends AppBaseActivity
{
    private LicenseInfoBinding binding;


    @Override
    public Pair<Integer, Integer> getExitTransition()
    {
        return TransitionAnimations.slideExitAnim;
    }


    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        // view
        binding = LicenseInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.setBack(v -> finish());

        // data
        loadLicenseText();
    }


    /**
     * 라이센스 파일을 불러오고, 화면의 TextView에 표시한다.
     */
    void loadLicenseText()
    {
        AssetManager am = getAssets();
        try
        {
            InputStream in = new BufferedInputStream(am.open("zzal_license"));
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            int read;
            // Copies up to 65535 bytes per read into an in-memory buffer until read returns -1.
            // The bytes are decoded as UTF-8 only once, at the end, so multibyte characters split
            // across two reads stay intact.
            byte[] buffer = new byte[65535];

            while((read = in.read(buffer)) != -1)
            {
                buf.write(buffer, 0, read);
            }
            String text = buf.toString("UTF8");
            binding.licenseContent.setText(text);
        }
        catch(IOException e)
        {
            // On a read error the stack trace is printed and the text view keeps whatever its
            // layout gave it.
            e.printStackTrace();
        }
    }

}
