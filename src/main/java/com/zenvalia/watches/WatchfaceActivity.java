/*
 * Shows one of several watch face layouts and remembers the chosen one by resource name in default
 * shared preferences. On creation it records the screen size and registers a local broadcast
 * receiver. It also connects a Wearable API client whose message listener is added once the client
 * connects, and that listener turns change-face messages into local broadcasts. The receiver
 * inflates the named layout, takes the view with the same-named id as the active watchface, saves
 * the name and re-runs onResume. getLayoutResId and getWatchface read the saved name back, falling
 * back to the desafio_gold layout and view.
 */
package com.zenvalia.watches;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.twotoasters.watchface.gears.activity.GearsWatchfaceActivity;
import com.twotoasters.watchface.gears.widget.IWatchface;

public class WatchfaceActivity extends GearsWatchfaceActivity {
    /**
     * Preference key under which the current face's resource name is stored.
     */
    private static final String LAST_FACE = "lastFace";
    private String lastFace = null;
    /**
     * Sentinel default for the preference read; a stored value equal to it, ignoring case, counts
     * as no saved face.
     */
    private static final String noWatchFaceSet = "nowatchfaceset";

    /**
     * Screen size in pixels, static and overwritten on every onCreate from the application's
     * display metrics.
     */
    static int screenWidth;
    static int screenHeight;

    private GoogleApiClient mGoogleApiClient = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before the client connects, so broadcasts sent by the message
        // listener already have a target.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter(Constants.CHANGE_WATCHFACE_ACTION));
        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle connectionHint) {
                        Log.d("Watchface", "onConnected: " + connectionHint);
                        // The message listener is attached only here, so no face-change messages
                        // are handled until the client connects.
                        Wearable.MessageApi.addListener(mGoogleApiClient, mMessageListener);
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        Log.d("Watchface", "onConnectionSuspended: " + cause);
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult result) {
                        Log.d("Watchface", "onConnectionFailed: " + result);
                    }
                })
                .addApi(Wearable.API)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        // Teardown undoes onCreate: the local receiver is unregistered, then the Wearable listener
        // is removed before the client disconnects.
        Wearable.MessageApi.removeListener(mGoogleApiClient, mMessageListener);
        mGoogleApiClient.disconnect();
        super.onDestroy();
    }

    // Swaps the displayed watchface layout and remembers it as the last face
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("Watchface", "Intent is: " + intent.toString());
            //Extract the data--
            String resource = intent.getStringExtra("watchfaceIndex");
            Log.v("WatchFace", "Inside WatchFaceUpdater, updating watchface." + resource);
            // A null or empty name, or one with no layout in this app, is ignored and the
            // current face stays.
            if (resource != null && !resource.isEmpty()) {
                String pkgName = getBaseContext().getPackageName();
                // getIdentifier yields 0 when no layout has this name, which the next check turns
                // into an early return.
                int resId = getBaseContext().getResources().getIdentifier(resource, "layout", pkgName);
                Log.v("WatchFace","Inside WatchFaceUpdater, updating watchface."+resId);
                if (resId == 0) {
                    return;
                }
                View v = getLayoutInflater().inflate(resId, null);
                setContentView(v);
                // The face view must carry an id named exactly like its layout and implement
                // IWatchface; for example layout desafio_gold pairs with id desafio_gold.
                watchface = (IWatchface) findViewById(getResources().getIdentifier(resource, "id", getPackageName()));
                lastFace = resource;

                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                try {
                    if (lastFace != null) {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString(LAST_FACE, lastFace);
                        // commit writes synchronously, so the choice is stored before onResume
                        // runs and getWatchface rereads it.
                        editor.commit();
                        Log.v("Watchface", "Committing changes");
                    }
                }
                catch (Exception ex) {
                    Log.e("Watchface", "Error reading versionCode");
                    ex.printStackTrace();
                }
                // onResume is called directly so the resume path runs again with the new view and
                // watchface in place.
                onResume();
            }
            else {
                Log.v("Watchface", "Resource was empty");
            }
        }
    };


    // Forwards watchface change messages from the wearable API as a local broadcast
    private MessageApi.MessageListener mMessageListener = new MessageApi.MessageListener() {
        @Override
        public void onMessageReceived(MessageEvent m) {
            // Messages on any other path are ignored.
            if (m.getPath().equals(DataLayerListenerService.CHANGE_WATCH_FACE)) {
                // The payload bytes are decoded with the platform default charset into the
                // resource name, e.g. the bytes of "desafio_gold".
                String resName = new String(m.getData());
                Log.v("Watchface", "Name of watchface is" + resName);
                if (resName != null && !resName.isEmpty()) {

                    Intent messageIntent = new Intent(Constants.CHANGE_WATCHFACE_ACTION);
                    messageIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    messageIntent.putExtra("watchfaceIndex", resName); // should be watchface resource name

                    Log.v("Watchface", "Sending intent with watchfacename" + resName);
                    // The broadcast carries CHANGE_WATCHFACE_ACTION, which matches the filter
                    // mMessageReceiver was registered with in onCreate.
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(messageIntent);
                }
            }

        }
    };

    @Override
    protected int getLayoutResId() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        try {
            // Reading with the sentinel as default means a first run, with nothing saved, falls
            // through to the default layout.
            lastFace = sp.getString(LAST_FACE, noWatchFaceSet);
            Log.v("Watchface", "lastface is" + lastFace);
            if (lastFace != null && !lastFace.equalsIgnoreCase(noWatchFaceSet)) {
                String pkgName = getBaseContext().getPackageName();
                // Resolves the saved name to a layout id in this package, the same lookup the
                // receiver uses.
                return getBaseContext().getResources().getIdentifier(lastFace, "layout", pkgName);
            }
        }
        catch (Exception ex) {
            Log.e("Watchface", "Error reading last watchface preference");
        }
        // Used when no face is saved or reading the preference throws.
        return R.layout.desafio_gold;
    }

    @Override
    protected IWatchface getWatchface() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        try {
            Log.v("Watchface", "lastface is" + lastFace);
            // The name is reread from preferences, so this matches whatever the receiver last
            // committed.
            lastFace = sp.getString(LAST_FACE, noWatchFaceSet);
            if (lastFace != null && !lastFace.equalsIgnoreCase(noWatchFaceSet)) {
                // Same naming rule as the receiver: the face view's id shares its layout's name.
                int resId = getResources().getIdentifier(lastFace, "id", getPackageName());
                return (IWatchface) findViewById(resId);
            }
        }
        catch (Exception ex) {
            Log.e("Watchface", "Error reading last watchface preference");
        }

        // Default view id, paired with the desafio_gold layout returned by getLayoutResId.
        return (IWatchface) findViewById(R.id.desafio_gold);
    }
}
