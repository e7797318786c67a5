/*
 * Checks the main screen's start-up lists, the restoring of choices after a restart, config
 * updates from a local stub server, and whether update, review and ad services reach their
 * listeners. It also holds helpers shared with ConnectTest and Launcher: storing the sample
 * config, starting the screen, starting the stub server and pressing update-config to read its
 * toast.
 */
package com.evnenor.xtunnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;

import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import appupdate.UpdateManagerHolder;

import android.content.Context;

import com.google.gson.Gson;

import helpers.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import serialization.ObjectSerializer;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    /**
     * Parses the stub config.json with Gson and writes its three lists as Base64 serialized
     * strings into the preferences file that Utils uses. commit rather than apply makes the values
     * written before the screen starts.
     */
    static void storeSampleConfig() throws Exception {
        ServerPayloadItem config = new Gson().fromJson(new FileReader("stubs/server/data/config.json"), ServerPayloadItem.class);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getPackageName() + "_defaultPreference", Context.MODE_PRIVATE).edit()
                .putString("serversDetails", ObjectSerializer.serialize(config.getServerItems()))
                .putString("payloadsDetails", ObjectSerializer.serialize(config.getPayloadItems()))
                .putString("blockedAppsDetails", ObjectSerializer.serialize(config.getBlockedAppsItems())).commit();
    }

    /**
     * setup takes the activity through create, start and resume; idling then runs any tasks the
     * screen posted.
     */
    static MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void startShowsTheLists() throws Exception {
        storeSampleConfig();
        MainActivity activity = start();
        // Without a connection, the status keeps its initial STATUS text.
        assertEquals("STATUS", activity.statusTextView.getText().toString());
        assertEquals(2, activity.serverSpinner.getCount());
        assertEquals(2, activity.payloadSpinner.getCount());
        // The config holds only servers, payloads and blocked apps, so the five DNS and six
        // protocol choices come from the screen itself.
        assertEquals(5, activity.dnsSpinner.getCount());
        assertEquals(6, activity.protocolSpinner.getCount());
        assertEquals("Singapore", ((ServerItem) activity.serverSpinner.getSelectedItem()).getCountryName());
    }

    @Test
    public void choicesComeBackAfterARestart() throws Exception {
        storeSampleConfig();
        MainActivity activity = start();
        // Each change is followed by idling the looper so the selection listeners store it before
        // the second start.
        activity.serverSpinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        ConnectTest.choose(activity.protocolSpinner, "tcp");
        ConnectTest.choose(activity.dnsSpinner, "Quad9");
        activity.payloadSpinner.setSelection(1);
        activity.payloadSwitch.setChecked(true);
        activity.payloadEditText.setText("my.payload.example");
        ShadowLooper.idleMainLooper();

        // A second activity reading the same preferences must restore every choice.
        MainActivity again = start();
        assertEquals(1, again.serverSpinner.getSelectedItemPosition());
        assertEquals("tcp", again.protocolSpinner.getSelectedItem());
        assertEquals("Quad9", again.dnsSpinner.getSelectedItem());
        assertEquals(1, again.payloadSpinner.getSelectedItemPosition());
        assertTrue(again.payloadSwitch.isChecked());
        assertEquals("my.payload.example", again.payloadEditText.getText().toString());
    }

    @Test
    public void updateConfigStoresANewerConfigOnly() throws Exception {
        // The config is copied to a temporary folder so it can be deleted below without touching
        // the stub data.
        File folder = Files.createTempDirectory("config").toFile();
        Files.copy(Path.of("stubs/server/data/config.json"), folder.toPath().resolve("config.json"));
        Process server = startConfigServer(folder.getPath());
        try {
            MainActivity activity = start();
            // The first press stores the server's config, the second sees the same version and
            // stores nothing, and once the file is gone the request fails.
            assertEquals("Updating servers and payloads", pressUpdateConfig(activity));
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(2, activity.serverSpinner.getCount());
            assertEquals(2, activity.payloadSpinner.getCount());
            assertEquals("You have the latest config version.", pressUpdateConfig(activity));
            new File(folder, "config.json").delete();
            assertEquals("Error checking for updates.", pressUpdateConfig(activity));
        } finally {
            server.destroy();
        }
    }

    static Process startConfigServer(String folder) throws IOException {
        // Runs the stub server as a single-file Java program on port 443, serving the given
        // folder, with stderr merged into stdout.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/ConfigServer.java", "443", folder).redirectErrorStream(true).start();
        // Blocks until the server prints its first line, so callers send requests only after that
        // point.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        return server;
    }

    static String pressUpdateConfig(MainActivity activity) throws InterruptedException {
        // The reset comes first so the wait below sees only a toast raised by this press; the wait
        // lasts up to about five seconds.
        ShadowToast.reset();
        activity.updateConfigButton.performClick();
        ConnectTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void storeAndAdServicesReachTheirListeners() {
        // Cleared so that this test starts without a held manager, and latest is set to an
        // UpdateInfo that the test expects to start the FLEXIBLE flow.
        UpdateManagerHolder.instance = null;
        UpdateManager.latest = new UpdateInfo(true, true);
        // Seeds a launch count and a first-launch time six days back, which the test expects to
        // lead the screen to request a review.
        Utils.putLong(RuntimeEnvironment.getApplication(), "launch_count", 19);
        Utils.putLong(RuntimeEnvironment.getApplication(), "date_firstlaunch",
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6));
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installs a package under the Play Store name before start; the test expects the update
        // and review calls with it present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        MainActivity activity = start();

        assertEquals(UpdateManager.FLEXIBLE, activity.appUpdateManager.startedFlow);
        // Reporting DOWNLOADED opens the restart dialog, and pressing RESTART must reach
        // completeUpdate.
        activity.appUpdateManager.reportState(UpdateManager.DOWNLOADED);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.appUpdateManager.completed);
        assertTrue(activity.reviewManager.launched);

        // Showing the ad clears the screen's interstitialAd field.
        activity.interstitialAd.show(activity);
        assertNull(activity.interstitialAd);
    }
}
