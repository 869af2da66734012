/*
 * Stand-in for Google Play services' wearable data layer, which no registry serves: a link between
 * phone and watch inside this one process. A message sent here reaches, on the main thread, every listener
 * added in this process, with the path and bytes that were sent.
 */
package com.google.android.gms.wearable;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageApi {

    public interface MessageListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    private final List<MessageListener> mListeners = new CopyOnWriteArrayList<MessageListener>();

    public void addListener(GoogleApiClient client, MessageListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(GoogleApiClient client, MessageListener listener) {
        mListeners.remove(listener);
    }

    /**
     * The client and nodeId are ignored and nothing is returned; Play services sends to that one
     * node and returns a PendingResult.
     */
    public void sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        final MessageEvent event = new MessageEvent(path, data);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (MessageListener listener : mListeners) {
                    listener.onMessageReceived(event);
                }
            }
        });
    }
}
