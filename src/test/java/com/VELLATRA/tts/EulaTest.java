/*
 * Checks the licence dialog as the first launch shows it: its title, the start of its text and its
 * buttons. Accepting closes it without ending the board, and a second start shows no new dialog.
 * The second test refuses on one launch and backs out on another, each time expecting the board to
 * finish.
 */
package com.VELLATRA.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EulaTest {
	@Test
	public void licenceIsAskedUntilAccepted() throws Exception {
		ActivityController<? extends Activity> board = Host.launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(board.get().getString(R.string.eula_title), shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("This picture board"));
		assertEquals(board.get().getString(R.string.eula_refuse), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals(board.get().getString(R.string.eula_accept), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
		assertFalse(board.get().isFinishing());

		// Acceptance is stored, so starting the same intent again must not add a shown dialog.
		int shown = ShadowDialog.getShownDialogs().size();
		Start.start(board.getIntent());
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void refusingOrBackingOutClosesTheBoard() throws Exception {
		ActivityController<? extends Activity> board = Host.launch();
		Host.press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(board.get().isFinishing());

		// Refusing stored nothing, so a fresh start of the board shows the dialog again.
		Activity again = Start.start(board.getIntent()).get();
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		// The dialog delivers its cancel through the main looper, so the looper is idled before
		// checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(again.isFinishing());
	}
}
