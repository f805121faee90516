/*
 * Looks up the container and the rotator view by id in the source and stores them in the
 * activity's fields. findRequiredView fails if either id is missing, and reset sets both fields
 * back to null.
 */
package com.calvidex.decidr;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calvidex.decidr.library.view.ImageRotatorView;

public class ImageRotatorActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.calvidex.decidr.ImageRotatorActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
    target.mLayoutContainer = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.image_rotator, "field 'mImageRotator'");
    target.mImageRotator = (ImageRotatorView) view;
  }

  public static void reset(com.calvidex.decidr.ImageRotatorActivity target) {
    target.mLayoutContainer = null;
    target.mImageRotator = null;
  }
}
