package com.evnenor.xtunnel;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;

import java.io.FileReader;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import serialization.ObjectSerializer;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    static void storeSampleConfig() throws Exception {
        ServerPayloadItem config = new Gson().fromJson(new FileReader("stubs/server/data/config.json"), ServerPayloadItem.class);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getPackageName() + "_defaultPreference", Context.MODE_PRIVATE).edit()
                .putString("serversDetails", ObjectSerializer.serialize(config.getServerItems()))
                .putString("payloadsDetails", ObjectSerializer.serialize(config.getPayloadItems()))
                .putString("blockedAppsDetails", ObjectSerializer.serialize(config.getBlockedAppsItems())).commit();
    }

    static MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void startShowsTheLists() throws Exception {
        storeSampleConfig();
        MainActivity activity = start();
        assertEquals("STATUS", activity.statusTextView.getText().toString());
        assertEquals(2, activity.serverSpinner.getCount());
        assertEquals(2, activity.payloadSpinner.getCount());
        assertEquals(5, activity.dnsSpinner.getCount());
        assertEquals(6, activity.protocolSpinner.getCount());
        assertEquals("Singapore", ((ServerItem) activity.serverSpinner.getSelectedItem()).getCountryName());
    }
}
