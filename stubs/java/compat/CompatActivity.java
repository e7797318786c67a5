// Stand-in for AppCompat's activity base class (AppCompat is not served here): the plain android.app.Activity.
package compat;

import android.app.Activity;

public class CompatActivity extends Activity {
}
