/*
 * Shows a horizontally scrolling gallery of watch-face tiles, and lets the user either send the
 * selected face or start buying it. onCreateView binds every tile, picks square or round preview
 * images from the stored watch shape, and gives each tile a click listener that updates the
 * preview, the caption, the static currentFace and the action button's label. The button's label
 * decides its action: a label containing "Set" sends currentFace through MainActivity's connection
 * on a background task, and any other label starts the purchase flow. Selection state lives in
 * static fields, so every instance of the fragment shares it. Each tile is one third of the screen
 * wide, and getVisibleViews reports which tiles are on screen, using the order of the layouts
 * list.
 */
package com.zenvalia.watches;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Tile listeners capture no per-click data; they write the shared static fields below, and the
 * button listener reads them later.
 */
public class FragmentTab1 extends Fragment {

    HorizontalScrollView horizontalScrollView;

    /**
     * Starts as the face whose preview onCreateView shows first, so pressing the button before
     * tapping any tile acts on this id.
     */
    static String currentFace = "desafio_gold";
    static Button mButton;
    static TextView textView;
    /**
     * Holds lowercase "square" or "round"; it is compared to SQUARE_FORM_FACTOR ("Square") with
     * equalsIgnoreCase, so the mixed case still matches.
     */
    static String formFactor = "square";
    static String SQUARE_FORM_FACTOR = "Square";
    LinearLayout.LayoutParams params;
    int mWidth;
    int viewWidth;
    ArrayList<LinearLayout> layouts;
    LinearLayout desafioBlack, desafioGold, desafioGreen;
    LinearLayout marrowBlack, marrowWhite;
    LinearLayout quattro;
    LinearLayout digitalexBlack, digitalexWhite;
    LinearLayout alphaBlack, alphaWhite;
    LinearLayout digitalGreen, digitalRedBlue;
    LinearLayout romaBlack, romaWhite;
    LinearLayout plockaUpp;
    LinearLayout attrattivo;
    LinearLayout desafioPurple;

    /**
     * Face ids the paid tiles look up to choose between "Set Watchface" and "Purchase this
     * Watchface"; the lookup is case-sensitive and must use exactly the id string given to
     * currentFace.
     */
    static HashSet<String> purchasedFaces = new HashSet<String>();

    String TAG = "ui.enigmatribe.com.ui";

    /**
     * Static, so a newer fragment instance replaces the view that every listener updates.
     */
    static ImageView previewImageView = null;

    GestureDetector gestureDetector = null;

    /**
     * Left empty, since the framework recreates fragments through a public no-argument
     * constructor.
     */
    public FragmentTab1() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        final View rootView = inflater.inflate(R.layout.fragmenttab1, container, false);

        horizontalScrollView = (HorizontalScrollView) rootView.findViewById(R.id.hsv);
        // The detector is created once per view and is fed only through the scroll view's touch
        // listener set further down.
        gestureDetector = new GestureDetector(getActivity().getApplicationContext(),new MyGestureDetector());

        desafioGreen = (LinearLayout) rootView.findViewById(R.id.desafio_green);
        desafioBlack = (LinearLayout) rootView.findViewById(R.id.desafio_black);
        desafioPurple = (LinearLayout) rootView.findViewById(R.id.desafio_purple);
        desafioGold = (LinearLayout) rootView.findViewById(R.id.desafio_gold);

        romaBlack = (LinearLayout) rootView.findViewById(R.id.roma_black);
        romaWhite = (LinearLayout) rootView.findViewById(R.id.roma_white);
        marrowWhite = (LinearLayout) rootView.findViewById(R.id.marrow_white);
        marrowBlack = (LinearLayout) rootView.findViewById(R.id.marrow_black);

        digitalexBlack = (LinearLayout) rootView.findViewById(R.id.digitalex_black);
        digitalexWhite = (LinearLayout) rootView.findViewById(R.id.digitalex_white);

        alphaBlack = (LinearLayout) rootView.findViewById(R.id.alpha_black);
        alphaWhite = (LinearLayout) rootView.findViewById(R.id.alpha_white);
        quattro= (LinearLayout) rootView.findViewById(R.id.quattro);
        digitalGreen = (LinearLayout) rootView.findViewById(R.id.digital_green);
        digitalRedBlue = (LinearLayout) rootView.findViewById(R.id.digital_red_blue);

        plockaUpp = (LinearLayout) rootView.findViewById(R.id.plocka_upp);

