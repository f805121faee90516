/*
 * Finds the container and the text flipper by id in the source and assigns them to the activity,
 * failing when an id is missing. reset clears both references to null.
 */
package com.calvidex.decidr;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calvidex.decidr.library.view.TextFlipperView;

public class LargeTextFlipperActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.calvidex.decidr.LargeTextFlipperActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
    target.mLayoutContainer = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.text_flipper, "field 'mTextFlipper'");
    target.mTextFlipper = (TextFlipperView) view;
  }

  public static void reset(com.calvidex.decidr.LargeTextFlipperActivity target) {
    target.mLayoutContainer = null;
    target.mTextFlipper = null;
  }
}
