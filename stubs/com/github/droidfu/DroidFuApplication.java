package com.github.droidfu;

import android.app.Application;

/**
 * Stand-in for droid-fu's application base class, which no registry serves: the app calls nothing
 * of it beyond Application.
 */
public class DroidFuApplication extends Application {
}
