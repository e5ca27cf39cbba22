// Stand-in for Play Core's review dialog host activity; no store app exists here to show a dialog.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
