/*
 * Shows a wearable list of five decision tools and opens the matching screen on a tap. A shared
 * ColourHelper gives each row a colour. Scrolling blends the list background between the colours
 * of neighbouring rows, and a tap passes the tapped row's colour to the launched activity so that
 * it opens on that background. Row positions tie the adapter's labels to the switch in onClick.
 */
package com.calvidex.decidr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calvidex.decidr.library.util.ColourHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends Activity implements WearableListView.ClickListener, WearableListView.OnScrollListener, RecyclerView.OnScrollListener {

    private static final String TAG = MainActivity.class.getSimpleName();

    @InjectView(R.id.list) WearableListView mListView;

    private Adapter mAdapter;

    private ColourHelper mColourHelper;

    private int mTotalScroll = 0;
    /**
     * Scroll distance counted as one row; onScroll divides by it to find the current row and the
     * fraction of the way to the next one.
     */
    private static final int ITEM_HEIGHT = 93;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);

        mColourHelper = new ColourHelper(this);

        mAdapter = new Adapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setClickListener(this);
        // Registered both ways; of the scroll callbacks, only onScroll does any work.
        mListView.addOnScrollListener(this);
        mListView.setOnScrollListener(this);
        // A zero delta paints the starting background, the colour of row 0, before any scrolling
        // happens.
        onScroll(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        Intent intent;
        ArrayList<String> entries;

        int position = viewHolder.getPosition();
        // Offset 0 gives the row's own colour, the one onScroll shows when that row is settled, so
        // the new screen opens on the same colour.
        int colour = mColourHelper.getColour(position, 0);

        // Cases follow the order of Adapter.entries; position 4 and any later position fall to
        // default.
        switch (position) {

            case 0: // Large Text Flipper (Yes/No)

                intent = new Intent(this, LargeTextFlipperActivity.class);
                // The string array is copied into an ArrayList because the receiving activity
                // reads a list under KEY_ENTRIES.
                entries = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.yes_no)));
                intent.putExtra(LargeTextFlipperActivity.KEY_ENTRIES, entries);

                intent.putExtra(LargeTextFlipperActivity.KEY_COLOUR, colour);

                startActivity(intent);
                break;

            case 1: // Large Text Flipper (Truth, Dare)

                intent = new Intent(this, LargeTextFlipperActivity.class);
                entries = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.truth_dare)));
                intent.putExtra(LargeTextFlipperActivity.KEY_ENTRIES, entries);

                intent.putExtra(LargeTextFlipperActivity.KEY_COLOUR, colour);

                startActivity(intent);
                break;

            case 2:

                // Drawable ids go as an integer list, which ImageFlipperActivity reads with
                // getIntegerArrayList.
                ArrayList<Integer> headTails = new ArrayList<Integer>();
                headTails.add(R.drawable.head);
                headTails.add(R.drawable.tail);

                intent = new Intent(this, ImageFlipperActivity.class);
                intent.putExtra(ImageFlipperActivity.KEY_ENTRIES, headTails);

                intent.putExtra(ImageFlipperActivity.KEY_COLOUR, colour);

                startActivity(intent);
                break;

            case 3:

                intent = new Intent(this, ImageRotatorActivity.class);
                // Unlike the other cases, KEY_ENTRIES carries a single drawable id here, read with
                // getInt.
                intent.putExtra(ImageRotatorActivity.KEY_ENTRIES, R.drawable.bottle);

                intent.putExtra(ImageRotatorActivity.KEY_COLOUR, colour);

                startActivity(intent);
                break;

            default:

                intent = new Intent(this, SmallTextFlipperActivity.class);
                entries = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.magic_8_ball)));
                intent.putExtra(SmallTextFlipperActivity.KEY_ENTRIES, entries);
                intent.putExtra(SmallTextFlipperActivity.KEY_COLOUR, colour);

                startActivity(intent);
                break;
        }
    }

    /**
     * Left empty, so taps in the empty region above the list do nothing.
     */
    @Override
    public void onTopEmptyRegionClick() {
    }



    private static final class Adapter extends WearableListView.Adapter {

        /**
         * Labels in row order; any change to this order needs the same change to the cases in
         * onClick.
         */
        String[] entries = new String[] {"Yes / No", "Truth / Dare", "Heads / Tails", "Spin the bottle", "Magic 8 Ball"};
        private final Context mContext;
        private final LayoutInflater mInflater;

        private Adapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new WearableListView.ViewHolder(
                    mInflater.inflate(R.layout.notif_preset_list_item, null));

        }

        @Override
        public void onBindViewHolder(WearableListView.ViewHolder viewHolder, int position) {
            TextView view = (TextView) viewHolder.itemView.findViewById(R.id.name);
            view.setText(entries[position]);

            viewHolder.itemView.setTag(position);

        }

        @Override
        public int getItemCount() {
            return entries.length;
        }

    }

    @Override
    public void onCentralPositionChanged(int centralPosition) {
    }

    @Override
    public void onScroll(int scroll) {

        // mTotalScroll accumulates every scroll delta, so it holds the total scroll since creation.
        mTotalScroll += scroll;

        // Integer division truncates toward zero. Example: mTotalScroll 200 gives item 2 and
        // offset 14/93, about 0.15, the blend toward the next item's colour.
        int item = mTotalScroll / ITEM_HEIGHT;
        // The remainder keeps the sign of mTotalScroll, so a total below zero gives a negative
        // offset.
        float offset = mTotalScroll % ITEM_HEIGHT;

        // Scales the remainder to a fraction of a row, from 0 up to just under 1 when the total is
        // not negative.
        offset /= ITEM_HEIGHT;

        // Clamps to the last row. With five rows, mTotalScroll 400 gives item 4, so getColour(4,
        // 0) is used and nothing blends past the end. A negative offset is also dropped to 0, so
        // mTotalScroll -50 gives item 0 and getColour(0, 0).
        int colour = mColourHelper.getColour(item >= (mAdapter.getItemCount() - 1) ? mAdapter.getItemCount() - 1 : item, offset < 0 || item >= mAdapter.getItemCount() - 1 ? 0 : offset);

        mListView.setBackgroundColor(colour);
    }

    @Override
    public void onAbsoluteScrollChange(int scroll) {

    }

    @Override
    public void onScrollStateChanged(int scrollState) {

    }

    @Override
    public void onScrolled(int dx, int dy) {

    }


}
