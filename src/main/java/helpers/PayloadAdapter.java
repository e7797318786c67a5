/*
 * Spinner adapter for payloads that shows each payload's name with its icon on the left.
 */
package helpers;

import android.content.Context;
import android.widget.TextView;

import com.evnenor.xtunnel.PayloadItem;

import java.util.ArrayList;

public class PayloadAdapter extends ItemAdapter<PayloadItem> {
    public PayloadAdapter(Context context, ArrayList<PayloadItem> items) {
        super(context, items);
    }

    @Override
    TextView show(PayloadItem item, TextView view) {
        view.setText(item.getPayloadName());
        // A zero id clears any icon, which matters because rows are reused between items.
        view.setCompoundDrawablesWithIntrinsicBounds(item.getPayImage(), 0, 0, 0);
        return view;
    }
}
