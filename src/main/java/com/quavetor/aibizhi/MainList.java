/*
 * Shows the two wallpaper images of the category named by the "gamelevel" extra as a list, and
 * sets the tapped image as the system wallpaper. onCreate finds the extra's position in LEVELS and
 * takes the same row of BIZHI, so the two arrays must keep the same order. The adapter and the
 * click handler both read that row through the bizhi field, so list positions and wallpaper
 * choices always agree.
 */
package com.quavetor.aibizhi;

import android.app.ListActivity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Arrays;

// 所选分类的壁纸列表，点击一张即设为手机壁纸
public class MainList extends ListActivity {

	/**
	 * The index here selects the row of BIZHI: "three" is index 2, which gives bizhi_three_1 and
	 * bizhi_three_2.
	 */
	private static final String[] LEVELS = { "one", "two", "three", "four",
			"five", "six" };

	private static final int[][] BIZHI = {
			{ R.drawable.bizhi_one_1, R.drawable.bizhi_one_2 },
			{ R.drawable.bizhi_two_1, R.drawable.bizhi_two_2 },
			{ R.drawable.bizhi_three_1, R.drawable.bizhi_three_2 },
			{ R.drawable.bizhi_four_1, R.drawable.bizhi_four_2 },
			{ R.drawable.bizhi_five_1, R.drawable.bizhi_five_2 },
			{ R.drawable.bizhi_six_1, R.drawable.bizhi_six_2 } };

	/**
	 * Set once in onCreate, before the adapter or a click can read it.
	 */
	private int[] bizhi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Expects the starting Intent to carry extras with a "gamelevel" string.
		String gamelevel = getIntent().getExtras().getString("gamelevel");
		// A value not in LEVELS makes indexOf return -1, and BIZHI[-1] throws
		// ArrayIndexOutOfBoundsException.
		bizhi = BIZHI[Arrays.asList(LEVELS).indexOf(gamelevel)];

		setListAdapter(new BaseAdapter() {
			public int getCount() {
				return bizhi.length;
			}

			public Object getItem(int position) {
				return bizhi[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView,
					ViewGroup parent) {
				// Builds a fresh ImageView on every call and ignores convertView.
				// setAdjustViewBounds lets the view resize to keep the drawable's aspect ratio.
				ImageView imageView = new ImageView(MainList.this);
				imageView.setImageResource(bizhi[position]);
				imageView.setAdjustViewBounds(true);
				return imageView;
			}
		});
	}

	// 点击设为壁纸
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		try {
			// The list has no header views, so position indexes bizhi directly. An IOException
			// from setResource only changes which toast is shown.
			WallpaperManager.getInstance(this).setResource(bizhi[position]);
			Toast.makeText(this, "壁纸设置成功！", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(this, "壁纸设置失败！", Toast.LENGTH_SHORT).show();
		}
	}
}
