/*
 * Binds each layout view that AttrattivoWatchface marks with @InjectView to its field, and later
 * clears those fields. ButterKnife calls inject with a Finder that looks each id up inside the
 * given source, here the root view passed from onFinishInflate.
 */
package com.zenvalia.watches;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class AttrattivoWatchface$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvalia.watches.AttrattivoWatchface target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field in that
    // error message.
    view = finder.findRequiredView(source, R.id.face, "field 'face'");
    target.face = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gear00, "field 'gear00'");
    target.gear00 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gear01, "field 'gear01'");
    target.gear01 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gear02, "field 'gear02'");
    target.gear02 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gear03, "field 'gear03'");
    target.gear03 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gear04, "field 'gear04'");
    target.gear04 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gear05, "field 'gear05'");
    target.gear05 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gear06, "field 'gear06'");
    target.gear06 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.face_top, "field 'faceTop'");
    target.faceTop = (ImageView) view;
  }

  /**
   * Nulls every injected field so the target no longer holds references to the layout's views.
   */
  public static void reset(com.zenvalia.watches.AttrattivoWatchface target) {
    target.face = null;
    target.gear00 = null;
    target.gear01 = null;
    target.gear02 = null;
    target.gear03 = null;
    target.gear04 = null;
    target.gear05 = null;
    target.gear06 = null;
    target.faceTop = null;
  }
}
