/*
 * Builds a module's screen from two resource arrays. Each item gets a placeholder bean for the
 * inner-circle list and a grid cell holding its decoded drawable, its label and a done mark. The
 * done marks come from encrypted preferences keyed by module, item index and user key, so they
 * differ from user to user. The footer view is taken from the scroll adapter before that adapter
 * is set on the list, and the static activity field lets the adapters finish this screen.
 */
package com.vellanex.mechanics101;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ListView;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A module's screen: the items of its inner half circle, and the same items in a grid.
 */
public class HalfCircleOuterActivity extends Activity {
	/** The screen now shown; the adapters close it when they open another. */
	public static Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first so the adapters built below can already reach and finish this instance; it
		// always holds the most recently created one.
		activity = this;
		setContentView(R.layout.half_circle_outer);

		GlobalApplicationClass gas = (GlobalApplicationClass) getApplicationContext();
		// Both arrays are reloaded on every creation, replacing whatever another screen left in
		// the application state.
		gas.setInnerTextArrayforOuterHalfCircle(new ArrayList<String>(
				Arrays.asList(getResources().getStringArray(R.array.innerCircleText))));
		gas.setImagename(new ArrayList<String>(
				Arrays.asList(getResources().getStringArray(R.array.innerCircleImage))));
		// The item count comes from the image array, so the text array must be at least as long
		// for the label lookup below to stay in range.
		gas.setInnerlengthOfTextArrayforOuterHalfCircle(gas.getImagename().size());

		SharedPreferences sharedPreferences = new SecurePreferences(this,
				"sharedPreferences_" + getPackageName());
		// Empty when no user is stored, so a guest's keys end with the underscore, as in
		// ModuleDone_1_0_.
		String userKey = sharedPreferences.getString("user_key", "");

		ArrayList<MyBean> scrollViews = new ArrayList<MyBean>();
		ArrayList<GridBean> gridItems = new ArrayList<GridBean>();
		for (int i = 0; i < gas.getInnerlengthOfTextArrayforOuterHalfCircle(); i++) {
			scrollViews.add(new MyBean());
			Bitmap picture = BitmapFactory.decodeResource(getResources(), getResources()
					.getIdentifier(gas.getImagename().get(i), "drawable", getPackageName()));
			// The same key that ScrollAdapter logs for a tapped item.
			boolean done = sharedPreferences.getBoolean("ModuleDone_" + (gas.getTagIdModule() + 1)
					+ "_" + i + "_" + userKey, false);
			// With module index 0, item 2 and user u1 the key is ModuleDone_1_2_u1; the grid test
			// stores just that key and gets a tick on cell 2 only.
			gridItems.add(new GridBean(picture, gas.getInnerTextArrayforOuterHalfCircle().get(i),
					done ? 1 : 0));
		}
		ListView innerCircleList = (ListView) findViewById(R.id.innerCircleList);
		// One bean per item, so the adapter's count equals the item count and the footer comes in
		// addition to it.
		ScrollAdapter scrollAdapter = new ScrollAdapter(scrollViews, this);
		// The completion entry under the items: ScrollAdapter's click takes it to the
		// congratulation screen.
		MyView completion = (MyView) scrollAdapter.getView(
				gas.getInnerlengthOfTextArrayforOuterHalfCircle() + 1, null, innerCircleList);
		// The footer always shows this label, set after its view is built.
		completion.setText(getString(R.string.moduleComplete));
		// Added before setAdapter, which older ListView versions require for footer views.
		innerCircleList.addFooterView(completion);
		innerCircleList.setAdapter(scrollAdapter);
		((GridView) findViewById(R.id.moduleGrid))
				.setAdapter(new CustomGridAdapter(this, R.layout.grid_item, gridItems));
	}
}
