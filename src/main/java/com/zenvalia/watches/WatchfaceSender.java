/*
 * Sends a face key to the watch. Each sender holds one client with the Wearable API and connects
 * it on every call. It then sends one message to each node connected at that moment; with no node
 * connected, nothing is sent.
 */
package com.zenvalia.watches;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

/**
 * Sends a face key to the watch as a wearable message. It blocks, so it runs off the main thread.
 */
public class WatchfaceSender {

    private final GoogleApiClient mGoogleApiClient;

    public WatchfaceSender(Context context) {
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addApi(Wearable.API)
                .build();
    }

    /**
     * Sends the key to every connected node on the change path. WatchfaceActivity reads the bytes
     * back with the default charset.
     */
    public void shareWatchface(String watchface) {
        mGoogleApiClient.blockingConnect();
        // The node list is awaited, but the send results are neither awaited nor checked.
        for (Node node : Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).await().getNodes()) {
            Wearable.MessageApi.sendMessage(mGoogleApiClient, node.getId(),
                    DataLayerListenerService.CHANGE_WATCH_FACE, watchface.getBytes());
        }
    }
}
