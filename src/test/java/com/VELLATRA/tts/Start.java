/*
 * Runs the app under Robolectric from its manifest launcher and prints the opened screen. The
 * static helpers are shared by the other tests. launch() starts the launcher activity, then uses
 * next() to wait for the board that the splash's timer opens, and starts that. start() builds any
 * activity an explicit intent names, and text() reads any TextView.
 */
package com.VELLATRA.tts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: runs the app under Robolectric, which plays Android, the way Android starts it. It
 * resolves the launcher activity from the manifest, starts it, lets the splash's own timer open the
 * board, and prints what the screen then shows. It accepts nothing on the user's behalf.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * The nine tile ids in page order, tile 1 first. BoardTest matches them by index against page
	 * 1's captions.
	 */
	static final int[] TILES = { R.id.Button_01, R.id.Button_02, R.id.button1, R.id.button2, R.id.button3,
			R.id.button4, R.id.button5, R.id.button6, R.id.button7 };

	@Test
	public void start() throws Exception {
		Activity screen = launch().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog is printed only while it is showing; after an earlier acceptance the board
		// comes up without one.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
		}
		System.out.println("Page " + text(screen, R.id.editText50));
		for (int tile : TILES) {
			System.out.println("  " + text(screen, tile));
		}
	}

	/** Starts the manifest's launcher activity and returns the screen that its timer opens. */
	static ActivityController<? extends Activity> launch() throws Exception {
		// The splash's controller is dropped; only the screen its timer starts is returned.
		start(launcher());
		return start(next());
	}

	static Intent launcher() {
		Application app = RuntimeEnvironment.getApplication();
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	/** Waits for the app to start an activity; the splash's timer runs on a thread of its own. */
	static Intent next() throws InterruptedException {
		Intent next;
		// The splash starts the board from another thread. This loop polls every 100 ms and idles
		// the main looper so posted work runs, and it has no time limit.
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return next;
	}

	/** Starts the activity that an intent names. */
	static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
		// The class is resolved from the component name, so the intent must name an explicit
		// component. setup runs the lifecycle from create through resume.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup();
	}

	static String text(Activity screen, int id) {
		// Casts to TextView, so ids of both Buttons and EditTexts work.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
