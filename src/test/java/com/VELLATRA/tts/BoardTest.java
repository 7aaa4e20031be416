/*
 * Drives the page board through Host.board(), which accepts the licence and passes the voice
 * check, then taps views and reads texts through Start and ShadowTextToSpeech. The tests cover
 * tile drawing, picture loading, tile speech and navigation, page-number limits, the typed-text
 * box, redraw, and the engine's pause and resume. Host.row and Host.update change the database
 * behind the screen, and only the redraw button or navigation makes such changes visible.
 */
package com.VELLATRA.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {
	/**
	 * Captions of page 1's nine tiles in the order of Start.TILES, as the first launch seeds them.
	 */
	private static final String[] PAGE_1 = { "eating out", "health", "Questions", "activities", "eating at home",
			"allergies", "friends", "animals", "hobbies" };

	/**
	 * Reads the most recently built engine, so after a resume it follows the new instance.
	 */
	private static ShadowTextToSpeech speech() {
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	private static void click(Activity board, int id) {
		board.findViewById(id).performClick();
	}

	/**
	 * Types into the page box and taps go. The page-limit test shows that values outside 1 to 200,
	 * blanks and non-numbers leave the page unchanged.
	 */
	private static void goTo(Activity board, String page) {
		((EditText) board.findViewById(R.id.editText60)).setText(page);
		click(board, R.id.button127);
	}

	@Test
	public void showsTheCurrentPage() throws Exception {
		Activity board = Host.board().get();
		assertEquals("1", Start.text(board, R.id.editText50));
		for (int i = 0; i < Start.TILES.length; i++) {
			Button tile = board.findViewById(Start.TILES[i]);
			assertEquals(PAGE_1[i], tile.getText().toString());
			// Index 1 of getCompoundDrawables is the top drawable, where the tile's picture sits.
			assertNotNull(tile.getCompoundDrawables()[1]);
		}
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void picturesComeFromFilesOrTellWhichIsMissing() throws Exception {
		Activity board = Host.board().get();
		String[] row = Host.row(1);
		// Field 1 (picture1) gets a real 300x200 file, and field 2 gets a name with no file behind
		// it.
		row[1] = Host.picture();
		row[2] = "gone.png";
		Host.update(1, row);
		click(board, R.id.button375);
		BitmapDrawable picture = (BitmapDrawable) ((Button) board.findViewById(R.id.Button_01)).getCompoundDrawables()[1];
		// The 300x200 picture arrives as 140x140, so the board scales pictures to a fixed tile
		// size.
		assertEquals(140, picture.getBitmap().getWidth());
		assertEquals(140, picture.getBitmap().getHeight());
		// The toast counts pictures from 1, so row field 2 is reported as picture 2.
		assertEquals("unable to find picture 2", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void voiceDataCheckCreatesTheEngineOrStartsTheInstaller() throws Exception {
		Activity board = Host.launch().get();
		Host.press(DialogInterface.BUTTON_POSITIVE);
		Intent check = shadowOf(board).getNextStartedActivity();
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
		// A failed check starts the installer and builds no engine, yet tiles still follow their
		// targets. Only the later PASS result creates the engine.
		shadowOf(board).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(board).getNextStartedActivity().getAction());
		assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
		click(board, R.id.Button_01);
		assertEquals("2", Start.text(board, R.id.editText50));
		shadowOf(board).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		assertNotNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	@Test
	public void tappingATileSpeaksItsCaptionAndFollowsItsTarget() throws Exception {
		Activity board = Host.board().get();
		click(board, R.id.Button_01);
		assertEquals("eating out", speech().getLastSpokenText());
		// Tile speech queues after anything still playing rather than cutting it off.
		assertEquals(TextToSpeech.QUEUE_ADD, speech().getQueueMode());
		assertEquals("2", Start.text(board, R.id.editText50));
		assertEquals("McDonalds", Start.text(board, R.id.Button_01));

		String[] row = Host.row(2);
		// Field 19 is target1. With it emptied, the tile still speaks its caption but the page
		// stays at 2.
		row[19] = "";
		Host.update(2, row);
		click(board, R.id.Button_01);
		assertEquals("McDonalds", speech().getLastSpokenText());
		assertEquals("2", Start.text(board, R.id.editText50));
	}

	@Test
	public void pagesStayWithinOneTo200() throws Exception {
		Activity board = Host.board().get();
		// button40 steps back and stops at 1; button41 steps forward and stops at 200.
		click(board, R.id.button40);
		assertEquals("1", Start.text(board, R.id.editText50));
		click(board, R.id.button41);
		assertEquals("2", Start.text(board, R.id.editText50));
		assertEquals("McDonalds", Start.text(board, R.id.Button_01));
		goTo(board, "200");
		click(board, R.id.button41);
		assertEquals("200", Start.text(board, R.id.editText50));
		for (String ignored : new String[] { "0", "201", "", "two" }) {
			goTo(board, ignored);
			assertEquals("200", Start.text(board, R.id.editText50));
		}
		goTo(board, "3");
		assertEquals("I feel anxious", Start.text(board, R.id.Button_01));
	}

	@Test
	public void typedTextIsSpokenAndAnEmptyBoxIsNot() throws Exception {
		Activity board = Host.board().get();
		// An empty box speaks nothing, so getLastSpokenText stays null.
		click(board, R.id.input_text);
		assertNull(speech().getLastSpokenText());
		((EditText) board.findViewById(R.id.input_text)).setText("hello there");
		click(board, R.id.input_text);
		assertEquals("hello there", speech().getLastSpokenText());
	}

	@Test
	public void redrawReadsThePageAgain() throws Exception {
		Activity board = Host.board().get();
		String[] row = Host.row(1);
		row[4] = "lunch";
		Host.update(1, row);
		// A database change alone leaves the tile as drawn; button375 rereads the page.
		assertEquals("eating out", Start.text(board, R.id.Button_01));
		click(board, R.id.button375);
		assertEquals("lunch", Start.text(board, R.id.Button_01));
	}

	@Test
	public void pauseShutsTheEngineDownAndResumeBuildsItAgain() throws Exception {
		ActivityController<? extends Activity> board = Host.board();
		board.pause();
		// Pause both stops the engine and shuts it down. Resume builds a fresh one that can speak
		// again.
		assertTrue(speech().isStopped());
		assertTrue(speech().isShutdown());
		board.resume();
		assertFalse(speech().isShutdown());
		click(board.get(), R.id.Button_01);
		assertEquals("eating out", speech().getLastSpokenText());
	}
}
