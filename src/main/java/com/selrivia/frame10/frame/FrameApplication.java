package com.selrivia.frame10.frame;

import android.app.Application;

/**
 * Base Application of the frame10 library; SmartLinkApplication keeps the session state on top of
 * it.
 */
public class FrameApplication extends Application {
}
