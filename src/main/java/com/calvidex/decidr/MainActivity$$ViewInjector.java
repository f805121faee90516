/*
 * Looks up the list view by id in the source and stores it in the activity's field, failing if the
 * id is missing; reset clears that field.
 */
package com.calvidex.decidr;

import android.support.wearable.view.WearableListView;
import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.calvidex.decidr.MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = (WearableListView) view;
  }

  public static void reset(com.calvidex.decidr.MainActivity target) {
    target.mListView = null;
  }
}
