/*
 * Checks that Robolectric starts the app through EntryApplication, named in the manifest, and that
 * this start fills MyBaseConfig with the app name and launcher icon, the vivo channel, the PROD
 * environment and an API host.
 */
package com.bravotor.wallpaper_greenmango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.bravotor.lib_base.config.ChannelEnum;
import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.wallpaper_greenmango.application.EntryApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryApplicationTest {

    @Test
    public void startFromManifestFillsBaseConfig() {
        Application app = RuntimeEnvironment.getApplication();

        assertSame(EntryApplication.class, app.getClass());
        assertEquals(app.getString(R.string.app_name), MyBaseConfig.getAppName());
        assertEquals(R.mipmap.ic_launcher, MyBaseConfig.getAppIcon());
        // The channel is checked two ways: its id must match the channel_id integer resource, and
        // the enum must be exactly vivo.
        assertEquals(app.getResources().getInteger(R.integer.channel_id),
                MyBaseConfig.getChannelEnum().getChannelId());
        assertSame(ChannelEnum.vivo, MyBaseConfig.getChannelEnum());
        assertEquals(EnvironmentEnum.PROD, MyBaseConfig.getEnvironment());
        assertEquals(System.getProperty(EnvironmentConfigInterface.API_HOST_PROPERTY, "http://127.0.0.1:8080"),
                MyBaseConfig.getBaseApiHost());
    }
}
