package com.umeng.fb;

import android.app.Activity;

/**
 * Stand-in for Umeng's feedback screen (not served here): a bare Activity.
 */
public class FeedbackActivity extends Activity {
}
