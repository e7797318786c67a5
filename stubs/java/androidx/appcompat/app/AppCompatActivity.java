// Stand-in for AppCompat's AppCompatActivity (AppCompat is not served here): the plain android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
