/*
 * Drives ScrollAdapter through HalfCircleOuterActivity and through new adapters built on the
 * application's current state. Each test resets the statics and then sets preferences, screen
 * qualifiers or item lists before calling start, because the adapter reads that state when it
 * builds its views. The tests cover layout choice by device and item count, ring colour from the
 * done flags, the circular crop, and where a tap leads: an offline toast, a free first item, the
 * subscription screen, or the completion entry.
 */
package com.vellanex.mechanics101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import billing.BillingStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScrollAdapterTest {
	/**
	 * The screens opened by a tap are implicit intents, and each action is this prefix plus a
	 * screen name.
	 */
	private static final String ACTION = "com.vellanex.mechanics101.";
	private static final int GREEN = Color.parseColor("#008000");
	private static final int GRAY = Color.parseColor("#787374");

	private HalfCircleOuterActivity host;
	private GlobalApplicationClass app;

	@Before
	public void setUp() {
		TestState.reset();
	}

	/**
	 * Every call builds a new activity, so its adapter sees whatever state the test has set up to
	 * that point.
	 */
	private void start() {
		host = Robolectric.buildActivity(HalfCircleOuterActivity.class).setup().get();
		app = (GlobalApplicationClass) host.getApplication();
	}

	private ListView list() {
		return host.findViewById(R.id.innerCircleList);
	}

	/** The item view at position i, from the start's own adapter. */
	private MyView item(int i) {
		return (MyView) list().getAdapter().getView(i, null, list());
	}

	/** The item view at position i, from a new adapter on the application's current state. */
	private MyView freshItem(int i) {
		// The new list has one bean per item in the application's current count.
		ArrayList<MyBean> beans = new ArrayList<MyBean>();
		for (int n = 0; n < app.getInnerlengthOfTextArrayforOuterHalfCircle(); n++) {
			beans.add(new MyBean());
		}
		return (MyView) new ScrollAdapter(beans, host).getView(i, null, list());
	}

	/**
	 * Labels and image names are split on commas, so "Tutorial,Quiz" gives two items. The item
	 * count is taken from the image list.
	 */
	private void items(String labels, String images) {
		app.setInnerTextArrayforOuterHalfCircle(new ArrayList<String>(Arrays.asList(labels.split(","))));
		app.setImagename(new ArrayList<String>(Arrays.asList(images.split(","))));
		app.setInnerlengthOfTextArrayforOuterHalfCircle(app.getImagename().size());
	}

	private String openedAction() {
		Intent intent = shadowOf(host).getNextStartedActivity();
		return intent == null ? null : intent.getAction();
	}

	private void assertLayout(int count, int layout) {
		app.setInnerlengthOfTextArrayforOuterHalfCircle(count);
		// The layouts are told apart only by the height of their root, so two layouts of the same
		// height would pass for each other.
		int expected = LayoutInflater.from(host).inflate(layout, list(), false).getLayoutParams().height;
		assertEquals(expected, freshItem(0).getLayoutParams().height);
	}

	private static int ring(MyView view) {
		// Samples the pixel at the horizontal centre and 4 px from the top, which falls in the
		// ring band. On a 108-wide image that is (54, 4), the same point found red in the
		// rounded-bitmap test.
		return view.bt.getPixel(view.bt.getWidth() / 2, 4);
	}

	@Test
	public void phonePicksTheSlabLayoutsByItemCount() {
		start();
		assertLayout(5, R.layout.custom_slab);
		assertLayout(3, R.layout.customforthree_slab);
		assertLayout(2, R.layout.customfortwo_slab);
		// On a phone, 5, 3, 2 and 1 items each pick a different slab layout.
		assertLayout(1, R.layout.customforone_slab);
	}

	@Test
	@Config(qualifiers = "sw600dp-w600dp-h960dp")
	public void tabletUnderNineInchesPicksTheSmallTabLayouts() {
		start();
		assertTrue(app.getScreenInches() < 9);
		assertLayout(5, R.layout.custom_smalltab);
		assertLayout(3, R.layout.customforthree_smalltab);
		assertLayout(2, R.layout.customfortwo_smalltab);
		// A single item on a small tablet reuses the five-item layout.
		assertLayout(1, R.layout.custom_smalltab);
	}

	@Test
	@Config(qualifiers = "sw800dp-w800dp-h1280dp")
	public void largeTabletPicksThePlainLayouts() {
		start();
		assertTrue(app.getScreenInches() >= 9);
		assertLayout(5, R.layout.custom);
		assertLayout(3, R.layout.customforthree);
		assertLayout(2, R.layout.customfortwo);
	}

	@Test
	public void ringIsGreenOnlyForTheUsersDoneFlags() {
		// Done keys read "InnerCircle<kind>DoneOrNot_<appid>_1_<position+1>_<user_key>". Item 4 is
		// green through the suffix "_5_u1". The quiz key belongs to user "other", so item 1 stays
		// gray.
		Global.appid = "7";
		Context context = RuntimeEnvironment.getApplication();
		TestState.securePrefs(context).edit()
				.putString("user_key", "u1")
				.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_7_1_5_u1", true)
				.putBoolean("InnerCircleQuizDoneOrNot_7_1_2_other", true)
				.commit();
		start();
		assertEquals(GRAY, ring(item(0)));
		assertEquals(GRAY, ring(item(1)));
		assertEquals(GREEN, ring(item(4)));

		// The phone's one-item ring reads the same keys.
		TestState.securePrefs(host).edit().putBoolean("InnerCircleKnowtoStandardsDoneOrNot_7_1_1_u1", true).commit();
		app.setInnerlengthOfTextArrayforOuterHalfCircle(1);
		MyView only = freshItem(0);
		assertEquals("Video", only.text);
		assertEquals(GREEN, ring(only));
	}

	@Test
	public void roundedBitmapIsCroppedToACircleWithARing() {
		Bitmap square = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
		square.eraseColor(Color.BLUE);

		Bitmap round = ScrollAdapter.getRoundedCornerBitmap(square, Color.RED);

		// Each side grows by 4 px: 100x60 becomes 108x68.
		assertEquals(108, round.getWidth());
		assertEquals(68, round.getHeight());
		assertEquals(Color.BLUE, round.getPixel(54, 34));
		assertEquals(Color.RED, round.getPixel(54, 4));
		// (14, 34) lies 40 px from the centre, outside the circle on the shorter side. The crop is
		// therefore a circle, not an ellipse.
		assertEquals(Color.TRANSPARENT, round.getPixel(14, 34));
		assertEquals(Color.TRANSPARENT, round.getPixel(0, 0));
	}

	@Test
	public void offlineTapShowsTheNetworkErrorAndOpensNothing() {
		start();
		// A disconnected Wi-Fi network counts as offline.
		TestState.offline(host);
		item(0).performClick();
		assertEquals(host.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertNull(openedAction());
		assertFalse(host.isFinishing());
	}

	@Test
	public void firstItemOfTheFirstModuleOpensByKindOnAPhone() {
		start();
		// The first item of the first module is free, so it opens without a purchase. The phone
		// action ends in "_slab" and the host finishes.
		item(0).performClick();
		assertEquals(ACTION + "videoViewActivity_slab", openedAction());
		assertTrue(host.isFinishing());

		items("Tutorial", "tutorial");
		freshItem(0).performClick();
		assertEquals(ACTION + "tutorialActivity_slab", openedAction());
		// Tutorial and Know to Standards share one screen, and Global.type tells that screen which
		// kind it is showing.
		assertEquals("tutorial", Global.type);

		items("Know to Standards", "knowstatnder");
		freshItem(0).performClick();
		assertEquals(ACTION + "tutorialActivity_slab", openedAction());
		assertEquals("knowstanderd", Global.type);
	}

	@Test
	@Config(qualifiers = "sw800dp-w800dp-h1280dp")
	public void firstItemOfTheFirstModuleOpensThePlainActionOnATablet() {
		start();
		items("Tutorial,Quiz", "tutorial,quiz");
		freshItem(0).performClick();
		// A tablet opens the same screen through the action without the "_slab" suffix.
		assertEquals(ACTION + "tutorialActivity", openedAction());
		assertEquals("tutorial", Global.type);
		assertTrue(host.isFinishing());
	}

	@Test
	public void otherItemsNeedTheSubscriptionUntilItIsBought() {
		start();
		item(1).performClick();
		Intent purchase = shadowOf(host).getNextStartedActivity();
		assertEquals(MasterInAppClass.class.getName(), purchase.getComponent().getClassName());
		// The origin is recorded so the purchase screen can reopen this screen afterwards.
		assertEquals("HalfCircleOuterActivity", app.getFromWhereSubscriptionCall());
		assertTrue(host.isFinishing());

		// The first item of another module is not free either.
		app.setTagIdModule(1);
		freshItem(0).performClick();
		assertEquals(MasterInAppClass.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		app.setTagIdModule(0);

		BillingStandIn.setPurchased(true);
		// Running the purchase screen with the same intent records the unlock. The next start then
		// finds item 1 open.
		Robolectric.buildActivity(MasterInAppClass.class, purchase).setup();
		start();
		item(1).performClick();
		assertEquals(ACTION + "newQuiz_slab", openedAction());
		assertTrue(host.isFinishing());
	}

	@Test
	public void completionEntryOpensCongratulationAtNinetyNinePercent() {
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("subscription", Context.MODE_PRIVATE).edit()
				.putBoolean("goslaes_subcription", true).commit();
		// The completion entry reads "modulePercentage_1_"; 98.5 is under the bar, so a toast
		// shows and nothing opens.
		TestState.securePrefs(context).edit().putFloat("modulePercentage_1_", 98.5f).commit();
		start();
		// The start's own entry, under the items.
		View completion = list().getAdapter().getView(list().getCount() - 1, null, list());

		completion.performClick();
		assertEquals("Please complete all the levels", ShadowToast.getTextOfLatestToast());
		assertNull(openedAction());
		assertFalse(host.isFinishing());
		// The view at the item count itself is the same entry.
		freshItem(app.getInnerlengthOfTextArrayforOuterHalfCircle()).performClick();
		// The adapter's view at index equal to the item count is the completion entry too, so this
		// is the second toast.
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(openedAction());

		TestState.securePrefs(host).edit().putFloat("modulePercentage_1_", 99f).commit();
		// The same view is clicked again, so the percentage is read at tap time, and exactly 99 is
		// enough.
		completion.performClick();
		assertEquals(ACTION + "congratulation_slab", openedAction());
		assertTrue(host.isFinishing());
	}
}
