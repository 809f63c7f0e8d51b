/*
 * Stand-in for the MaterialTabs library (not served by the registry): one tab, a text view that
 * its host lays out; tapping it tells the host.
 */
package it.neokree.materialtabs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class MaterialTab {

    private final TextView view;
    private final MaterialTabHost host;
    private MaterialTabListener listener;
    private int position;

    MaterialTab(Context context, MaterialTabHost host) {
        this.host = host;
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 24, 16, 24);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialTab.this.host.select(position);
            }
        });
        setSelected(false);
    }

    public MaterialTab setText(CharSequence text) {
        view.setText(text);
        return this;
    }

    public MaterialTab setTabListener(MaterialTabListener listener) {
        this.listener = listener;
        return this;
    }

    public int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    MaterialTabListener getTabListener() {
        return listener;
    }

    TextView getView() {
        return view;
    }

    void setSelected(boolean selected) {
        // selected: white on dark blue; not selected: light blue text on a paler blue
        view.setTextColor(selected ? Color.WHITE : Color.rgb(200, 220, 255));
        view.setBackgroundColor(selected ? Color.rgb(13, 71, 161) : Color.rgb(66, 120, 200));
        view.setSelected(selected);
    }
}
