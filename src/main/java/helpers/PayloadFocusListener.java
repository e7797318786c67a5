/*
 * Hides the soft keyboard when the payload text field loses focus; gaining focus is left to the
 * system.
 */
package helpers;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evnenor.xtunnel.MainActivity;

public class PayloadFocusListener implements View.OnFocusChangeListener {
    private final MainActivity activity;

    public PayloadFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the token of the window that holds the view losing focus; flags of 0 hide the
            // keyboard however it was opened.
            input.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
