package helpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evnenor.xtunnel.PayloadItem;

import java.util.ArrayList;

public class PayloadAdapter extends ArrayAdapter<PayloadItem> {
    public PayloadAdapter(Context context, ArrayList<PayloadItem> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return show(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return show(position, super.getDropDownView(position, convertView, parent));
    }

    private View show(int position, View view) {
        PayloadItem item = getItem(position);
        TextView text = (TextView) view;
        text.setText(item.getPayloadName());
        text.setCompoundDrawablesWithIntrinsicBounds(item.getPayImage(), 0, 0, 0);
        return view;
    }
}
