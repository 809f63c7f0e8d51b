/*
 * Lists products as rows showing each product's name and price. It reads the given list without
 * copying it, so count and contents follow that list as it stands each time a row is drawn.
 */
package com.brivetec.pnrstatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivetec.pnrstatus.R;
import com.brivetec.pnrstatus.model.Product;

import java.util.ArrayList;

public class testAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Product> list_item;

    public testAdapter(Context context, ArrayList<Product> productlist_item) {
        this.context = context;
        this.list_item = productlist_item;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list_item.size();
    }

    @Override
    public Object getItem(int position) {
        return list_item.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh holder is used only when a new row is inflated. A recycled row uses the holder
        // stored in its tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {

            // Inflated without a parent view.
            convertView = inflater.inflate(R.layout.test_row, null, true);

            holder.tv_itemname = convertView.findViewById(R.id.tv_itemname);
            holder.tv_itemrate = convertView.findViewById(R.id.tv_itemrate);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Name and price are rebound on every call, so a recycled row shows the product at its new
        // position.
        holder.tv_itemname.setText(list_item.get(position).getProduct_name());
        holder.tv_itemrate.setText(list_item.get(position).getProduct_price());
        return convertView;
    }

    protected class ViewHolder {

        private TextView tv_itemname, tv_itemrate;
    }


}
