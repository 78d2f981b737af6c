// Stand-in for the support library's FragmentActivity (android.support is replaced by AndroidX here): Glide 3.7.0's
// API names it, so it stands here for Glide's overloads to resolve; nothing of the app is one.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
