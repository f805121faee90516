/*
 * Binds the activity's two view fields to the views found by id in the given source, and reset
 * clears them again. inject must run once the layout is set, because findRequiredView fails when
 * an id is absent.
 */
package com.calvidex.decidr;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calvidex.decidr.library.view.ImageFlipperView;

public class ImageFlipperActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.calvidex.decidr.ImageFlipperActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
    target.mLayoutContainer = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.image_flipper, "field 'mImageFlipper'");
    target.mImageFlipper = (ImageFlipperView) view;
  }

  public static void reset(com.calvidex.decidr.ImageFlipperActivity target) {
    target.mLayoutContainer = null;
    target.mImageFlipper = null;
  }
}
