/*
 * Binds QuattroWatchface's four sub-dial hand views by id after BaseWatchface's injector has bound
 * the inherited fields, and reset clears them in the same order. Every lookup is required, so a
 * layout without one of these ids fails at injection.
 */
package com.zenvalia.watches;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

/** View injector for {@link com.zenvalia.watches.QuattroWatchface}. */
public class QuattroWatchface$$ViewInjector {

    /** Finds views for and sets them to {@code target} using the given {@code source}. */
    public static void inject(ButterKnife.Finder finder, QuattroWatchface target, Object source) {
        // Base fields are bound first, so one call yields the full set of views.
        BaseWatchface$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.quattro_day_of_week_hand, "field 'dayOfWeekHand'");
        target.dayOfWeekHand = (ImageView) view;
        view = finder.findRequiredView(source, R.id.quattro_24_hours_hand, "field 'militaryTimeHand'");
        target.militaryTimeHand = (ImageView) view;
        view = finder.findRequiredView(source, R.id.quattro_month_hand, "field 'monthOfYearHand'");
        target.monthOfYearHand = (ImageView) view;
        view = finder.findRequiredView(source, R.id.quattro_week_of_year_hand, "field 'weekOfYearHand'");
        target.weekOfYearHand = (ImageView) view;
    }

    /** Resets target fields to {@code null}. */
    public static void reset(QuattroWatchface target) {
        // The base reset runs first here as well, matching the order used in inject.
        BaseWatchface$$ViewInjector.reset(target);
        target.dayOfWeekHand = null;
        target.militaryTimeHand = null;
        target.monthOfYearHand = null;
        target.weekOfYearHand = null;
    }
}
