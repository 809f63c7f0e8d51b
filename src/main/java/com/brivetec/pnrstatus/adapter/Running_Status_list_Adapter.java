/*
 * Shows a train's running status as one row per station, with the station name, scheduled and
 * actual arrival→departure times, and the distance. A station with no distance yet gets a blinking
 * train icon in place of the number. Entries with no station name stay in the count but are
 * collapsed with GONE. Each visual state is set in both branches so that reused rows do not keep
 * the state of the station they showed before.
 */
package com.brivetec.pnrstatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivetec.pnrstatus.FrameWork.Utills.StringUtils;
import com.brivetec.pnrstatus.R;
import com.brivetec.pnrstatus.model.TestPnr.RunningDtlModel;

import java.util.ArrayList;

public class Running_Status_list_Adapter extends ArrayAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<RunningDtlModel> list;

    public Running_Status_list_Adapter(Context context, ArrayList<RunningDtlModel> list_runing) {
        // Only the layout id goes to ArrayAdapter. Row count and items come from this class's own
        // list.
        super(context, R.layout.running_sts_layout_row);

        this.context = context;
        this.list = list_runing;
        inflater = LayoutInflater.from(context);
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

        // A new holder is used only for a freshly inflated row. A reused row takes its holder from
        // the tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.running_sts_layout_row, null, true);

            holder.tvStationName = convertView.findViewById(R.id.tv_station_name);
            holder.tvArvDept = convertView.findViewById(R.id.tv_arv_dept);
            holder.tvTravelDays = convertView.findViewById(R.id.tv_travel_days);
            holder.tvStationDistance = convertView.findViewById(R.id.tv_station_distance);
            holder.lv_dist = convertView.findViewById(R.id.lv_dist);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null or empty station name hides the whole row's content instead of removing the
        // entry, so getCount still includes it.
        if (!StringUtils.isNullOrEmpty(list.get(position).getStnname()))
        {
            holder.tvStationName.setText(list.get(position).getStnname());
            // Scheduled arrival and departure are joined by an arrow, for example "10:05➡10:10".
            holder.tvArvDept.setText(list.get(position).getSch_arriv()+ "➡" +list.get(position).getSch_deprt());
            // Actual arrival and departure, shown in the same arrow format.
            holder.tvTravelDays.setText(list.get(position).getAct_arriv()+ "➡" +list.get(position).getAct_deprt());
            // A distance that is null (a row without the distance cell) or blank counts as unknown.
            if (!StringUtils.isNullOrEmpty(list.get(position).getDistance()))
            {
                // The distance is followed by the Hindi word for kilometre.
                holder.tvStationDistance.setText(list.get(position).getDistance() + " किमी");
                // Transparent background clears the train icon a recycled row may still carry,
                // and its blinking stops.
                holder.tvStationDistance.setBackgroundResource(R.color.transparentfull);
                holder.tvStationDistance.clearAnimation();
            }
            else
            {
                // No distance yet: show a blinking train icon instead
                Animation myFadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.blink);
                // The icon is set as the background and the text is cleared, so only the icon
                // shows.
                holder.tvStationDistance.setBackgroundResource(R.drawable.train_ic_sts);
                holder.tvStationDistance.startAnimation(myFadeInAnimation);
                holder.tvStationDistance.setText("");
            }
            // Visibility is set back to VISIBLE because a recycled row may have been hidden by the
            // branch below.
            holder.tvStationName.setVisibility(View.VISIBLE);
            holder.tvArvDept.setVisibility(View.VISIBLE);
            holder.tvTravelDays.setVisibility(View.VISIBLE);
            holder.tvStationDistance.setVisibility(View.VISIBLE);
            holder.lv_dist.setVisibility(View.VISIBLE);
        }
        else
        {
            // Hides every field, including the distance container.
            holder.tvStationName.setVisibility(View.GONE);
            holder.tvArvDept.setVisibility(View.GONE);
            holder.tvTravelDays.setVisibility(View.GONE);
            holder.tvStationDistance.setVisibility(View.GONE);
            holder.lv_dist.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView tvStationCode, tvStationName, tvArvDept, tvTravelDays, tvStationDistance;
        private LinearLayout lv_dist;
    }


    private void setImage(ImageView image, String imageName) {
    }
}
