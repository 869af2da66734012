/*
 * Binds BaseWatchface's four image fields from a view source by resource id, and sets them back to
 * null. Each findRequiredView call must find its view; the quoted text names the field in the
 * error raised when the id is missing.
 */
package com.zenvalia.watches;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

/** View injector for {@link com.zenvalia.watches.BaseWatchface}. */
public class BaseWatchface$$ViewInjector {

    /** Finds views for and sets them to {@code target} using the given {@code source}. */
    public static void inject(ButterKnife.Finder finder, BaseWatchface target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.face, "field 'face'");
        target.face = (ImageView) view;
        view = finder.findRequiredView(source, R.id.hand_hour, "field 'handHour'");
        target.handHour = (ImageView) view;
        view = finder.findRequiredView(source, R.id.hand_minute, "field 'handMinute'");
        target.handMinute = (ImageView) view;
        view = finder.findRequiredView(source, R.id.hand_second, "field 'handSecond'");
        target.handSecond = (ImageView) view;
    }

    /** Resets target fields to {@code null}. */
    public static void reset(BaseWatchface target) {
        // Once reset has run, the hands are null until inject runs again, so turning them in
        // between would meet null fields.
        target.face = null;
        target.handHour = null;
        target.handMinute = null;
        target.handSecond = null;
    }
}
