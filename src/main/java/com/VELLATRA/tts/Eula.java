/*
 * Shows a licence dialog from show() unless a private preference records an earlier acceptance.
 * Accepting commits that flag, so later calls return at once. Refusing or cancelling finishes the
 * calling activity. The text comes from readLicence, which reads a raw resource whole.
 */
package com.VELLATRA.tts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.Scanner;

/**
 * The licence dialog. Until the user accepts it, every start of the activity shows it; refusing
 * or backing out of it finishes the activity.
 */
class Eula {
	private static final String PREFERENCES_EULA = "eula";
	private static final String PREFERENCE_EULA_ACCEPTED = "eula.accepted";

	static void show(final Activity activity) {
		final SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES_EULA, Activity.MODE_PRIVATE);
		// The default of false means a fresh install, or cleared app data, shows the dialog.
		if (preferences.getBoolean(PREFERENCE_EULA_ACCEPTED, false)) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.eula_title);
		builder.setMessage(readLicence(activity));
		// Cancelable so that Back reaches the cancel listener below, which treats backing out like
		// refusing.
		builder.setCancelable(true);
		builder.setPositiveButton(R.string.eula_accept, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// commit writes synchronously, so the flag is stored before the dialog closes.
				preferences.edit().putBoolean(PREFERENCE_EULA_ACCEPTED, true).commit();
			}
		});
		builder.setNegativeButton(R.string.eula_refuse, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				activity.finish();
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				activity.finish();
			}
		});
		builder.create().show();
	}

	private static String readLicence(Activity activity) {
		// The \A delimiter matches only at the start of input, so next() returns the whole
		// resource as one token. An empty resource gives no token, hence the hasNext check.
		Scanner scanner = new Scanner(activity.getResources().openRawResource(R.raw.icon), "UTF-8").useDelimiter("\\A");
		String text = scanner.hasNext() ? scanner.next() : "";
		scanner.close();
		return text;
	}
}
