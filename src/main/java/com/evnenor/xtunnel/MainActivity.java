package com.evnenor.xtunnel;

import adrequest.AdLoadError;
import adrequest.AdRequestInfo;

import ads.AdLoadListener;
import ads.FullScreenAd;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import appupdate.UpdateComponent;
import appupdate.UpdateManager;
import appupdate.UpdateManagerHolder;
import appupdate.UpdateModule;

import com.google.gson.Gson;
import com.scottyab.rootbeer.RootBeerNative;
import com.scottyab.rootbeer.util.QLog;

import config.ConfigReader;
import config.ConnectionLevel;
import config.ProfileStore;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import dispatch.StateUpdateTask;

import gsonconv.GsonConverter;

import helpers.ActiveButtonTask;
import helpers.BlockedAppItem;
import helpers.ByteCountTask;
import helpers.ConfigApi;
import helpers.ConfigReloadTask;
import helpers.ConnectClickListener;
import helpers.DnsAdapter;
import helpers.IdleButtonTask;
import helpers.InstallStateListener;
import helpers.PayloadAdapter;
import helpers.PayloadFocusListener;
import helpers.PayloadSwitchListener;
import helpers.ProtocolAdapter;
import helpers.ServerAdapter;
import helpers.StartVpnTask;
import helpers.UpdateConfigClickListener;
import helpers.UpdateInfoListener;
import helpers.Utils;

import http.ApiCall;
import http.ApiInvocationHandler;
import http.ApiResponse;
import http.BuiltInConverterFactory;
import http.CallWrapper;
import http.DefaultCallFactory;
import http.FutureCallFactory;
import http.OptionalConverters;
import http.ResponseCallback;
import http.RestClient;
import http.RuntimePlatform;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.Executor;

import logging.ServiceLogger;

import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;

import pgp.CompressedData;
import pgp.DecryptionKey;
import pgp.EncryptedData;
import pgp.EncryptedDataList;
import pgp.KeyEncryptedData;
import pgp.LiteralData;
import pgp.PgpError;
import pgp.PgpObjectSource;
import pgp.SecretKeyRings;
import pgp.SignatureList;

import pgpdecrypt.DecryptionHelper;
import pgpdecrypt.KeyDecryptorFactory;

import pgppackets.IntegrityPacket;
import pgppackets.PacketStream;

import pgpread.StreamObjectSource;

import profile.TunnelProfile;

import rating.ReviewFlowListener;

import review.ReviewClient;
import review.ReviewError;
import review.ReviewRequest;
import review.ReviewService;

import rootcheck.RootChecker;

import rootconfig.RootConfig;

import serialization.ObjectSerializer;

import splash.SplashHelper;
import splash.SplashHelperApi31;

import splashwait.KeepSplashCondition;

import stunnel.TlsTunnel;
import stunnel.TlsTunnelManager;

import support.TaskHelper;

import tasks.PendingResult;
import tasks.ResultExecutors;
import tasks.ResultSource;

import web.WebAddress;
import web.WebClient;

import wstunnel.WsTunnel;
import wstunnel.WsTunnelManager;
import wstunnel.WsTunnelProcess;

public class MainActivity extends AppCompatActivity implements VpnStatus.StateListener, VpnStatus.ByteCountListener {
    public static String connectionState;
    public static TlsTunnel tlsTunnel;
    public static WsTunnel wsTunnel;
    public String preferenceName;
    public AppCompatSpinner protocolSpinner;
    public AppCompatSpinner dnsSpinner;
    public AppCompatSpinner payloadSpinner;
    public AppCompatSpinner serverSpinner;
    public ProtocolAdapter protocolAdapter;
    public ServerAdapter serverAdapter;
    public PayloadAdapter payloadAdapter;
    public AppCompatButton connectButton;
    public AppCompatButton updateConfigButton;
    public AppCompatTextView statusTextView;
    public AppCompatTextView uploadTextView;
    public AppCompatTextView downloadTextView;
    public AppCompatImageView upArrowImage;
    public AppCompatImageView downArrowImage;
    public IOpenVPNServiceInternal vpnService;
    public ProfileStore vpnProfileManager;
    public TunnelProfile vpnConfig;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public AppCompatEditText payloadEditText;
    public SwitchCompat payloadSwitch;
    public UpdateManager appUpdateManager;
    public ReviewClient reviewManager;
    public FullScreenAd interstitialAd;
    public final ServiceConnection vpnServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            vpnService = IOpenVPNServiceInternal.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public InstallStateListener updateListener = new InstallStateListener(this);
    public void setConnectButtonIdle() {
        IdleButtonTask task = new IdleButtonTask(this);
        runOnUiThread(task);
    }

    public void setConnectButtonActive() {
        ActiveButtonTask task = new ActiveButtonTask(this);
        runOnUiThread(task);
    }

    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
        String total = OpenVPNService.humanReadableByteCount(in, false, this.getResources());
        String download = String.format("%2$s %1$s", total,
                OpenVPNService.humanReadableByteCount(diffIn / 2, true, this.getResources()));

        total = OpenVPNService.humanReadableByteCount(out, false, this.getResources());
        String upload = String.format("%2$s %1$s", total,
                OpenVPNService.humanReadableByteCount(diffOut / 2, true, this.getResources()));

