/*
 * Phone activity. On first creation it puts FragmentTab1 in as the whole content and seeds
 * FragmentTab1's static set of bought faces from the store's owned products. A paid face is bought
 * through the store; a paid answer adds its key to that set and relabels the shared button. The
 * WatchfaceSender built here holds the link to the watch.
 */
package com.zenvalia.watches;

import android.app.Activity;
import android.os.Bundle;

import com.android.vending.billing.StoreBilling;

/**
 * The phone app: shows the gallery of faces in FragmentTab1 and starts the store purchase of a
 * paid face.
 */
public class MainActivity extends Activity {

    /**
     * Name of the preferences file that FragmentTab1 reads the watch shape from.
     */
    static final String preferenceName = "com.zenvalia.watches";

    WatchfaceSender connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connection = new WatchfaceSender(getApplicationContext());
        // Faces bought before offer "Set Watchface" at once.
        FragmentTab1.purchasedFaces.addAll(StoreBilling.getOwnedProducts());
        // A restored activity gets its fragment back from the fragment manager, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new FragmentTab1()).commit();
        }
    }

    /**
     * Starts the store purchase of a paid face, whose key is its product id. Once it is bought the
     * button sets the face.
     */
    public void onUpgradeAppButtonClicked(String watchface) {
        StoreBilling.purchase(watchface, new StoreBilling.OnPurchaseFinishedListener() {
            @Override
            public void onPurchaseFinished(String productId, boolean purchased) {
                if (purchased) {
                    FragmentTab1.purchasedFaces.add(productId);
                    FragmentTab1.mButton.setText("Set Watchface");
                }
            }
        });
    }
}
