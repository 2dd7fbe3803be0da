/*
 * Checks the two app-list adapters over the same two AppList entries inside a plain Robolectric
 * activity. AppListAdapterBack is exercised by calling getView directly. AppListAdapterSplash is
 * bound to a RecyclerView that is measured and laid out so that its rows exist as children. Both
 * tests click a row's card and read the launched intent through opened(), which asserts
 * ACTION_VIEW and returns the intent's data Uri.
 */
package com.dalnetra.birthdaysongwithname.Adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnetra.birthdaysongwithname.R;
import com.dalnetra.birthdaysongwithname.parser.AppList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppListAdaptersTest {

    /**
     * Two entries, so each count is 2 and position 1 is "Wishes". The icon paths under /none are
     * expected to leave the launcher icon showing.
     */
    private final ArrayList<AppList> apps = new ArrayList<AppList>(Arrays.asList(
            new AppList("Song Maker", "/none/song-maker.png", "market://details?id=song.maker"),
            new AppList("Wishes", "/none/wishes.png", "market://details?id=wishes")));
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.txtName)).getText().toString();
    }

    private Uri opened() {
        // Consumes the next queued start, so each call sees only one click's intent. If nothing
        // was started, the call returns null and the next line fails with a NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    @Test
    public void backAdapterShowsEachAppAThirdWideAndOpensItsAddress() {
        AppListAdapterBack adapter = new AppListAdapterBack(activity, apps);
        // A null convertView makes the adapter inflate a fresh row. The FrameLayout parent gives
        // the inflater a parent to build layout params against.
        View row = adapter.getView(1, null, new FrameLayout(activity));
        // Runs whatever the adapter posted to the main looper before the logo drawable is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, adapter.getCount());
        assertEquals("Wishes", name(row));
        assertEquals(R.mipmap.ic_launcher,
                shadowOf(((ImageView) row.findViewById(R.id.imgLogo)).getDrawable()).getCreatedFromResId());
        // The row width is the screen width integer-divided by 3; for example, a 1080-pixel
        // display gives 360.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 3, row.getLayoutParams().width);
        row.findViewById(R.id.card_view1).performClick();
        assertEquals(Uri.parse("market://details?id=wishes"), opened());
    }

    @Test
    public void splashAdapterShowsEachAppAndToastsWhenNothingOpensIt() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new AppListAdapterSplash(activity, apps));
        // A RecyclerView creates no child rows until it has been measured and laid out. 1920
        // pixels of exact height leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getChildCount());
        assertEquals("Song Maker", name(list.getChildAt(0)));
        list.getChildAt(0).findViewById(R.id.card_view).performClick();
        assertEquals(Uri.parse("market://details?id=song.maker"), opened());

        // From here on, startActivity throws ActivityNotFoundException for an intent that no
        // activity resolves. The splash adapter is expected to turn that failure into the toast
        // checked below.
        shadowOf(activity.getApplication()).checkActivities(true);
        list.getChildAt(1).findViewById(R.id.card_view).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