        ByteCountTask task = new ByteCountTask(this, download, upload);
        mainHandler.post(task);
    }

    public void loadAd() {
        AdRequestInfo adRequest = new AdRequestInfo(new AdRequestInfo.Builder());
        FullScreenAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                adRequest, new AdLoadListener() {
                    @Override
                    public void onLoaded(Object loaded) {
                        FullScreenAd ad = (FullScreenAd) loaded;
                        interstitialAd = ad;
                        ad.setCallback(new FullScreenCallback(this));
                    }

                    @Override
                    public void onLoadFailed(AdLoadError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public void updateState(final String state, String logmessage, final int localizedResId, ConnectionLevel logLevel, final Intent intent) {
        StateUpdateTask task = new StateUpdateTask(this, state, 1);
        mainHandler.post(task);
    }

    @Override
    public void setConnectedVPN(String newlog) {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashHelper splashHelper;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            splashHelper = new SplashHelperApi31(this);
        } else {
            splashHelper = new SplashHelper(this);
        }
        splashHelper.install();
        splashHelper.setKeepCondition(new KeepSplashCondition(this));
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_main);
        preferenceName = getPackageName() + "_defaultPreference";
        UpdateComponent updateComponent;
        synchronized (UpdateManagerHolder.class) {
            if (UpdateManagerHolder.instance == null) {
                Context applicationContext = getApplicationContext();
                UpdateModule updateModule = new UpdateModule(applicationContext == null ? this : applicationContext);
                UpdateManagerHolder.instance = new UpdateComponent(updateModule);
            }
            updateComponent = UpdateManagerHolder.instance;
        }
        appUpdateManager = updateComponent.managerProvider.get();
        PendingResult appupdateInfoTask = appUpdateManager.getUpdateInfo();
        appupdateInfoTask.addOnSuccessListener(ResultExecutors.MAIN_THREAD, new UpdateInfoListener(this));
        appUpdateManager.registerListener(updateListener);
        long launchCount = Utils.getLong(this, "launch_count") + 1;
        Utils.putLong(this, "launch_count", launchCount);

        long date_firstLaunch = Utils.getLong(this, "date_firstlaunch");
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            Utils.putLong(this, "date_firstlaunch", date_firstLaunch);
        }

        //Wait at least 20 launches and 5 days
        if (launchCount >= 20 && System.currentTimeMillis() >= date_firstLaunch +
                (5 * 24 * 60 * 60 * 1000)) {
            Context applicationContext = getApplicationContext();
            Context context = applicationContext == null ? this : applicationContext;
            reviewManager = new ReviewClient(new ReviewService(context));
            ReviewService reviewService = reviewManager.service;
            ServiceLogger logger = ReviewService.logger;
            logger.info("requestInAppReview (%s)", reviewService.packageName);
            PendingResult request;
            if (reviewService.connection == null) {
                logger.error("Play Store app is either not installed or not the official version");
                request = TaskHelper.forException(new ReviewError(-1));
            } else {
                ResultSource resultSource = new ResultSource();
                reviewService.connection.post(new ReviewRequest(reviewService, resultSource, resultSource), resultSource);
                request = resultSource.result;
            }
            request.addOnCompleteListener(new ReviewFlowListener(this));
        }
        if (interstitialAd == null) {
            loadAd();
        }
        serverSpinner = findViewById(R.id.spinner_server);
        protocolSpinner = findViewById(R.id.spinner_protocol);
        dnsSpinner = findViewById(R.id.spinner_dns_server);
        connectButton = findViewById(R.id.connect);
        statusTextView = findViewById(R.id.statusTextView);
        payloadEditText = findViewById(R.id.editText_payload);
        payloadSpinner = findViewById(R.id.spinner_payload);
        payloadSwitch = findViewById(R.id.switch_payload);
        updateConfigButton = findViewById(R.id.button_update_config);
        downloadTextView = findViewById(R.id.textview_download);
        uploadTextView = findViewById(R.id.textview_upload);
        downArrowImage = findViewById(R.id.iv_down_arrow);
        upArrowImage = findViewById(R.id.iv_up_arrow);

        VpnStatus.addStateListener(this);
        VpnStatus.addByteCountListener(this);
        ArrayList<String> protocols = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.connection_protocol)));
        protocolAdapter = new ProtocolAdapter(this, protocols);
        protocolSpinner.setAdapter(protocolAdapter);
        protocolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                Utils.putInt(MainActivity.this, "lastselectedConnectionType", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        ArrayList<String> dnsServers = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.dns_server)));
        DnsAdapter dnsAdapter = new DnsAdapter(this, dnsServers);
        dnsSpinner.setAdapter(dnsAdapter);
        dnsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                Utils.putInt(MainActivity.this, "lastselectedDNSServer", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        ArrayList<ServerItem> serverItems = loadServers();
        if (serverAdapter != null) {
            serverAdapter.clear();
            serverAdapter.notifyDataSetChanged();
        }
        serverAdapter = new ServerAdapter(this, serverItems);

        serverSpinner.setAdapter(serverAdapter);
        serverSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                Utils.putInt(MainActivity.this, "lastSelectedServer", position);
                Utils.putString(MainActivity.this, "lastSelectedServerId",
                        ((ServerItem) arg0.getSelectedItem()).getID());

                ArrayList<String> protocolListUpdated = updatedProtocolList((ServerItem) arg0.getSelectedItem());

                protocolAdapter = new ProtocolAdapter(MainActivity.this, protocolListUpdated);
                protocolSpinner.setAdapter(protocolAdapter);
                protocolAdapter.notifyDataSetChanged();

                int protocolPosition = Utils.getInt(MainActivity.this, "lastselectedConnectionType");
                if (protocolPosition >= protocolSpinner.getAdapter().getCount()) {
                    protocolPosition = 0;
                }
                protocolSpinner.setSelection(protocolPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        ArrayList<PayloadItem> payloadItems = loadPayloads();
        if (payloadAdapter != null) {
            payloadAdapter.clear();
            payloadAdapter.notifyDataSetChanged();
        }
        payloadAdapter = new PayloadAdapter(this, payloadItems);
        payloadSpinner.setAdapter(payloadAdapter);
        payloadSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                Utils.putInt(MainActivity.this, "lastSelectedPayload", position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        statusTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                connectionState = statusTextView.getText().toString();
                switch(statusTextView.getText().toString()) {
                    case "STATUS":
                    case "TUN_SETUP_FAILED":
                    case "NONETWORK":
                    case "AUTH_FAILED":
                    case "DISCONNECTED":
                    case "NOPROCESS":
                        connectButton.setBackgroundResource(R.drawable.ic_button_gray);
                        setConnectButtonIdle();
                        break;
                    case "VPN_GENERATE_CONFIG":
                    case "AUTH":
                    case "TCP_CONNECT":
                        break;
                    case "CONNECTING":
                        connectButton.setBackgroundResource(R.drawable.ic_button_orange2);
                        setConnectButtonActive();
                        break;
                    case "RECONNECTING":
                    case "WAIT":
                    case "WAIT_PROXY":
                        connectButton.setBackgroundResource(R.drawable.ic_button_orange1);
                        setConnectButtonActive();
                        break;
                    case "GET_CONFIG":
                        connectButton.setBackgroundResource(R.drawable.ic_button_orange3);
                        setConnectButtonActive();
                        break;
                    case "ASSIGN_IP":
                        connectButton.setBackgroundResource(R.drawable.ic_button_orange4);
                        setConnectButtonActive();
                        break;
                    case "RESOLVE":
                        connectButton.setBackgroundResource(R.drawable.ic_button_orange1);
                        setConnectButtonActive();
                        Utils.removeProfile(MainActivity.this, vpnProfileManager, vpnConfig);
                        break;
                    case "CONNECTED":
                        connectButton.setBackgroundResource(R.drawable.ic_button_green);
                        setConnectButtonActive();
                        Utils.removeProfile(MainActivity.this, vpnProfileManager, vpnConfig);
                        break;
                    default:
                        connectButton.setBackgroundResource(R.drawable.ic_button_green);
                        setConnectButtonIdle();
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        updateConfigButton.setOnClickListener(new UpdateConfigClickListener(this));
        connectButton.setOnClickListener(new ConnectClickListener(this));
        payloadEditText.setOnFocusChangeListener(new PayloadFocusListener(this));
        payloadEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Utils.putString(MainActivity.this,"customPayload", s.toString());
            }
        });
        payloadSwitch.setOnCheckedChangeListener(new PayloadSwitchListener(this));
    }

    private ArrayList<String> updatedProtocolList(ServerItem serverItem) {
        ArrayList<String> protocolItems = new ArrayList<>();

        if(serverItem.getHTTPAvailability())
            protocolItems.add("http");
        if(serverItem.getTLSAvailability())
            protocolItems.add("tls");
        if(serverItem.getTCPAvailability())
            protocolItems.add("tcp");
        if(serverItem.getUDPAvailability())
            protocolItems.add("udp");
        if(serverItem.getWSAvailability())
            protocolItems.add("ws");
        if(serverItem.getWSSAvailability())
            protocolItems.add("wss");

        return protocolItems;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onPause() {
        super.onPause();
        unbindService(vpnServiceConnection);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Intent intent = new Intent(this, OpenVPNService.class);
            intent.setAction("de.blinkt.openvpn.START_SERVICE");
            bindService(intent, vpnServiceConnection, Context.BIND_AUTO_CREATE);

            int serverPosition = Utils.getInt(MainActivity.this, "lastSelectedServer");
            if (serverPosition >= serverSpinner.getAdapter().getCount()) {
                serverPosition = 0;
            }
            serverSpinner.setSelection(serverPosition);

            int payloadPosition = Utils.getInt(MainActivity.this, "lastSelectedPayload");
            if (payloadPosition >= payloadSpinner.getAdapter().getCount()) {
                payloadPosition = 0;
            }
            payloadSpinner.setSelection(payloadPosition);

            int dnsPosition = Utils.getInt(MainActivity.this, "lastselectedDNSServer");
            if (dnsPosition >= dnsSpinner.getAdapter().getCount()) {
                dnsPosition = 0;
            }
            dnsSpinner.setSelection(dnsPosition);

            SharedPreferences sharedPref = getSharedPreferences(getPackageName() + "_defaultPreference", Context.MODE_PRIVATE);
            payloadEditText.setText(sharedPref.getString("customPayload", ""));
            payloadSwitch.setChecked(Utils.getBoolean(this, "isCustomPayload"));
            if(VpnStatus.isVPNActive())
                statusTextView.setText(connectionState);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void connect() throws IOException, ConfigReader.ParseError {
        PayloadItem payloadItem = (PayloadItem)payloadSpinner.getSelectedItem();
        ServerItem serverItem = (ServerItem)serverSpinner.getSelectedItem();
        String protocolItem = protocolSpinner.getSelectedItem().toString();
        String dnsItem = dnsSpinner.getSelectedItem().toString();

        String payload = payloadItem.getPayload();
        String customPayload = payloadEditText.getText().toString();

        payload = Utils.getBoolean(
                this, "isCustomPayload") ? customPayload : payload;


        InputStream inputStream = new ByteArrayInputStream(serverItem.getConfigFile().getBytes());
        InputStream keysFileInputStream = this.getResources().openRawResource(this.getResources().getIdentifier("rawfile","raw", this.getPackageName()));
        String passPhrase = "PASSPHRASE_PLACEHOLDER";
        char[] passChars = passPhrase.toCharArray();
        String decMessage = "";
        // Decrypt the server configuration with the bundled secret key ring
        InputStream decoderStream = PGPUtil.getDecoderStream(inputStream);
        try {
            PgpObjectSource objectSource = new StreamObjectSource(decoderStream);
            Object firstObject = objectSource.nextObject();
            EncryptedDataList encryptedList = (EncryptedDataList) (!(firstObject instanceof EncryptedDataList)
                    ? objectSource.nextObject() : firstObject);
            Iterator<EncryptedData> iterator = encryptedList.items.iterator();
            InputStream keyStream = PGPUtil.getDecoderStream(keysFileInputStream);
            BcKeyFingerprintCalculator calculator = new BcKeyFingerprintCalculator();
            SecretKeyRings keyRings = new SecretKeyRings(keyStream, calculator);
            DecryptionKey privateKey = null;
            KeyEncryptedData encryptedData = null;
            while (privateKey == null && iterator.hasNext()) {
                encryptedData = (KeyEncryptedData) iterator.next();
                privateKey = Utils.findSecretKey(keyRings, encryptedData.keyPacket.keyId, passChars);
            }
            if (privateKey == null) {
                throw new IllegalArgumentException("secret key for message not found.");
            }
            DecryptionHelper decryptionHelper = new DecryptionHelper();
            InputStream clearStream = encryptedData.openStream(new KeyDecryptorFactory(decryptionHelper, privateKey));
            Object message = new StreamObjectSource(clearStream).nextObject();
            if (message instanceof CompressedData) {
                InputStream dataStream = ((CompressedData) message).openStream();
                message = new StreamObjectSource(dataStream).nextObject();
            }
            if (!(message instanceof LiteralData)) {
                if (message instanceof SignatureList) {
                    throw new PgpError("encrypted message contains a signed message - not literal data.");
                }
                throw new PgpError("message is not a simple encrypted file - type unknown.");
            }
            PacketStream literalStream = ((LiteralData) message).packet.stream;
            String clearText = Utils.readFully(literalStream);
            literalStream.input.close();
            if (encryptedData.dataPacket instanceof IntegrityPacket) {
                if (!encryptedData.verify()) {
                    throw new PgpError("message failed integrity check");
                } else {
                    System.err.println("message integrity check passed");
                }
            } else {
                System.err.println("no message integrity check");
            }
            decMessage = clearText;
        } catch (PgpError e) {
            System.err.println(e);
            Exception underlying = e.underlying;
            if (underlying != null) {
                underlying.printStackTrace();
            }
        } finally {
            keysFileInputStream.close();
        }

        String configText = Utils.applyPayload(decMessage, payload);

        // Exit when any root indicator is found
        RootChecker rootChecker = new RootChecker(this);
        boolean isRooted = rootChecker.isAnyPackageInstalled(
                new ArrayList<>(Arrays.asList(RootConfig.rootAppPackages)));
        if (!isRooted) {
            ArrayList<String> dangerousApps = new ArrayList<>();
            dangerousApps.addAll(Arrays.asList(RootConfig.dangerousAppPackages));
            isRooted = rootChecker.isAnyPackageInstalled(dangerousApps);
        }
        if (!isRooted) {
            isRooted = rootChecker.hasBinary("su");
        }
        if (!isRooted) {
            HashMap<String, String> dangerousProps = new HashMap<>();
            dangerousProps.put("ro.debuggable", "1");
            dangerousProps.put("ro.secure", "0");
            String[] propLines;
            try {
                InputStream propStream = Runtime.getRuntime().exec("getprop").getInputStream();
                if (propStream != null) {
                    propLines = new Scanner(propStream).useDelimiter("\\A").next().split("\n");
                } else {
                    propLines = null;
                }
            } catch (IOException | NoSuchElementException e) {
                e.printStackTrace();
                propLines = null;
            }
            if (propLines != null) {
                for (String line : propLines) {
                    for (String key : dangerousProps.keySet()) {
                        if (line.contains(key)) {
                            String badValue = "[" + dangerousProps.get(key) + "]";
                            if (line.contains(badValue)) {
                                QLog.i(key + " = " + badValue + " detected!");
                                isRooted = true;
                            }
                        }
                    }
                }
            }
        }
        if (!isRooted) {
            String[] mountLines;
            try {
                InputStream mountStream = Runtime.getRuntime().exec("mount").getInputStream();
                if (mountStream != null) {
                    mountLines = new Scanner(mountStream).useDelimiter("\\A").next().split("\n");
                } else {
                    mountLines = null;
                }
            } catch (IOException | NoSuchElementException e) {
                e.printStackTrace();
                mountLines = null;
            }
            if (mountLines != null) {
                for (String line : mountLines) {
                    String[] mountArgs = line.split(" ");
                    if (mountArgs.length < 4) {
                        QLog.e("Error formatting mount line: " + line);
                    } else {
                        String mountPoint = mountArgs[1];
                        String mountOptions = mountArgs[3];
                        for (String path : RootConfig.readOnlyPaths) {
                            if (mountPoint.equalsIgnoreCase(path)) {
                                for (String option : mountOptions.split(",")) {
                                    if (option.equalsIgnoreCase("rw")) {
                                        QLog.i(path + " path is mounted with rw permissions! " + line);
                                        isRooted = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!isRooted) {
            String buildTags = Build.TAGS;
            isRooted = buildTags != null && buildTags.contains("test-keys");
        }
        if (!isRooted) {
            Process process = null;
            try {
                process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                isRooted = reader.readLine() != null;
            } catch (Throwable e) {
                isRooted = false;
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }
        }
        if (!isRooted) {
            boolean nativeRoot;
            if (!new RootBeerNative().wasNativeLibraryLoaded()) {
                QLog.e("We could not load the native library to test for root");
                nativeRoot = false;
            } else {
                String[] binaryPaths = RootConfig.getBinaryPaths();
                String[] suPaths = new String[binaryPaths.length];
                for (int i = 0; i < binaryPaths.length; i++) {
                    suPaths[i] = binaryPaths[i] + "su";
                }
                RootBeerNative rootBeerNative = new RootBeerNative();
                try {
                    rootBeerNative.setLogDebugMessages(true);
                    nativeRoot = rootBeerNative.checkForRoot(suPaths) > 0;
                } catch (UnsatisfiedLinkError e) {
                    nativeRoot = false;
                }
            }
            isRooted = nativeRoot || rootChecker.hasBinary("magisk");
        }
        if(isRooted) System.exit(0);

        ConfigReader config = new ConfigReader();
        config.parse(new StringReader(configText));
        vpnConfig = config.toProfile();

        vpnConfig.name = android.os.Build.MODEL;
        String UDPPort = null;
        String TCPPort = null;
        String TLSPort = null;
        String ProxyPort = null;
        String WSPort = null;
        String WSSPort = null;

        if(serverItem.getID().contains("Custom")) {
            UDPPort = serverItem.getCustomUDPPort();
            TCPPort = serverItem.getCustomTCPPort();
            TLSPort = serverItem.getCustomTLSPort();
            ProxyPort = serverItem.getCustomProxyPort();
            WSPort = serverItem.getCustomWSPort();
            WSSPort = serverItem.getCustomWSSPort();
        }

        String customHeader = payloadItem.getCustomHeader();
        if(Utils.isEmpty(customHeader)) {
            customHeader = "http-proxy-option CUSTOM-HEADER CONNECT HTTP/1.0 \n" +
                    "http-proxy-option CUSTOM-HEADER Host serverpayload \n" +
                    "http-proxy-option CUSTOM-HEADER X-Online-Host serverpayload \n" +
                    "http-proxy-option CUSTOM-HEADER X-Forward-Host serverpayload \n";
        }

        switch (dnsItem) {
            case "Cloudfare":
                vpnConfig.dns1 = "1.1.1.1";
                vpnConfig.dns2 = "1.0.0.1";
                break;
            case "Google":
                vpnConfig.dns1 = "8.8.8.8";
                vpnConfig.dns2 = "8.8.4.4";
                break;
            case "OpenDNS":
                vpnConfig.dns1 = "208.67.222.222";
                vpnConfig.dns2 = "208.67.220.220";
                break;
            case "AdGuard":
                vpnConfig.dns1 = "94.140.14.14";
                vpnConfig.dns2 = "94.140.15.15";
                break;
            case "Quad9":
                vpnConfig.dns1 = "9.9.9.9";
                vpnConfig.dns2 = "149.112.112.112";
                break;
            default:
                vpnConfig.dns1 = "8.8.8.8";
                vpnConfig.dns2 = "8.8.4.4";
                break;
        }
        InetAddress inetAddress = null;
        try {
            inetAddress = Utils.resolveAddress(vpnConfig.connections[0].serverName);
        } catch (Exception ex) {
            ex.toString();
        }

        switch (protocolItem) {
            case "udp":
                customHeader = Utils.applyPayload(customHeader, payload);
                vpnConfig.connections[0].serverPort = Utils.isEmpty(UDPPort) ? "1194" : UDPPort;
                vpnConfig.connections[0].useCustomConfig = true;
                vpnConfig.connections[0].customConfiguration = customHeader;
                vpnConfig.connections[0].proxyName = "proxy.example.com";
                vpnConfig.connections[0].proxyPort = "8080";
                vpnConfig.connections[0].useProxyAuth = false;
                vpnConfig.connections[0].proxyAuthUser = null;
                vpnConfig.connections[0].proxyAuthPassword = null;
                vpnConfig.connections[0].useUdp = true;
                vpnConfig.connections[0].proxyType = 1;
                break;
            case "tcp":
                customHeader = Utils.applyPayload(customHeader, payload);
                vpnConfig.connections[0].serverPort = Utils.isEmpty(TCPPort) ? "443" : TCPPort;
                vpnConfig.connections[0].useCustomConfig = true;
                vpnConfig.connections[0].customConfiguration = customHeader;
                vpnConfig.connections[0].proxyName = "proxy.example.com";
                vpnConfig.connections[0].proxyPort = "8080";
                vpnConfig.connections[0].useProxyAuth = false;
                vpnConfig.connections[0].proxyAuthUser = null;
                vpnConfig.connections[0].proxyAuthPassword = null;
                vpnConfig.connections[0].useUdp = false;
                vpnConfig.connections[0].proxyType = 1;
                break;
            case "ws":
                customHeader = Utils.applyPayload(customHeader, payload);
                String ServerAddress = vpnConfig.connections[0].serverName;

                vpnConfig.connections[0].serverName = "127.0.0.1";
                vpnConfig.connections[0].serverPort = "8888";
                vpnConfig.connections[0].useCustomConfig = true;
                vpnConfig.connections[0].customConfiguration = customHeader;

                try {
                    inetAddress = Utils.resolveAddress(ServerAddress);
                } catch (Exception ex) {
                    ex.toString();
                }
                if (inetAddress == null) throw new UnknownHostException(ServerAddress);

                vpnConfig.excludedRoutes = inetAddress.getHostAddress() + "/32";

                vpnConfig.name = android.os.Build.MODEL;
                vpnConfig.connections[0].proxyName = "proxy.example.com";
                vpnConfig.connections[0].proxyPort = "8080";
                vpnConfig.connections[0].useProxyAuth = false;
                vpnConfig.connections[0].proxyAuthUser = null;
                vpnConfig.connections[0].proxyAuthPassword = null;
                vpnConfig.connections[0].useUdp = false;
                vpnConfig.connections[0].proxyType = 1;

                if(Utils.isEmpty(WSPort)) WSPort = "80";

                try {
                    wsTunnel = startTunnel("ws", ServerAddress, WSPort, payload);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                break;

            case "wss":
                customHeader = Utils.applyPayload(customHeader, payload);
                String ServerWSSAddress = vpnConfig.connections[0].serverName;

                vpnConfig.connections[0].serverName = "127.0.0.1";
                vpnConfig.connections[0].serverPort = "8888";
                vpnConfig.connections[0].useCustomConfig = true;
                vpnConfig.connections[0].customConfiguration = customHeader;

                try {
                    inetAddress = Utils.resolveAddress(ServerWSSAddress);
                } catch (Exception ex) {
                    ex.toString();
                }
                if (inetAddress == null) throw new UnknownHostException(ServerWSSAddress);

                vpnConfig.excludedRoutes = inetAddress.getHostAddress() + "/32";

                vpnConfig.name = android.os.Build.MODEL;
                vpnConfig.connections[0].proxyName = "proxy.example.com";
                vpnConfig.connections[0].proxyPort = "8080";
                vpnConfig.connections[0].useProxyAuth = false;
                vpnConfig.connections[0].proxyAuthUser = null;
                vpnConfig.connections[0].proxyAuthPassword = null;
                vpnConfig.connections[0].useUdp = false;
                vpnConfig.connections[0].proxyType = 1;

                if(Utils.isEmpty(WSSPort)) WSSPort = "8443";

                try {
                    wsTunnel = startTunnel("wss", ServerWSSAddress, WSSPort, payload);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            case "http":
                customHeader = Utils.applyPayload(customHeader, payload);
                if (inetAddress == null) throw new UnknownHostException(vpnConfig.connections[0].serverName);
                vpnConfig.connections[0].proxyName = vpnConfig.connections[0].serverName;
                vpnConfig.connections[0].serverName = inetAddress.getHostAddress();
                vpnConfig.connections[0].serverPort = Utils.isEmpty(TCPPort) ? "443" : TCPPort;
                vpnConfig.connections[0].useCustomConfig = true;
                vpnConfig.connections[0].customConfiguration = customHeader;
                vpnConfig.connections[0].proxyPort = Utils.isEmpty(ProxyPort) ? "8080" : ProxyPort;
                vpnConfig.connections[0].useProxyAuth = true;
                vpnConfig.connections[0].proxyAuthUser = "proxy";
                vpnConfig.connections[0].proxyAuthPassword = "proxy";
                vpnConfig.connections[0].useUdp = false;
                vpnConfig.connections[0].proxyType = 2;
                break;
            case "tls":
                customHeader = Utils.applyPayload(customHeader, payload);
                ServerAddress = vpnConfig.connections[0].serverName;

                vpnConfig.connections[0].serverPort = Utils.isEmpty(TCPPort) ? "443" : TCPPort;
                vpnConfig.connections[0].useCustomConfig = true;
                vpnConfig.connections[0].customConfiguration = customHeader;

                if (inetAddress == null) throw new UnknownHostException(ServerAddress);
                vpnConfig.excludedRoutes = inetAddress.getHostAddress() + "/32";

                vpnConfig.name = android.os.Build.MODEL;
                vpnConfig.connections[0].proxyName = "127.0.0.1";
                vpnConfig.connections[0].proxyPort = "8989";
                vpnConfig.connections[0].useProxyAuth = true;
                vpnConfig.connections[0].proxyAuthUser = "proxy";
                vpnConfig.connections[0].proxyAuthPassword = "proxy";
                vpnConfig.connections[0].useUdp = false;
                vpnConfig.connections[0].proxyType = 2;

                if(Utils.isEmpty(TLSPort)) TLSPort = "443";
                int listenPort = Integer.parseInt(TLSPort);

                if (tlsTunnel != null)
                    tlsTunnel.close();
                TlsTunnel tunnel = null;
                try {
                    TlsTunnelManager manager = new TlsTunnelManager(this);
                    TlsTunnelManager.Builder tunargs = manager.new Builder(UUID.randomUUID().toString());
                    tunargs.options.add("client = yes");
                    tunargs.set("sni", payload);
                    tunargs.set("accept", "localhost:8989");
                    tunargs.connect(ServerAddress,listenPort);

                    tunnel = tunargs.build().start();
                } catch (IOException e) {
                    e.getMessage();
                }
                tlsTunnel = tunnel;
                break;
        }

        vpnConfig.extraOptionEnabled = true;
        vpnConfig.extraOptionValue = 20400;

        if(!serverItem.getID().contains("Torrent")) {
            String preferenceName = getPackageName() + "_defaultPreference";
            ArrayList<BlockedAppItem> blockedApps = new ArrayList<>();
            SharedPreferences sharedPref = getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            try {
                blockedApps = (ArrayList<BlockedAppItem>) ObjectSerializer.deserialize(sharedPref.getString("blockedAppsDetails",
                    ObjectSerializer.serialize(new ArrayList<BlockedAppItem>())));
            } catch (IOException | ClassNotFoundException e) {
                e.getMessage();
            }
            for(BlockedAppItem app : blockedApps) {
                vpnConfig.excludedApps.add(app.packageName);
            }
        }

        vpnProfileManager = ProfileStore.getInstance(this);
        vpnProfileManager.profiles.put(vpnConfig.uuid.toString(), vpnConfig);
        vpnProfileManager.saveList(this);
        ProfileStore.saveProfile(MainActivity.this, vpnConfig);

        Looper looper = Looper.getMainLooper();
        new Handler(looper).postDelayed(new StartVpnTask(this), 500);
    }

    public final WsTunnel startTunnel(String protocol, String ServerAddress, String WSPort, String Payload)
            throws IOException, InterruptedException {
        if (wsTunnel != null)
            wsTunnel.close();
        WsTunnelManager manager = new WsTunnelManager(this);
        File base = null;
        File proxy_file = null;

        // Copy the bundled wstunnel binary into the cache directory
        try {
            File ws_file = new File(getCacheDir()
                    + "/wstunnel");
            if(ws_file.exists()) {
                base = new File(getCacheDir(),
                        "wstunnel");
            }
            AssetManager assets = this.getAssets();
            InputStream is = assets.open("wstunnel");
            OutputStream os = new FileOutputStream(getCacheDir()
                    + "/wstunnel");
            byte[] buff = new byte[512];
            int read;
            while ((read = is.read(buff)) > -1) {
                os.write(buff, 0, read);
            }
            is.close(); os.flush(); os.close();
            base = new File(getCacheDir(),
                    "wstunnel");
        } catch (Exception ex) {
        }

        base.setExecutable(true);
        proxy_file = new File(manager.getWorkDir(),
                "config.yaml");
        proxy_file.deleteOnExit();
        FileWriter writer = null;
        try {
            writer = new FileWriter(proxy_file);
            writer.write(0xFEFF);
            String content = "proxy_config:\n"
                    + "    - listen: tcp://127.0.0.1:8888\n"
                    + "      remote: protocol://remoteHost:remotePort/xtunnel";
            content = content
                    .replace("remoteHost", ServerAddress)
                    .replace("remotePort", WSPort)
                    .replace("protocol", protocol);
            writer.write(content);
            writer.flush();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }

        WsTunnelProcess process = new WsTunnelProcess(manager, base, proxy_file, Payload);
        try {
            process.start();
        } catch (IOException | InterruptedException e) {
            try {
                process.close();
            } catch (IOException ex) {
            }
            throw e;
        }

        return process;
    }

    public final void checkForUpdates() {
        RuntimePlatform platform = RuntimePlatform.current;
        List converterFactories = new ArrayList<>();

        List<CallWrapper.Factory> callAdapterFactories = new ArrayList<>();

        WebAddress.Builder urlBuilder = new WebAddress.Builder();
        urlBuilder.parse(null, "https://updates.example/config/");
        WebAddress baseUrl = urlBuilder.build();
        List<String> pathSegments = baseUrl.pathSegments;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Gson gson = new Gson();

        converterFactories.add(new GsonConverter(gson));
        WebClient httpClient = new WebClient();

        Executor mExecutor = platform.defaultCallbackExecutor();
        List<CallWrapper.Factory> callAdapterFactoryList = new ArrayList<>(callAdapterFactories);

        DefaultCallFactory defaultCallFactory = new DefaultCallFactory(mExecutor);
        callAdapterFactoryList.addAll(
                platform.hasJava8Types
                        ? Arrays.asList(new CallWrapper.Factory[]{FutureCallFactory.INSTANCE, defaultCallFactory})
                        : Collections.singletonList(defaultCallFactory));

        List converterFactoryList = new ArrayList<>(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
        converterFactoryList.add(new BuiltInConverterFactory());
        converterFactoryList.addAll(converterFactories);
        converterFactoryList.addAll(
                platform.hasJava8Types ? Collections.singletonList(OptionalConverters.INSTANCE) : Collections.emptyList());

        RestClient restClient = new RestClient(httpClient, baseUrl,
                Collections.unmodifiableList(converterFactoryList),
                Collections.unmodifiableList(callAdapterFactoryList), mExecutor, false);

        Class<ConfigApi> api = ConfigApi.class;
        if (!api.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        Deque<Class<?>> check = new ArrayDeque<>(1);
        check.add(api);
        while (!check.isEmpty()) {
            Class<?> nextClass = check.removeFirst();
            if (nextClass.getTypeParameters().length != 0) {
                StringBuilder error = new StringBuilder(
                        "Type parameters are unsupported on ")
                        .append(nextClass.getName());
                if (nextClass != api) {
                    error.append(" which is an interface of ").append(api.getName());
                }
                throw new IllegalArgumentException(error.toString());
            }
            Collections.addAll(check, nextClass.getInterfaces());
        }
        if (restClient.validateEagerly) {
            for (Method method : api.getDeclaredMethods()) {
                if (!platform.hasJava8Types || !method.isDefault()) {
                    if (!Modifier.isStatic(method.getModifiers())) {
                        restClient.loadMethod(method);
                    }
                }
            }
        }
        ConfigApi mApi = (ConfigApi) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api},
                new ApiInvocationHandler(restClient, api));
        ApiCall<ServerPayloadItem> call = mApi.getConfig();
        call.enqueue(new ResponseCallback<ServerPayloadItem>() {
            @Override
            public void onResponse(ApiCall<ServerPayloadItem> call, ApiResponse<ServerPayloadItem> response) {
                if (!response.isSuccessful()) {
                    Toast.makeText(MainActivity.this, "Error checking for updates.", Toast.LENGTH_SHORT).show();
                    return;
                }
                ServerPayloadItem changesObject = response.body;
                int newVersion = changesObject.getVersion();
                int oldVersion = -1;
                String preferenceName =
                        MainActivity.this.getPackageName() + "_defaultPreference";
                SharedPreferences sharedPref = MainActivity.this.getSharedPreferences(
                        preferenceName, Context.MODE_PRIVATE);
                if (sharedPref.contains("configVersion")) {
                    oldVersion = Utils.getInt(MainActivity.this, "configVersion");
                }
                if (newVersion > oldVersion) {
                    MainActivity mActivity = MainActivity.this;
                    String sharedPrefName = mActivity.getPackageName() + "_defaultPreference";
                    int configVersion = changesObject.getVersion();
                    ArrayList<ServerItem> serverItems = changesObject.getServerItems();
                    ArrayList<PayloadItem> payloadItems = changesObject.getPayloadItems();
                    ArrayList<BlockedAppItem> blockedappsItems = changesObject.getBlockedAppsItems();
                    long timeVIP = changesObject.getTimeVIP();
                    ArrayList<ServerItem> newServerItems = new ArrayList<>();
                    ArrayList<PayloadItem> newPayloadItems = new ArrayList<>();
                    ArrayList<BlockedAppItem> newBlockedApps = new ArrayList<>();
                    for (ServerItem serverItem : serverItems) {
                        String mID = serverItem.getID();
                        String mCountryName = serverItem.getCountryName();
                        String mServerAddress = serverItem.getServer();
                        String mConfigFile = serverItem.getConfigFile();
                        String mCustomUDPPort = serverItem.getCustomUDPPort();
                        String mCustomTCPPort = serverItem.getCustomTCPPort();
                        String mCustomTLSPort = serverItem.getCustomTLSPort();
                        String mCustomProxyPort = serverItem.getCustomProxyPort();
                        String mCustomWSPort = serverItem.getCustomWSPort();
                        String mCustomWSSPort = serverItem.getCustomWSSPort();
                        boolean mTLS = serverItem.getTLSAvailability();
                        boolean mHTTP = serverItem.getHTTPAvailability();
                        boolean mUDPAvailability = serverItem.getUDPAvailability();
                        boolean mTCPAvailability = serverItem.getTCPAvailability();
                        boolean mWSAvailability = serverItem.getWSAvailability();
                        boolean mWSSAvailability = serverItem.getWSSAvailability();
                        ServerItem mServerItem = new ServerItem(mID, mCountryName, mServerAddress, 0,
                                mConfigFile, mCustomUDPPort, mCustomTCPPort, mCustomTLSPort, mCustomProxyPort, mCustomWSPort, mCustomWSSPort,
                                mTLS, mHTTP, mUDPAvailability, mTCPAvailability, mWSAvailability, mWSSAvailability);

                        newServerItems.add(mServerItem);
                    }
                    for (PayloadItem payloadItem : payloadItems) {
                        String mPayID = payloadItem.getID();
                        String mPayloadName = payloadItem.getPayloadName();
                        String mPayloadSim = payloadItem.getSimName();
                        String mPayload = payloadItem.getPayload();
                        String drawableName = "ic_sim_" + mPayloadSim.toLowerCase();
                        int payImage;
                        try {
                            payImage = mActivity.getResources()
                                    .getIdentifier(drawableName, "drawable",
                                            mActivity.getPackageName());
                            if (payImage == 0) throw new Resources.NotFoundException(drawableName);
                        } catch (Exception e) {
                            payImage = mActivity.getResources()
                                    .getIdentifier("ic_sim_smart", "drawable",
                                            mActivity.getPackageName());
                        }
                        String mCustomHeader = payloadItem.getCustomHeader();
                        PayloadItem mPayloadItem = new PayloadItem(mPayID, mPayloadName,
                                mPayloadSim, mPayload, payImage, mCustomHeader);
                        newPayloadItems.add(mPayloadItem);
                    }
                    for (BlockedAppItem blockedApp : blockedappsItems) {
                        String packageName = blockedApp.packageName;
                        BlockedAppItem mBlockedApp = new BlockedAppItem(packageName);
                        newBlockedApps.add(mBlockedApp);
                    }
                    SharedPreferences mSharedPref = mActivity.getSharedPreferences(sharedPrefName,
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = mSharedPref.edit();

                    mEditor.remove("serversDetails");
                    mEditor.remove("payloadsDetails");
                    mEditor.remove("blockedAppsDetails");
                    mEditor.remove("timeVIP");
                    mEditor.apply();
                    try {
                        mEditor.putInt("configVersion", configVersion);
                        mEditor.putString("serversDetails", ObjectSerializer.serialize(newServerItems));
                        mEditor.putString("payloadsDetails", ObjectSerializer.serialize(newPayloadItems));
                        mEditor.putString("blockedAppsDetails", ObjectSerializer.serialize(newBlockedApps));
                        mEditor.putLong("timeVIP", timeVIP);
                    } catch (IOException e) {
                        Log.d("Preferences Error", e.getMessage());
                    }
                    mEditor.apply();

                    Toast.makeText(mActivity, "Updating servers and payloads", Toast.LENGTH_SHORT).show();

                    Looper looper = Looper.getMainLooper();
                    new Handler(looper).postDelayed(new ConfigReloadTask(mActivity), 2000);
                } else {
                    Toast.makeText(MainActivity.this, "You have the latest config version.",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ApiCall<ServerPayloadItem> call, Throwable t) {
                Toast.makeText(MainActivity.this, "Error checking for updates.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public ArrayList<ServerItem> loadServers() {
        ArrayList<ServerItem> serverItems = new ArrayList<>();
        SharedPreferences sharedPref = getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        try {
            serverItems = (ArrayList<ServerItem>) ObjectSerializer.deserialize(sharedPref.getString("serversDetails",
                    ObjectSerializer.serialize(new ArrayList<ServerItem>())));
        } catch (IOException | ClassNotFoundException e) {
            e.getMessage();
        }
        return serverItems;
    }

    public ArrayList<PayloadItem> loadPayloads() {
        String preferenceName = getPackageName() + "_defaultPreference";
        ArrayList<PayloadItem> payloadItems = new ArrayList<>();
        SharedPreferences sharedPref = getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        try {
            payloadItems = (ArrayList<PayloadItem>) ObjectSerializer.deserialize(sharedPref.getString("payloadsDetails",
                    ObjectSerializer.serialize(new ArrayList<PayloadItem>())));
        } catch (IOException | ClassNotFoundException e) {
            e.getMessage();
        }
        return payloadItems;
    }

    public void disconnect() {
        try {
            if (tlsTunnel != null)
                tlsTunnel.close();

            if (wsTunnel != null)
                wsTunnel.close();

            ProfileStore.setDisconnected(this);

            vpnService.stopVPN(false);
            Utils.removeProfile(MainActivity.this, vpnProfileManager, vpnConfig);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void onDestroy() {
        try {
            Utils.removeProfile(MainActivity.this, vpnProfileManager, vpnConfig);
        } catch (Exception ex) {
            ex.getMessage();
        }
        VpnStatus.removeStateListener(this);
        VpnStatus.removeByteCountListener(this);
        appUpdateManager.unregisterListener(updateListener);
        super.onDestroy();
    }
}
