/*
 * Spinner adapter for servers that shows only the country name; the address and ports stay in the
 * item for connecting.
 */
package helpers;

import android.content.Context;
import android.widget.TextView;

import com.evnenor.xtunnel.ServerItem;

import java.util.ArrayList;

public class ServerAdapter extends ItemAdapter<ServerItem> {
    public ServerAdapter(Context context, ArrayList<ServerItem> items) {
        super(context, items);
    }

    @Override
    TextView show(ServerItem item, TextView view) {
        view.setText(item.getCountryName());
        return view;
    }
}
