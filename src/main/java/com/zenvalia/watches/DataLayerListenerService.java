/*
 * Wearable data-layer listener service. On creation it runs the base onCreate and logs one verbose
 * line under the Watchface tag, and its data-change and message callbacks leave every event
 * unhandled.
 */
package com.zenvalia.watches;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

public class DataLayerListenerService extends WearableListenerService {
	private static final String TAG = "Watchface";
	static final String CHANGE_WATCH_FACE = "/change_watchface";
	GoogleApiClient mGoogleApiClient;

	@Override
	public void onCreate() {
		super.onCreate();
		Log.v(TAG, "Starting up Google api client");
	}

	@Override
	public void onDataChanged(DataEventBuffer dataEvents) {
	}

	@Override
	public void onMessageReceived(MessageEvent messageEvent) {
	}
}
