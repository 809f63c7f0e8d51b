/*
 * Lists the option strings as radio buttons for LiveTrainStatusFragment and keeps at most one of
 * them checked. The selected position and the button that shows it are stored in the adapter. A
 * click records the new choice, unchecks the previous button and passes the chosen string to the
 * fragment. Each bind restores the checked state from the stored position, so rows reused while
 * scrolling show the right mark.
 */
package com.brivetec.pnrstatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brivetec.pnrstatus.R;
import com.brivetec.pnrstatus.fragment.LiveTrainStatusFragment;

import java.util.ArrayList;

public class PaymentOptionAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> list;
    /**
     * The button currently shown checked, kept so the next click can uncheck it.
     */
    private RadioButton mSelectedRB;
    private LiveTrainStatusFragment fragment;
    /**
     * -1 means no option has been chosen yet, so every row binds unchecked.
     */
    private int mSelectedPosition = -1;
    private String mUserApllication = "";

    public PaymentOptionAdapter(LiveTrainStatusFragment liveTrainStatusFragment, ArrayList<String> list) {
        context = liveTrainStatusFragment.getActivity();
        fragment = liveTrainStatusFragment;
        this.list = list;
        inflater = LayoutInflater.from(liveTrainStatusFragment.getActivity());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new holder is used only for a newly inflated row. A reused row takes its holder from
        // the tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.payment_option_list_row, null, true);

            holder.mRadioButton = convertView.findViewById(R.id.singleitemCheckBox);
            holder.option_holder = convertView.findViewById(R.id.option_holder);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set again on each bind so the click uses this row's current position.
        holder.mRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Only one option stays checked: clear the previously selected button
                if (position != mSelectedPosition && mSelectedRB != null) {
                    mSelectedRB.setChecked(false);
                }

                // Each click clears mUserApllication before the new choice is stored.
                mUserApllication = "";
                mSelectedPosition = position;
                mSelectedRB = (RadioButton) view;
                // The fragment receives the option text, not its index.
                fragment.UpdateSelected(list.get(position));
            }
        });

        // Checked state is driven by mSelectedPosition, not by the recycled button's own state.
        // Without this, a reused row could still show another option's check.
        if (mSelectedPosition != position) {
            holder.mRadioButton.setChecked(false);
        } else {
            holder.mRadioButton.setChecked(true);
            // Points mSelectedRB at the button that is now showing the selected row, so a later
            // click unchecks the visible button.
            mSelectedRB = holder.mRadioButton;
        }

        holder.mRadioButton.setText(list.get(position));

        return convertView;
    }

    private class ViewHolder {
        private RadioButton mRadioButton;
        private LinearLayout option_holder;
        private TextView tvOptionName;
    }

}
