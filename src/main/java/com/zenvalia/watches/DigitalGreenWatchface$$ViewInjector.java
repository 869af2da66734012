/*
 * Binds the four sub-dial ImageViews of DigitalGreenWatchface by resource id and clears them
 * again, layered over the base face's own binder. Both inject and reset call
 * BaseWatchface$$ViewInjector first, so the inherited views are handled in the same call.
 */
package com.zenvalia.watches;

import android.view.View;

import butterknife.ButterKnife;

public class DigitalGreenWatchface$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zenvalia.watches.DigitalGreenWatchface target, Object source) {
        com.zenvalia.watches.BaseWatchface$$ViewInjector.inject(finder, target, source);
        View view;
        // findRequiredView fails with an error quoting the given field description when the id is
        // absent. The cast that follows assumes each found view is an ImageView.
        view = finder.findRequiredView(source, R.id.day_of_week_hand, "field 'dayOfWeekHand'");
        target.dayOfWeekHand = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.military_hours_hand, "field 'militaryTimeHand'");
        target.militaryTimeHand = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.month_hand, "field 'monthOfYearHand'");
        target.monthOfYearHand = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.day_of_month_hand, "field 'dayOfMonthHand'");
        target.dayOfMonthHand = (android.widget.ImageView) view;
    }

    /**
     * Nulls the four fields so the face no longer holds the views it was bound to.
     */
    public static void reset(com.zenvalia.watches.DigitalGreenWatchface target) {
        com.zenvalia.watches.BaseWatchface$$ViewInjector.reset(target);
        target.dayOfWeekHand = null;
        target.militaryTimeHand = null;
        target.monthOfYearHand = null;
        target.dayOfMonthHand = null;
    }
}
