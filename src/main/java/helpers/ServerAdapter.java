package helpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evnenor.xtunnel.ServerItem;

import java.util.ArrayList;

public class ServerAdapter extends ArrayAdapter<ServerItem> {
    public ServerAdapter(Context context, ArrayList<ServerItem> items) {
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
        ((TextView) view).setText(getItem(position).getCountryName());
        return view;
    }
}
