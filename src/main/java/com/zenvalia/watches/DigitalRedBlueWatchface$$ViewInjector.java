/*
 * Binds the four extra dial views of DigitalRedBlueWatchface to views found in a layout source,
 * and clears them again. Both inject and reset call the base class's step first, so the inherited
 * views are handled before the four subclass fields. Each view is looked up by id and cast to
 * ImageView.
 */
package com.zenvalia.watches;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class DigitalRedBlueWatchface$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DigitalRedBlueWatchface target, Object source) {
    BaseWatchface$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails if the id is missing, and uses the field description passed here in
    // its failure message.
    view = finder.findRequiredView(source, R.id.day_of_week_hand, "field 'dayOfWeekHand'");
    target.dayOfWeekHand = (ImageView) view;
    view = finder.findRequiredView(source, R.id.military_hours_hand, "field 'militaryTimeHand'");
    target.militaryTimeHand = (ImageView) view;
    view = finder.findRequiredView(source, R.id.month_hand, "field 'monthOfYearHand'");
    target.monthOfYearHand = (ImageView) view;
    view = finder.findRequiredView(source, R.id.day_of_month_hand, "field 'dayOfMonthHand'");
    target.dayOfMonthHand = (ImageView) view;
  }

  public static void reset(DigitalRedBlueWatchface target) {
    BaseWatchface$$ViewInjector.reset(target);

    target.dayOfWeekHand = null;
    target.militaryTimeHand = null;
    target.monthOfYearHand = null;
    target.dayOfMonthHand = null;
  }
}
