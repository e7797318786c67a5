/*
 * Spinner adapter for DNS names; it reuses ProtocolAdapter's plain-string layouts unchanged.
 */
package helpers;

import android.content.Context;

import java.util.ArrayList;

public class DnsAdapter extends ProtocolAdapter {
    public DnsAdapter(Context context, ArrayList<String> items) {
        super(context, items);
    }
}
