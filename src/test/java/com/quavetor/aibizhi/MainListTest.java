/*
 * Clicks all six category buttons of MainActivity, starts MainList from each Intent they fire, and
 * checks that the list holds that category's two drawables in order. The activation flag is stored
 * first so no payment step intervenes. Each round taps one item and checks, through Robolectric's
 * WallpaperManager shadow, that exactly that drawable became the wallpaper and that the success
 * toast appeared.
 */
package com.quavetor.aibizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainListTest {

	@Test
	public void eachButtonListsItsCategoryAndTapSetsWallpaper() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.getSharedPreferences("babytouch", 0).edit()
				.putString("wallpaper29_100", "wallpaper29_100sucess")
				.commit();
		int[] buttons = { R.id.button01, R.id.button02, R.id.button03,
				R.id.button04, R.id.button05, R.id.button06 };
		// Must match MainList's BIZHI row for row, or the item checks fail.
		int[][] bizhi = {
				{ R.drawable.bizhi_one_1, R.drawable.bizhi_one_2 },
				{ R.drawable.bizhi_two_1, R.drawable.bizhi_two_2 },
				{ R.drawable.bizhi_three_1, R.drawable.bizhi_three_2 },
				{ R.drawable.bizhi_four_1, R.drawable.bizhi_four_2 },
				{ R.drawable.bizhi_five_1, R.drawable.bizhi_five_2 },
				{ R.drawable.bizhi_six_1, R.drawable.bizhi_six_2 } };
		WallpaperManager wallpaper = WallpaperManager.getInstance(activity);

		for (int i = 0; i < 6; i++) {
			activity.findViewById(buttons[i]).performClick();
			// Built from the very Intent the button started, so the gamelevel extra is the one the
			// button sends.
			ListView list = Robolectric.buildActivity(MainList.class,
					shadowOf(activity).getNextStartedActivity()).setup().get()
					.getListView();
			assertEquals(2, list.getCount());
			assertEquals(bizhi[i][0], list.getItemAtPosition(0));
			assertEquals(bizhi[i][1], list.getItemAtPosition(1));

			// Alternates positions: i = 0 taps item 0, i = 1 taps item 1, and so on, so both
			// positions get tested.
			int tapped = i % 2;
			shadowOf(list).performItemClick(tapped);
			assertTrue(wallpaper.hasResourceWallpaper(bizhi[i][tapped]));
			// The other image must not be set, which shows the tap chose by position.
			assertFalse(wallpaper.hasResourceWallpaper(bizhi[i][1 - tapped]));
			assertEquals("壁纸设置成功！", ShadowToast.getTextOfLatestToast());
		}
	}
}
