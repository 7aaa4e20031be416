/*
 * Shared test helpers that launch the app, answer its dialogs and read or write page rows through
 * DBAdapter. launch() keeps the database bytes from the run's first launch and writes them back
 * before every later launch. Each test so starts from the same seeded pages, whatever earlier
 * tests changed. row and update each open and close their own DBAdapter on the app's database
 * file.
 */
package com.VELLATRA.tts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Plays the user's and Android's part around the app's screens in tests. */
final class Host {
	/** The database that the first launch of this run seeded. */
	private static byte[] seeded;

	/** Launches the app; after the run's first launch, as a later launch on the seeded database. */
	static ActivityController<? extends Activity> launch() throws Exception {
		File db = RuntimeEnvironment.getApplication().getDatabasePath("myvoice");
		// Writing the saved copy before Start.launch means the app opens on the seeded pages
		// rather than on a freshly created database.
		if (seeded != null) {
			db.getParentFile().mkdirs();
			Files.write(db.toPath(), seeded);
		}
		ActivityController<? extends Activity> board = Start.launch();
		if (seeded == null) {
			// Captured after Start.launch returns, by which time the splash has seeded the pages
			// and opened the board.
			seeded = Files.readAllBytes(db.toPath());
		}
		return board;
	}

	/** Launches the app, accepts the licence and passes the voice-data check. */
	static ActivityController<? extends Activity> board() throws Exception {
		ActivityController<? extends Activity> board = launch();
		press(DialogInterface.BUTTON_POSITIVE);
		// The board's first started activity is the voice-data check. Answering PASS lets it build
		// the engine.
		shadowOf(board.get()).receiveResult(shadowOf(board.get()).getNextStartedActivity(),
				TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		return board;
	}

	static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idles the main looper so the button's handlers and the dialog's dismissal run before the
		// caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A page's row: the id, then the 28 fields. */
	static String[] row(long page) {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		Cursor c = db.getTitle(page);
		// The column count comes from the cursor: 29 columns, with the id at index 0 and the
		// fields at 1-28, matching DBAdapter's layout.
		String[] row = new String[c.getColumnCount()];
		for (int i = 0; i < row.length; i++) {
			row[i] = c.getString(i);
		}
		c.close();
		db.close();
		return row;
	}

	/** Rewrites a page's row, given as row() returns it. */
	static void update(long page, String[] row) {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		// Drops index 0 (the id) so the 28 fields line up with updateTitle's arguments.
		db.updateTitle(page, Arrays.copyOfRange(row, 1, row.length));
		db.close();
	}

	/** Writes a 300x200 picture file and returns its path. */
	static String picture() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A 300x200 JPEG, so tests can see the app scale it to 140 pixels.
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file.getPath();
	}
}
