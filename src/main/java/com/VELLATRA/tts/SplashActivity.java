/*
 * Shows the splash layout, reads a marker from row 1 of the database to choose a one- or
 * ten-second delay, and starts DownloadTask, which fills the database with default pages when the
 * same marker is found. A Timer then opens TtsActivity on its own thread. Its task blocks on the
 * seeding task first, so the board never opens before seeding ends, even when the delay runs out
 * early. The activity's own database adapter is closed before seeding starts, so the background
 * work uses the other adapter alone.
 */
package com.VELLATRA.tts;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash screen that picks its delay from row 1, fills the database in the background on first
 * launch, then opens TtsActivity once the timer fires and the filling is done.
 */
public class SplashActivity extends Activity {
    /**
     * Adapter used only by DownloadTask on its background thread; onCreate opens a separate local
     * adapter of the same type.
     */
    DBAdapter db = new DBAdapter(this);
    /**
     * Milliseconds before the timer fires, set in onCreate to 10000 or 1000 and read once when the
     * timer is scheduled.
     */
    public long SplashActivityDelay;

    /**
     * Takes no parameters and returns no result; the only outcome is the rows it writes, and the
     * timer waits for them through get().
     */
    class DownloadTask extends AsyncTask<String, Void, Void> {

        /**
         * Runs off the main thread, so the hundreds of inserts below do not stall the splash
         * screen. It opens and closes its own connection around the work.
         */
        @Override
        protected Void doInBackground(String... params) {
            db.open();
            // Reads row 1 again instead of reusing onCreate's result. onCreate closed its cursor
            // before execute, so both reads see the same state and take the same branch on any one
            // launch.
            Cursor c2 = db.getTitle(1L);
            String category = c2.getString(28);
            // "cat" in column 28 of the first row marks a database that still needs its default entries
            if (category.equals("cat")) {
                // Row 1 becomes the first page. Its last string is "dog" rather than "cat", which
                // is the value in the position the marker check reads.
                db.updateTitle(1L, "eatout.png", "health.png", "Questions.png", "eating out", "health", "Questions", "activities.png", "eatinghome.png", "allergies.png", "activities", "eating at home", "allergies", "friends.png", "animals.png", "hobbies.png", "friends", "animals", "hobbies", "2", "3", "4", "6", "7", "8", "10", "11", "12", "dog");
                // Each call adds one row of 28 strings. The 36 calls below add pages 2 to 37, and
                // the loop below adds 200 more.
                db.insertTitle("McDonalds.png", "Tims.png", "BostonPizza.png", "McDonalds", "Tim Hortons", "Boston Pizza", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "14", "15", "16", "17", "18", "19", "20", "21", "1", "23");
                db.insertTitle("anxious.png", "have cold.png", "dentist.png", "I feel anxious", "I have a cold", "I need to go to the Dentist", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "3", "3", "3", "3", "3", "3", "3", "3", "1", "3");
                db.insertTitle("help.png", "name.png", "home.png", "Will you help me?", "What is your name?", "Will you call home please?", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "4", "4", "4", "4", "4", "4", "4", "4", "1", "4");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "5", "5", "5", "5", "5", "5", "5", "5", "1", "5");
                db.insertTitle("swimming.png", "walking.png", "bowling.png", "swimming", "walking", "Bowling", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "6", "6", "6", "6", "6", "6", "6", "6", "1", "6");
                db.insertTitle("eggs.png", "orangejuice.png", "salad.png", "eggs", "orange juice", "salad", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "7", "7", "7", "7", "7", "7", "7", "7", "1", "7");
                db.insertTitle("peanuts.png", "hayfever.png", "allergypill.png", "I am allergic to peanuts", "hay fever", "medicine", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "8", "8", "8", "8", "8", "8", "8", "8", "1", "8");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "9", "9", "9", "9", "9", "9", "9", "9", "1", "9");
                db.insertTitle("friends.png", "bowlingfriends.png", "fishing.png", "Good Friends", "bowling friends", "fishing friends", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "10", "10", "10", "10", "10", "10", "10", "10", "1", "10");
                db.insertTitle("dog.png", "cat.png", "horse.png", "dog", "cat", "horse", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "11", "11", "11", "11", "11", "11", "11", "11", "1", "11");
                db.insertTitle("barbecue.png", "birdwatching.png", "sewing.png", "I like to Barbecue", "bird watching", "sewing", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "12", "12", "12", "12", "12", "12", "12", "12", "1", "12");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "13", "13", "13", "13", "13", "13", "13", "13", "1", "13");
                db.insertTitle("hamburger.png", "french fries.png", "diet coke.png", "Hamburger", "French Fries", "Diet Coke", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "14", "14", "14", "14", "14", "14", "14", "14", "1", "14");
                db.insertTitle("coffee.png", "donut.png", "hotchocolate.png", "coffee", "donut", "hot chocolate", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "15", "15", "15", "15", "15", "15", "15", "15", "1", "15");
                db.insertTitle("pizza.png", "burger.png", "salads.png", "pizza", "burger", "salad", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "16", "16", "16", "16", "16", "16", "16", "16", "1", "16");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "17", "17", "17", "17", "17", "17", "17", "17", "1", "17");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "18", "18", "18", "18", "18", "18", "18", "18", "1", "18");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "19", "19", "19", "19", "19", "19", "19", "19", "1", "19");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "20", "20", "20", "20", "20", "20", "20", "20", "1", "20");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "21", "21", "21", "21", "21", "21", "21", "21", "1", "21");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "22", "22", "22", "22", "22", "22", "22", "22", "1", "22");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "23", "23", "23", "23", "23", "23", "23", "23", "1", "23");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "24", "24", "24", "24", "24", "24", "24", "24", "1", "24");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
                db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
                db.insertTitle("afraid man.png", "afraid lady.png", "icon.png", "afraid man", "afraid lady", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
                // With row 1 updated and 36 rows inserted above, these 200 passes bring the table
                // to 237 rows: 1 + 36 + 200.
                for (int number = 1; number <= 200; number++) {
                    db.insertTitle("icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "icon.png", "", "", "", "icon.png", "icon.png", "Arrow.png", "", "", "Back", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
                }
            }
            // Both branches reach these closes, so a launch that skips seeding still releases its
            // cursor and connection.
            c2.close();
            db.close();
            return null;
        }
    }

    /**
     * Runs on the main thread. It must call setContentView before the timer starts so the splash
     * layout is on screen during the delay.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // Local adapter that shadows the field. It is opened and closed within onCreate, before
        // DownloadTask opens the field's adapter.
        DBAdapter db = new DBAdapter(this);
        db.open();
        Cursor c = db.getTitle(1L);
        String category = c.getString(28);
        // For example, on a first launch the marker is "cat", so the delay is 10000 ms and
        // DownloadTask seeds. On the next launch the marker has changed, so the delay is 1000 ms
        // and nothing is inserted.
        if (category.equals("cat")) {
            // On first launch the ten seconds give the seeding time to run. If seeding takes
            // longer, the timer's task waits for DownloadTask to finish before opening the board.
            this.SplashActivityDelay = 10000L;
        } else {
            this.SplashActivityDelay = 1000L;
        }
        // Closed before seeding.execute below, so the two adapters are never open together.
        c.close();
        db.close();
        // Declared final so the anonymous TimerTask can capture it and call get() on this same
        // instance.
        final DownloadTask seeding = new DownloadTask();
        // Final so the task can cancel its own timer once it has started TtsActivity.
        final Timer timer = new Timer();
        // Runs once on the Timer's own thread, not on the main thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try {
                    // Blocks the timer thread until doInBackground returns. If seeding takes 15 s
                    // against a 10 s delay, the board opens at about 15 s; if seeding takes 4 s,
                    // it opens at 10 s.
                    seeding.get();
                } catch (Exception e) {
                    // the board opens on whatever the seeding wrote
                }
                // Finishing the splash first keeps it off the back stack, so pressing back in
                // TtsActivity does not return here.
                finish();
                Intent mainIntent = new Intent().setClass(SplashActivity.this, TtsActivity.class);
                startActivity(mainIntent);
                // Its single task has run, so the timer's thread ends.
                timer.cancel();
            }
        };
        // Started on the main thread as AsyncTask requires, and before the timer is scheduled, so
        // the get() in the timer task always waits on a task that has already begun.
        seeding.execute();
        // A one-shot schedule: the task runs once after the chosen delay, measured from this call.
        timer.schedule(task, this.SplashActivityDelay);
    }
}
