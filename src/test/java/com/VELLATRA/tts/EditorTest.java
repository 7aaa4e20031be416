/*
 * Tests the tile editor, which opens when edit is ticked and a tile is tapped: its fields, the
 * gallery pick, saving, backup and restore to external storage, and exit. editTile4 opens the
 * editor on page 1's fourth tile. It keeps the board controller and the editor's intent so the
 * exit test can hand the result back. Gallery answers MediaStore queries with a path the test
 * sets. linkDataDirectory makes paths under the Android-style data directory reach the app's real
 * files.
 */
package com.VELLATRA.tts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	private ActivityController<? extends Activity> board;
	private Intent editIntent;

	/** The gallery's MediaStore answer: the path of the picked picture. */
	public static class Gallery extends ContentProvider {
		/**
		 * Set by the test before the pick. query returns it as the single row, whatever the uri.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor has one column per projected name but the row has one value, so a
			// projection of any other width makes addRow throw.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** As on Android, <data directory>/data/com.VELLATRA.tts is the app's data directory. */
	@Before
	public void linkDataDirectory() throws Exception {
		// Any path built as data directory + data/ + package now reaches Robolectric's app data
		// directory, where the database file is. The old link is deleted first because
		// createSymbolicLink fails when the path already exists.
		Path link = new File(Environment.getDataDirectory(), "data/com.VELLATRA.tts").toPath();
		Files.createDirectories(link.getParent());
		Files.deleteIfExists(link);
		Files.createSymbolicLink(link, RuntimeEnvironment.getApplication().getDataDir().toPath());
	}

	/** Opens the board, ticks edit and taps the fourth tile of page 1. */
	private Activity editTile4() throws Exception {
		board = Host.board();
		((CheckBox) board.get().findViewById(R.id.checkBox1)).setChecked(true);
		board.get().findViewById(R.id.button2).performClick();
		// Kept so the exit test can hand the editor's result back to the board as the answer to
		// this intent.
		editIntent = shadowOf(board.get()).getNextStartedActivity();
		return Start.start(editIntent).get();
	}

	private static void type(Activity edit, int id, String text) {
		((EditText) edit.findViewById(id)).setText(text);
	}

	private static File backup() {
		// The backup file: a file named myvoice in the external storage root, the same name as the
		// database.
		return new File(Environment.getExternalStorageDirectory(), "myvoice");
	}

	@Test
	public void tileOpensInTheEditor() throws Exception {
		Activity edit = editTile4();
		assertTrue(edit instanceof Edit1);
		assertEquals("activities.png", Start.text(edit, R.id.editText200));
		assertEquals("activities", Start.text(edit, R.id.editText300));
		// editText275 shows target4 of page 1, the tile's target page.
		assertEquals("6", Start.text(edit, R.id.editText275));
		assertNotNull(((Button) edit.findViewById(R.id.button35)).getCompoundDrawables()[1]);
	}

	@Test
	public void pickedPictureFillsThePathAndACancelledPickKeepsTheEdits() throws Exception {
		Activity edit = editTile4();
		Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
		Gallery.path = Host.picture();
		edit.findViewById(R.id.button35).performClick();
		Intent pick = shadowOf(edit).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		assertEquals(Gallery.path, Start.text(edit, R.id.editText200));
		BitmapDrawable preview = (BitmapDrawable) ((Button) edit.findViewById(R.id.button35)).getCompoundDrawables()[1];
		assertEquals(140, preview.getBitmap().getWidth());
		assertFalse(edit.isFinishing());

		type(edit, R.id.editText300, "games");
		edit.findViewById(R.id.button35).performClick();
		// A cancelled pick must leave the editor open, with both the earlier picked path and the
		// typed caption in place.
		shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertFalse(edit.isFinishing());
		assertEquals(Gallery.path, Start.text(edit, R.id.editText200));
		assertEquals("games", Start.text(edit, R.id.editText300));
	}

	@Test
	public void saveChangesOnlyThatTileAndBacksUp() throws Exception {
		Activity edit = editTile4();
		String[] row = Host.row(1);
		type(edit, R.id.editText200, "/pictures/games.jpg");
		type(edit, R.id.editText300, "games");
		type(edit, R.id.editText275, "9");
		edit.findViewById(R.id.button160).performClick();
		// Tile 4 maps to row fields 7 (picture4), 10 (caption4) and 22 (target4). The rest of the
		// row must stay unchanged.
		row[7] = "/pictures/games.jpg";
		row[10] = "games";
		row[22] = "9";
		assertArrayEquals(row, Host.row(1));
		// Saving also copies the database file byte for byte to the backup.
		assertArrayEquals(Files.readAllBytes(edit.getDatabasePath("myvoice").toPath()), Files.readAllBytes(backup().toPath()));
	}

	@Test
	public void restoreCopiesTheBackupBack() throws Exception {
		Activity edit = editTile4();
		type(edit, R.id.editText300, "games");
		edit.findViewById(R.id.button160).performClick();
		String[] row = Host.row(1);
		// The database is changed after the backup, so restore (button73) must bring back the
		// saved value.
		row[10] = "sports";
		Host.update(1, row);
		edit.findViewById(R.id.button73).performClick();
		assertEquals("games", Host.row(1)[10]);
	}

	@Test
	public void backupAndRestoreSayWhyTheyCannot() throws Exception {
		Activity edit = editTile4();
		// Before any save no backup file exists, so restore reports that.
		edit.findViewById(R.id.button73).performClick();
		assertEquals("Can't Find BackUp File", ShadowToast.getTextOfLatestToast());

		// Pointing external storage at a directory that was never created makes both restore and
		// save report that there is no card.
		ShadowEnvironment.setExternalStorageDirectory(new File(edit.getCacheDir(), "no card").toPath());
		edit.findViewById(R.id.button73).performClick();
		assertEquals("No SDCard", ShadowToast.getTextOfLatestToast());
		edit.findViewById(R.id.button160).performClick();
		assertEquals("No SDCard Can Not Auto Backup", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitRedrawsTheBoardAndBringsTheEngineBack() throws Exception {
		Activity edit = editTile4();
		// Pausing the board shuts its engine down. The instance is noted so the test can show that
		// resume builds a new one.
		board.pause();
		TextToSpeech before = ShadowTextToSpeech.getLastTextToSpeechInstance();
		type(edit, R.id.editText300, "games");
		edit.findViewById(R.id.button160).performClick();
		edit.findViewById(R.id.button75).performClick();
		assertTrue(edit.isFinishing());
		// Exit (button75) finishes the editor, and the board's fourth tile already shows the saved
		// caption before any resume.
		assertEquals("games", Start.text(board.get(), R.id.button2));
		// The test passes the editor's result to the board by hand, as Android would when the
		// editor finishes.
		shadowOf(board.get()).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		board.resume();
		assertNotSame(before, ShadowTextToSpeech.getLastTextToSpeechInstance());
		assertFalse(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
	}
}
