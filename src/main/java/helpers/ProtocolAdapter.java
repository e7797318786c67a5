/*
 * Plain-string spinner adapter: the closed spinner and its drop-down use the platform's simple
 * layouts and show each string as it is.
 */
package helpers;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class ProtocolAdapter extends ArrayAdapter<String> {
    public ProtocolAdapter(Context context, ArrayList<String> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
