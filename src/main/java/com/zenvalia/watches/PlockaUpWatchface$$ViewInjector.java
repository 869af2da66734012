package com.zenvalia.watches;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

/** View injector for {@link com.zenvalia.watches.PlockaUpWatchface}. */
public class PlockaUpWatchface$$ViewInjector {

    /** Finds views for and sets them to {@code target} using the given {@code source}. */
    public static void inject(ButterKnife.Finder finder, PlockaUpWatchface target, Object source) {
        // findRequiredView fails when R.id.face is absent from the source, so every layout for
        // this face must contain it.
        View view = finder.findRequiredView(source, R.id.face, "field 'face'");
        target.face = (ImageView) view;
    }

    /** Resets target fields to {@code null}. */
    public static void reset(PlockaUpWatchface target) {
        target.face = null;
    }
}