        attrattivo = (LinearLayout) rootView.findViewById(R.id.attrattivo);

        mButton = (Button) rootView.findViewById(R.id.button);
        textView = (TextView) rootView.findViewById(R.id.textView);

        // Only the caption gets this font; the button keeps the default typeface.
        Typeface type = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(),"fonts/freebooterscript.ttf");
        textView.setTypeface(type);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // Uses the full display width in pixels, without density scaling.
        mWidth = displaymetrics.widthPixels;
        // Integer division, for example 1080 px gives 360 px per tile, so three tiles fill the
        // width; 1081 px also gives 360 and leaves 1 px over.
        viewWidth = mWidth/3;

        layouts = new ArrayList<LinearLayout>();

        // All seventeen tiles share this single LayoutParams object, so changing it later would
        // change every tile.
        params = new LinearLayout.LayoutParams(viewWidth,LinearLayout.LayoutParams.WRAP_CONTENT);

        previewImageView = (ImageView) rootView.findViewById(R.id.watchfacePreviewImageView);

        //Try to identify if watch is squared or round and then make the settings accordingly....
        Context applicationContext = getActivity().getApplicationContext();
        // Reads the same preferences file as MainActivity, under the key "watchShape".
        SharedPreferences prefs = applicationContext.getSharedPreferences(MainActivity.preferenceName, Context.MODE_PRIVATE);
        // No stored value (default "noneset") means square; "square" in any case means square; any
        // other stored text, such as "round", means round.
        if (prefs.getString("watchShape","noneset").equalsIgnoreCase("noneset")) {
                formFactor = "square";
         } else {
            if (prefs.getString("watchShape","noneset").equalsIgnoreCase("square"))
            formFactor = "square";
            else
                formFactor = "round";
        }

        // Sets the preview for the default currentFace so the screen is not empty before a tile is
        // tapped.
        if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
            previewImageView.setImageResource(R.drawable.desafio_gold);
        } else {
            previewImageView.setImageResource(R.drawable.desafio_gold_moto360_gallery);
        }

        //Setting on click methods for each face to show its preview and name
        alphaBlack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Free faces follow one pattern: a square or round preview, the id that the button
                // will send, a caption, and a button that always reads "Set Watchface" because no
                // purchase check is made.
                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.alpha_dimmed);
                } else {
                    previewImageView.setImageResource(R.drawable.alpha_black_moto360);
                }
                // This id, not the caption, is what shareWatchface receives.
                currentFace = "alphablack";
                textView.setText("Alpha Black");
                mButton.setText("Set Watchface");
            }
        });

        alphaWhite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.alpha_white);
                } else {
                    previewImageView.setImageResource(R.drawable.alpha_white_moto360);
                }
                currentFace = "alphawhite";
                textView.setText("Alpha White");
                mButton.setText("Set Watchface");
            }
        });

        desafioGreen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.desafio_blue_green);
                } else {
                    previewImageView.setImageResource(R.drawable.desafio_blue_green_moto360_gallery);
                }
                // The id "desafio_bluegreen" differs from the tile name desafioGreen and from the
                // caption; the button sends the id.
                currentFace = "desafio_bluegreen";
                textView.setText("Desafio Green");
                mButton.setText("Set Watchface");
            }
        });

        desafioBlack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.desafio_black);
                } else {
                    previewImageView.setImageResource(R.drawable.desafio_black_moto360_gallery);
                }
                currentFace = "desafio_black";
                textView.setText("Desafio Black");
                mButton.setText("Set Watchface");
            }
        });

        desafioGold.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.desafio_gold);
                } else {
                    previewImageView.setImageResource(R.drawable.desafio_gold_moto360_gallery);
                }
                currentFace = "desafio_gold";
                textView.setText("Desafio Gold");
                mButton.setText("Set Watchface");

            }
        });

        desafioPurple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.desafio_purple);
                } else {
                    previewImageView.setImageResource(R.drawable.desafio_purple_moto360_gallery);
                }
                currentFace = "desafio_purple";
                textView.setText("Desafio Purple");
                mButton.setText("Set Watchface");
            }
        });

        marrowBlack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.marrow_dimmed);
                } else {
                    previewImageView.setImageResource(R.drawable.marrow_black_moto360);
                }
                currentFace = "marrow_black";
                textView.setText("Marrow Black");
                mButton.setText("Set Watchface");
            }
        });

        marrowWhite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.marrow_gunmetal);
                } else {
                    previewImageView.setImageResource(R.drawable.marrow_gunmetal_moto360);
                }
                // The id sent is "marrow_white" although the caption says "Marrow Gunmetal".
                currentFace = "marrow_white";
                textView.setText("Marrow Gunmetal");
                mButton.setText("Set Watchface");
            }
        });

        romaBlack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.roma_dimmed);
                }
                else {
                    previewImageView.setImageResource(R.drawable.roma_black_moto360);
                }
                currentFace = "roma_black";
                textView.setText("Roma Black");
                mButton.setText("Set Watchface");
            }
        });

        romaWhite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.roma_white);
                }
                else {
                    previewImageView.setImageResource(R.drawable.roma_white_moto360);
                }
                currentFace = "roma_white";
                textView.setText("Roma White");
                mButton.setText("Set Watchface");
            }
        });

        digitalexBlack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.digitalex_dimmed);
                } else {
                    previewImageView.setImageResource(R.drawable.digitalex_black_moto360);
                }
                currentFace = "digitalex_black";
                textView.setText("Digitalex Black");
                mButton.setText("Set Watchface");

            }
        });

        digitalexWhite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.digitalex_white);
                }
                else {
                    previewImageView.setImageResource(R.drawable.digitalex_white_moto360);
                }
                currentFace = "digitalex_white";
                textView.setText("Digitalex White");
                mButton.setText("Set Watchface");

            }
        });

        // Paid faces add a purchasedFaces check after setting currentFace, so the button label
        // matches whether this exact id has been bought.
        digitalGreen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.digital2);
                }
                else {
                    previewImageView.setImageResource(R.drawable.digital2_moto360_gallery);
                }
                currentFace = "digital_green";
                textView.setText("Digital 2.0");

                //If the face was already purchased change button text to, "Just Set the Watchface"
                if (purchasedFaces.contains(currentFace)) {
                    mButton.setText("Set Watchface");
                } else {
                    mButton.setText("Purchase this Watchface");
                }
            }
        });

        digitalRedBlue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.digital);
                }
                else {
                    previewImageView.setImageResource(R.drawable.digital_moto360_gallery);
                }
                currentFace = "digital_redblue";
                textView.setText("Digital");


                // Same check for "digital_redblue"; an id stored under a different case would not
                // match and would show the purchase label.
                if (purchasedFaces.contains(currentFace)) {
                    mButton.setText("Set Watchface");
                } else {
                    mButton.setText("Purchase this Watchface");
                }

            }

        });

        plockaUpp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.plocka_upp);
                }
                else {
                    previewImageView.setImageResource(R.drawable.plocka_upp_moto360_gallery);
                }
                // The id "plockaupp" has no separator, unlike most of the other ids.
                currentFace = "plockaupp";
                textView.setText("Plocka Upp");

                if (purchasedFaces.contains(currentFace)) {
                    mButton.setText("Set Watchface");
                } else {
                    mButton.setText("Purchase this Watchface");
                }
            }

        });

        attrattivo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.attrattivo);
                }
                else {
                    previewImageView.setImageResource(R.drawable.attrattivo_gold_moto360_gallery);
                }
                currentFace = "attrattivo";
                // Only the caption carries the extra text; the id stays "attrattivo".
                textView.setText("Attrattivo - with rotating gears!");

                //If the face was already purchased change button text to, "Just Set the Watchface"
                if (purchasedFaces.contains(currentFace)) {
                    mButton.setText("Set Watchface");
                } else {
                    mButton.setText("Purchase this Watchface");
                }
            }

        });

        quattro.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (formFactor.equalsIgnoreCase(SQUARE_FORM_FACTOR)) {
                    previewImageView.setImageResource(R.drawable.quattro);
                }
                else {
                    previewImageView.setImageResource(R.drawable.quattro_moto360_gallery);
                }
                currentFace = "quattro";
                textView.setText("Quattro");

                //If the face was already purchased change button text to, "Just Set the Watchface"
                if (purchasedFaces.contains(currentFace)) {
                    mButton.setText("Set Watchface");
                } else {
                    mButton.setText("Purchase this Watchface");
                }
            }

        });

        // Every tile is resized to viewWidth by the shared params before any layout pass.
        desafioGreen.setLayoutParams(params);
        desafioBlack.setLayoutParams(params);
        desafioPurple.setLayoutParams(params);
        desafioGold.setLayoutParams(params);
        romaBlack.setLayoutParams(params);
        romaWhite.setLayoutParams(params);
        marrowWhite.setLayoutParams(params);
        marrowBlack.setLayoutParams(params);
        quattro.setLayoutParams(params);
        digitalexBlack.setLayoutParams(params);
        digitalexWhite.setLayoutParams(params);
        alphaWhite.setLayoutParams(params);
        alphaBlack.setLayoutParams(params);
        digitalGreen.setLayoutParams(params);
        digitalRedBlue.setLayoutParams(params);
        plockaUpp.setLayoutParams(params);
        attrattivo.setLayoutParams(params);

        // The order of this list sets the indices that getVisibleViews returns, and it differs
        // from the order in which the listeners are set above.
        layouts.add(desafioGreen);
        layouts.add(desafioBlack);
        layouts.add(desafioPurple);
        layouts.add(desafioGold);
        layouts.add(romaBlack);
        layouts.add(romaWhite);
        layouts.add(marrowWhite);
        layouts.add(marrowBlack);
        layouts.add(quattro);
        layouts.add(digitalexBlack);
        layouts.add(digitalexWhite);
        layouts.add(alphaWhite);
        layouts.add(alphaBlack);
        layouts.add(digitalGreen);
        layouts.add(digitalRedBlue);
        layouts.add(plockaUpp);
        layouts.add(attrattivo);

        // Every touch on the scroll view passes through the gesture detector first; the view's own
        // handling runs only when the detector returns false.
        horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // SimpleOnGestureListener's defaults return false for down and scroll events, so
                // those reach the scroll view. When a fling is detected, onFling returns true and
                // the up event is consumed here.
                return gestureDetector.onTouchEvent(event);
            }
        });

        // The button is bound once per view, and it decides what to do from its current label, not
        // from purchasedFaces.
        mButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // myAct is read here on the main thread: by the time the background task runs,
                // the fragment may be detached and getActivity() null.
                final MainActivity myAct = (MainActivity) getActivity();
                // Buy- or set- the selected watchface depending on button label
                if(mButton.getText().toString().contains("Set"))
                {
                    //If button contains Set, then call Set Watchface method.
                    new AsyncTask<Void, Void, Void>() {
                        // Runs off the main thread so the call on the connection does not block
                        // the UI.
                        @Override
                        protected Void doInBackground(Void... params) {
                            // currentFace is static and is read when the task runs, not when the
                            // click happens, so a tile tapped in between changes which face is
                            // sent.
                            myAct.connection.shareWatchface(currentFace);
                            return null;
                        }
                    }.execute();

                } else {
                    //Initiate in app purchase flow using current face name.
                    Log.v(TAG, "Launching the intent to buy with current face" + currentFace);

                    // Runs on the main thread with the face id, so the purchase flow knows which
                    // face to buy.
                    myAct.onUpgradeAppButtonClicked(currentFace);

                }

            }
        });

        return rootView;
    }

    /**
     * Walks the tiles in list order and uses getLocalVisibleRect, which returns true when any part
     * of a tile is on screen. "left" returns the first visible index. "right" returns the second
     * visible index, or the only one if just one is visible. For example, with tiles 4, 5 and 6
     * visible, "left" gives 4 and "right" gives 5. With no tile visible, or any other direction
     * string, the result is 0.
     */
    public int getVisibleViews(String direction) {
        Rect hitRect = new Rect();
        // Starts at 0, so "nothing visible" cannot be told apart from "tile 0 visible".
        int position = 0;
        int rightCounter = 0;
        for(int i=0; i<layouts.size();i++) {
            // hitRect is reused and overwritten on each call; only the boolean result is used.
            if(layouts.get(i).getLocalVisibleRect(hitRect)) {

                //from left
                if(direction.equals("left")) {
                    position = i;
                    break;
                }

                //from right
                if(direction.equals("right")) {
                    rightCounter++;
                    position = i;
                    // Stops at the second visible tile, so later visible tiles never raise
                    // position beyond it.
                    if(rightCounter==2) break;
                }
            }

        }
        return position;
    }

    /**
     * An inner class, so it holds a reference to the fragment that created it.
     */
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            // Returning true marks every detected fling as handled without doing anything else.
            // Through the touch listener, this keeps the scroll view from receiving that fling's
            // up event.
            return true;

        }
}

}
