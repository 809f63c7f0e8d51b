/*
 * Stand-in for the MaterialTabs library (not served by the registry): a row of tabs, one for each
 * addTab. Tapping a tab selects it and tells its listener; setSelectedNavigationItem only marks it.
 */
package it.neokree.materialtabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialTabHost extends LinearLayout {

    private final List<MaterialTab> tabs = new ArrayList<MaterialTab>();
    private int selected = 0;

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public MaterialTab newTab() {
        return new MaterialTab(getContext(), this);
    }

    public void addTab(MaterialTab tab) {
        tab.setPosition(tabs.size());
        tabs.add(tab);
        addView(tab.getView(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tab.setSelected(tab.getPosition() == selected);
    }

    public void setSelectedNavigationItem(int position) {
        selected = position;
        for (MaterialTab tab : tabs) {
            tab.setSelected(tab.getPosition() == position);
        }
    }

    void select(int position) {
        MaterialTab tab = tabs.get(position);
        MaterialTabListener listener = tab.getTabListener();
        if (position == selected) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        MaterialTabListener previous = tabs.get(selected).getTabListener();
        if (previous != null) {
            previous.onTabUnselected(tabs.get(selected));
        }
        setSelectedNavigationItem(position);
        if (listener != null) {
            listener.onTabSelected(tab);
        }
    }
}
