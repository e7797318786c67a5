/*
 * Base for spinner adapters whose items are objects rather than strings. Both the closed spinner
 * and its drop-down rows take the platform's TextView row, and a subclass fills that row from the
 * item.
 */
package helpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

abstract class ItemAdapter<T> extends ArrayAdapter<T> {
    ItemAdapter(Context context, ArrayList<T> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses a simple_spinner_item row, which is a TextView, so the
        // cast holds; show then overwrites the text that ArrayAdapter set from toString.
        return show(getItem(position), (TextView) super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return show(getItem(position), (TextView) super.getDropDownView(position, convertView, parent));
    }

    /**
     * Must fill and return the given view, because that view is what the spinner displays.
     */
    abstract TextView show(T item, TextView view);
}
