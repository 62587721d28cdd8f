package com.github.droidfu.activities;

import android.app.Activity;

/**
 * Stand-in for droid-fu's activity base class, which no registry serves: the app calls nothing of
 * it beyond Activity.
 */
public class BetterDefaultActivity extends Activity {
}
