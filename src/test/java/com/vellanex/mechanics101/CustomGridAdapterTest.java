/*
 * Drives the module grid of HalfCircleOuterActivity under Robolectric and checks, for each tapped
 * cell, which screen, purchase or dialog follows. Each test resets shared state, stores encrypted
 * preferences, builds the activity with setup(), then taps cells made by the grid's own adapter.
 * tap() turns each outcome into one string, so the assertions compare action names. Static Global
 * fields that a test changes keep their value until the next reset.
 */
package com.vellanex.mechanics101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomGridAdapterTest {
	/**
	 * Prefix shared by every expected intent action.
	 */
	private static final String ACTION = "com.vellanex.mechanics101.";
	/**
	 * Returned by tap() for a start with request code 1, followed by what was started.
	 */
	private static final String PURCHASE = "purchase";
	/**
	 * Returned by tap() when nothing was started but a dialog was shown.
	 */
	private static final String SIGN_IN = "sign-in dialog";

	private HalfCircleOuterActivity host;
	private GlobalApplicationClass app;

	@Before
	public void setUp() {
		// Runs before every test, because Global's static fields would otherwise carry one test's
		// values into the next.
		TestState.reset();
	}

	/** Starts the module screen with the given secure preferences already stored. */
	private void start(String userKey, boolean guest) {
		Context context = RuntimeEnvironment.getApplication();
		// Written before the activity is built, because onCreate reads user_key once while
		// building the grid.
		TestState.securePrefs(context).edit().putString("user_key", userKey).putBoolean("GuestLogin", guest).commit();
		// setup() runs create, start and resume, so the grid and its adapter exist once this
		// returns.
		host = Robolectric.buildActivity(HalfCircleOuterActivity.class).setup().get();
		app = (GlobalApplicationClass) host.getApplication();
		// The unlock check uses this key; the kindle test expects Inappengines to be set after a
		// stored purchase.
		app.setSubjectkey("engines");
	}

	private View cell(int position) {
		GridView grid = host.findViewById(R.id.moduleGrid);
		// Builds a new cell from the adapter rather than taking the one on screen, so each call
		// gets its own click handler.
		return grid.getAdapter().getView(position, null, grid);
	}

	/** Taps the cell and tells what it opened: an action, a class, PURCHASE, SIGN_IN or null. */
	private String tap(int position) {
		// Clears the last dialog so that one left by an earlier tap isn't taken as this tap's
		// result.
		ShadowAlertDialog.reset();
		cell(position).performClick();
		// Runs posted main-looper work, so a dialog or a start caused by the click is recorded
		// before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		// startActivity goes through startActivityForResult with code -1, so plain starts are
		// recorded here too.
		ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
		// Pops the same start from the plain queue, so a later getNextStartedActivity sees only
		// starts made after this tap.
		shadowOf(host).getNextStartedActivity();
		// Request code 1 is the purchase; an explicit intent reports its short class name, such as
		// .InAppActivity, and any other intent reports its action.
		if (opened != null && opened.requestCode == 1) {
			Intent intent = opened.intent;
			return PURCHASE + ":" + (intent.getComponent() != null
					? intent.getComponent().getShortClassName() : intent.getAction());
		}
		if (opened != null) {
			return opened.intent.getAction();
		}
		// With no start, a shown dialog counts as the sign-in prompt; otherwise null, as after the
		// offline toast.
		return ShadowAlertDialog.getLatestAlertDialog() != null ? SIGN_IN : null;
	}

	private void twoModules() {
		// Two empty modules; these tests need only the size of the list, not titles or chapters.
		Global.winobj.appobj.add(new AppObject());
		Global.winobj.appobj.add(new AppObject());
	}

	@Test
	public void tickShowsOnlyForDoneItems() {
		Context context = RuntimeEnvironment.getApplication();
		// Only ModuleDone_1_2_u1 matches module 1 and user u1; the item 3 key belongs to another
		// user, so cell 3 stays unticked.
		TestState.securePrefs(context).edit().putString("user_key", "u1")
				.putBoolean("ModuleDone_1_2_u1", true).putBoolean("ModuleDone_1_3_other", true).commit();
		host = Robolectric.buildActivity(HalfCircleOuterActivity.class).setup().get();

		// Cells that aren't done hide the tick as INVISIBLE, which keeps its space in the cell
		// layout.
		assertEquals(View.VISIBLE, cell(2).findViewById(R.id.green_tick_image).getVisibility());
		assertEquals(View.INVISIBLE, cell(0).findViewById(R.id.green_tick_image).getVisibility());
		assertEquals(View.INVISIBLE, cell(3).findViewById(R.id.green_tick_image).getVisibility());
		// The label at index 2 of the innerCircleText array.
		assertEquals("Tutorial", ((TextView) cell(2).findViewById(R.id.grid_textId)).getText().toString());
	}

	@Test
	public void offlineTapShowsTheNetworkError() {
		start("u1", false);
		// Turned offline after start, so only the tap sees no network.
		TestState.offline(host);
		// null means no start and no dialog; the toast is the only outcome.
		assertNull(tap(0));
		assertEquals(host.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		// Nothing was opened, so the grid screen stays open.
		assertFalse(host.isFinishing());
	}

	@Test
	public void signedInUserOpensTwoItemsAndBuysTheThird() {
		start("u1", false);
		// A signed-in user with no unlock must buy item 2; the purchase screen is started for a
		// result and the grid stays open.
		assertEquals(PURCHASE + ":" + ACTION + "MasterInAppClass", tap(2));
		assertFalse(host.isFinishing());

		// Items 0 and 1 open directly, and opening one finishes the grid screen.
		assertEquals(ACTION + "videoViewActivity_slab", tap(0));
		assertTrue(host.isFinishing());
		assertEquals(ACTION + "newQuiz_slab", tap(1));
	}

	@Test
	public void kindleSubjectUnlockAndMainSubjectDecideTheThirdItem() {
		start("u1", false);
		// With market set to kindle the purchase intent names InAppActivity by class instead of
		// using the MasterInAppClass action.
		Global.market = "kindle";
		assertEquals(PURCHASE + ":.InAppActivity", tap(2));

		// mainsubject unlocks item 2 without a purchase, and the tutorial screen learns its type
		// through Global.type.
		Global.mainsubject = true;
		assertEquals(ACTION + "tutorialActivity_slab", tap(2));
		assertEquals("tutorial", Global.type);
		// Reset so the next check depends only on the stored purchase.
		Global.mainsubject = false;

		// A purchase recorded by the purchase screen unlocks this subject.
		SharedPreferences prefs = TestState.securePrefs(host);
		// The flag MasterInAppClass writes after a successful purchase.
		prefs.edit().putBoolean("InappDoneornot", true).commit();
		assertEquals(ACTION + "flashcard_slab", tap(3));
		// The tap also sets a per-subject key, Inapp followed by the subject key.
		assertTrue(prefs.getBoolean("Inappengines", false));
	}

	@Test
	public void guestOpensTheFirstItemAndIsAskedToSignInForTheRest() {
		start("", true);
		// A guest still opens the first item.
		assertEquals(ACTION + "videoViewActivity_slab", tap(0));

		// The second item shows the sign-in prompt and starts nothing.
		assertEquals(SIGN_IN, tap(1));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button closes the prompt, starts nothing and leaves the guest flag set.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(host).getNextStartedActivity());
		assertTrue(TestState.securePrefs(host).getBoolean("GuestLogin", false));

		// A stored key and GooglePlusLogin don't skip the prompt while GuestLogin is still true.
		TestState.securePrefs(host).edit().putString("user_key", "guest").putBoolean("GooglePlusLogin", true).commit();
		assertEquals(SIGN_IN, tap(1));
		// The positive button clears the guest flag, the key and GooglePlusLogin, sets statemanage
		// and Global.flag to 1, opens the sign-in screen and finishes the grid.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		SharedPreferences prefs = TestState.securePrefs(host);
		assertFalse(prefs.getBoolean("GuestLogin", true));
		assertEquals("", prefs.getString("user_key", null));
		assertFalse(prefs.getBoolean("GooglePlusLogin", true));
		assertEquals(1, app.getStatemanage());
		assertEquals(1, Global.flag);
		assertEquals(ACTION + "createAccountAndSignInActivity_slab", shadowOf(host).getNextStartedActivity().getAction());
		assertTrue(host.isFinishing());
	}

	@Test
	@Config(qualifiers = "sw800dp-w800dp-h1280dp")
	public void withTwoModulesAGuestOpensTwoItemsOfTheFirstModuleOnly() {
		twoModules();
		start("", true);
		// On this sw800dp screen the actions have no _slab ending.
		assertEquals(ACTION + "videoViewActivity", tap(0));
		assertEquals(ACTION + "newQuiz", tap(1));
		// With two modules, a guest is prompted from item 2 of the first module.
		assertEquals(SIGN_IN, tap(2));
		// Module index 1 is the second module, where a guest is prompted even for item 0.
		app.setTagIdModule(1);
		assertEquals(SIGN_IN, tap(0));
	}

	@Test
	public void withTwoModulesASignedInUserOpensTwoItemsOfTheFirstTwoModules() {
		twoModules();
		start("u1", false);
		// A signed-in user opens items 0 and 1 free in module index 1 as well, and item 2 asks for
		// a purchase.
		app.setTagIdModule(1);
		assertEquals(ACTION + "videoViewActivity_slab", tap(0));
		assertEquals(ACTION + "newQuiz_slab", tap(1));
		assertEquals(PURCHASE + ":" + ACTION + "MasterInAppClass", tap(2));
		// Module index 2 comes after the first two, and even item 0 asks for a purchase there.
		app.setTagIdModule(2);
		assertEquals(PURCHASE + ":" + ACTION + "MasterInAppClass", tap(0));
	}

	@Test
	public void contentNotFromTheServerOpensEveryItem() {
		// With serversideornot false, an offline guest opens every item: neither the network, the
		// sign-in nor the purchase rules stop a tap.
		Global.serversideornot = false;
		start("", true);
		TestState.offline(host);
		assertEquals(ACTION + "videoViewActivity_slab", tap(0));
		assertEquals(ACTION + "newQuiz_slab", tap(1));
		assertEquals(ACTION + "tutorialActivity_slab", tap(2));
		assertEquals(ACTION + "flashcard_slab", tap(3));
		// Each opened item also finishes the grid screen.
		assertTrue(host.isFinishing());
	}
}
