/*
 * Checks both splash paths in one run. On the first launch the splash seeds the pages, and the
 * board opens only after the seeding ends. A later launch leaves the pages alone and opens the
 * board quickly, with a 1000 ms delay. The first launch's seeding is held back past ten seconds by
 * overriding the AsyncTask executor.
 */
package com.VELLATRA.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@Test
	public void firstLaunchSeedsThePagesAndLaterLaunchesKeepThem() throws Exception {
		// Before any launch, the database still holds the created row 1 with category cat.
		assertEquals("cat", Host.row(1)[28]);
		// a slow device: the seeding starts only after the ten seconds
		ShadowPausedAsyncTask.overrideExecutor(seeding -> new Thread(() -> {
			try {
				Thread.sleep(10500);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			seeding.run();
		}).start());
		long started = System.currentTimeMillis();
		SplashActivity splash = (SplashActivity) Start.start(Start.launcher()).get();
		Intent next = Start.next();
		// The board opens only after the seeding ends, which here is at least ten seconds in.
		assertTrue(System.currentTimeMillis() - started >= 10000);
		assertEquals(TtsActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals("afraid man", Host.row(37)[4]);
		assertEquals("eating out", Host.row(1)[4]);
		assertEquals("dog", Host.row(1)[28]);
		assertEquals("McDonalds", Host.row(2)[4]);

		// Passing null restores the normal executor for the second launch.
		ShadowPausedAsyncTask.overrideExecutor(null);
		started = System.currentTimeMillis();
		splash = (SplashActivity) Start.start(Start.launcher()).get();
		Start.next();
		assertEquals(1000, splash.SplashActivityDelay);
		assertTrue(System.currentTimeMillis() - started < 10000);
		assertEquals("eating out", Host.row(1)[4]);
		assertEquals("I have a cold", Host.row(3)[5]);
		// Page 237 is the last seeded page, and 238 does not exist.
		assertEquals("1", Host.row(237)[28]);
		DBAdapter db = new DBAdapter(splash).open();
		assertEquals(0, db.getTitle(238).getCount());
		db.close();
	}
}
