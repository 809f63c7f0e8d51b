/*
 * Fills a list of saved PNR entries for PnrStatusFragment. Each row shows the PNR, the train name
 * with its code, the source and destination, and the journey date. The row's arrow and delete
 * views call back into the fragment with that row's PNR, so the fragment does the update or
 * delete. The adapter only reads the list it was given.
 */
package com.brivetec.pnrstatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivetec.pnrstatus.R;
import com.brivetec.pnrstatus.fragment.PnrStatusFragment;
import com.brivetec.pnrstatus.model.TrainModel;

import java.util.ArrayList;

public class CategoryListShowUserAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<TrainModel> list_item;
    private PnrStatusFragment fragment;

    /**
     * Takes its context and inflater from the fragment's activity, so it must be built while the
     * fragment is attached to an activity.
     */
    public CategoryListShowUserAdapter(PnrStatusFragment pnrStatusFragment, ArrayList<TrainModel> list_item) {
        context = pnrStatusFragment.getActivity();
        fragment = pnrStatusFragment;
        this.list_item = list_item;
        inflater = LayoutInflater.from(pnrStatusFragment.getActivity());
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

        // A fresh holder is used only when a new row is inflated. A recycled row brings back the
        // holder stored in its tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {

            // Inflated without a parent, so the row layout's root layout parameters are not
            // applied from a parent.
            convertView = inflater.inflate(R.layout.listview_row_category, null, true);

            holder.tvPnrdetails = convertView.findViewById(R.id.tv_pnrdetails);
            holder.tvTraindetails = convertView.findViewById(R.id.tv_traindetails);
            holder.tvSorcedetails = convertView.findViewById(R.id.tv_sorcedetails);
            holder.tvJourneydetals = convertView.findViewById(R.id.tv_journeydetals);
            holder.tvArrow = convertView.findViewById(R.id.tv_arrow);
            holder.tv_delete = convertView.findViewById(R.id.tv_delete);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvPnrdetails.setText(list_item.get(position).getTrainPnr());
        // Shows the name followed by the code in brackets, for example "Rajdhani(12301)".
        holder.tvTraindetails.setText(list_item.get(position).getTrainName() + "("+ list_item.get(position).getTrainCode()+")");
        // Shows source and destination joined by " - ".
        holder.tvSorcedetails.setText(list_item.get(position).getSource() + " - " + list_item.get(position).getDest());
        holder.tvJourneydetals.setText(list_item.get(position).getJourneyDate());

        // Listeners are set again on every bind so that a recycled row acts on its current
        // position and not on the one it first showed.
        holder.tvArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.UpdateSelected(list_item.get(position).getTrainPnr());
            }
        });
        // Delete passes the PNR string, not the position, so the fragment picks the entry by PNR.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.DeleteSelected(list_item.get(position).getTrainPnr());
            }
        });
        return convertView;
    }

    protected class ViewHolder {

        private ImageView tvArrow;
        private TextView tv_delete;
        private TextView tvPnrdetails, tvTraindetails, tvSorcedetails, tvJourneydetals;
    }

    private void setImage(ImageView image, String imageName) {
    }

}
