/*
 * Fills the passenger list of a PNR result. Each row shows the booking status, the current status
 * and a "Passenger n" label. It also shows a confirmation-chance badge, which is a percentage text
 * on a coloured background. The badge is chosen by matching codes in the booking status, while the
 * waitlist number is read from the current status. A passenger with no matching code keeps the
 * default green 80%.
 */
package com.brivetec.pnrstatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivetec.pnrstatus.R;
import com.brivetec.pnrstatus.model.TestPnr.Pass_Dtl;

import java.util.ArrayList;

/**
 * Row count and items come from its own list through the getCount and getItem overrides, not from
 * ArrayAdapter's storage.
 */
public class Passengers_details_Pnr_Adapter extends ArrayAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Pass_Dtl> list;
    /**
     * Shared by all rows but set again at the start of each getView before any branch reads it, so
     * no row sees another row's number.
     */
    private int valu;
    private String ClassName;
    public Passengers_details_Pnr_Adapter(Context context, ArrayList<Pass_Dtl> list, String ClassName) {
        // Only the layout id reaches ArrayAdapter. The passenger list stays in this class.
        super(context, R.layout.passenger_details_row);

        this.context = context;
        this.list = list;
        this.ClassName=ClassName;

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder is used only for a freshly inflated row. A reused row takes its holder from
        // the tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.passenger_details_row, null, true);

            holder.tvBookingSts = convertView.findViewById(R.id.tv_booking_sts);
            holder.tvCurrentSts = convertView.findViewById(R.id.tv_current_sts);
            holder.tvClassSts = convertView.findViewById(R.id.tv_class_sts);
            holder.tvConfirmPers = convertView.findViewById(R.id.tv_confirm_pers);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvBookingSts.setText(list.get(position).getBooking_sts());
        holder.tvCurrentSts.setText(list.get(position).getCurrent_sts());
        // Rows are numbered from one, so position 0 shows "Passenger 1".
        holder.tvClassSts.setText("Passenger "+(position+1));
        // Default label and colour, kept when no status code below matches; the colour is set so a
        // reused row drops the one it had.
        holder.tvConfirmPers.setText("80%");
        holder.tvConfirmPers.setBackgroundResource(R.color.green_status_color);
        // Splits on "/": "RSWL/12" gives ["RSWL", "12"]. The waitlist branches read the number
        // after the first "/" as valu; a status without one, such as "CNF/B2/34" once
        // confirmed, gives 0.
        String[] arr = list.get(position).getCurrent_sts().split("/");
        valu = arr.length > 1 && arr[1].trim().matches("\\d+") ? Integer.parseInt(arr[1].trim()) : 0;
        // The codes are tested in order with substring matches, and the first one found wins. A
        // booking status containing "CNF" gets green 100% whatever else it holds. The waitlist
        // branches decide by the number from the current status. For example, booking "GNWL/45"
        // with current "GNWL/25" gives valu 25, which shows orange 55%.
        if (list.get(position).getBooking_sts().contains("CNF"))
        {
            holder.tvConfirmPers.setBackgroundResource(R.color.green_status_color);
            holder.tvConfirmPers.setText("100% ");
        }
        else if (list.get(position).getBooking_sts().contains("RLWL"))
        {
            // Above 50 shows red 20%, 20 to 50 orange 55%, below 20 orange 72%.
            if (valu > 50) {
                holder.tvConfirmPers.setBackgroundResource(R.color.red_status_color);
                holder.tvConfirmPers.setText("20% ");
            } else if (valu <= 50 && valu >= 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.orange_status_color);
                holder.tvConfirmPers.setText("55% ");
            } else if (valu < 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.orange_status_color);
                holder.tvConfirmPers.setText("72% ");
            } else if (valu <= 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.green_status_color);
                holder.tvConfirmPers.setText("80% ");
            }
        }
        else if (list.get(position).getBooking_sts().contains("GNWL"))
        {
            // General waitlist uses the same bands as RLWL. For example, 60 gives red 20%, 35
            // gives orange 55% and 5 gives orange 72%.
            if (valu > 50) {
                holder.tvConfirmPers.setBackgroundResource(R.color.red_status_color);
                holder.tvConfirmPers.setText("20% ");
            } else if (valu <= 50 && valu >= 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.orange_status_color);
                holder.tvConfirmPers.setText("55% ");
            } else if (valu < 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.orange_status_color);
                holder.tvConfirmPers.setText("72% ");
            } else if (valu <= 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.green_status_color);
                holder.tvConfirmPers.setText("80% ");
            }
        }
        else if (list.get(position).getBooking_sts().contains("PQWL"))
        {
            // Same bands as RLWL. A current status with no number after "/" gives valu 0, which
            // lands in the below-20 band as orange 72%.
            if (valu > 50) {
                holder.tvConfirmPers.setBackgroundResource(R.color.red_status_color);
                holder.tvConfirmPers.setText("20% ");
            } else if (valu <= 50 && valu >= 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.orange_status_color);
                holder.tvConfirmPers.setText("55% ");
            } else if (valu < 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.orange_status_color);
                holder.tvConfirmPers.setText("72% ");
            } else if (valu <= 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.green_status_color);
                holder.tvConfirmPers.setText("80% ");
            }
        }
        else if (list.get(position).getBooking_sts().contains("RLGN"))
        {
            // Same bands as RLWL. Booking statuses that already contain "RLWL" are caught earlier,
            // so only a status without it reaches here.
            if (valu > 50) {
                holder.tvConfirmPers.setBackgroundResource(R.color.red_status_color);
                holder.tvConfirmPers.setText("20% ");
            } else if (valu <= 50 && valu >= 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.orange_status_color);
                holder.tvConfirmPers.setText("55% ");
            } else if (valu < 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.orange_status_color);
                holder.tvConfirmPers.setText("72% ");
            } else if (valu <= 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.green_status_color);
                holder.tvConfirmPers.setText("80% ");
            }
        }
        else if (list.get(position).getBooking_sts().contains("RSWL"))
        {
            // Uses the number after "/" in the current status. "RSWL/60" shows red 20%,
            // "RSWL/30" orange 65% and "RSWL/10" green 80%.
            if (valu > 50) {
                // Unlike the other waitlist codes, the middle band shows 65% instead of 55%, and
                // below 20 shows green.
                holder.tvConfirmPers.setBackgroundResource(R.color.red_status_color);
                holder.tvConfirmPers.setText("20% ");
            } else if (valu <= 50 && (valu >= 20)) {
                holder.tvConfirmPers.setBackgroundResource(R.color.orange_status_color);
                holder.tvConfirmPers.setText("65% ");
            } else if (valu < 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.green_status_color);
                holder.tvConfirmPers.setText("80% ");
            }
        }
        else if (list.get(position).getBooking_sts().contains("RQWL"))
        {
            // Same bands as RLWL. valu 20 and valu 50 both fall in the orange 55% band because
            // both ends are inclusive.
            if (valu > 50) {
                holder.tvConfirmPers.setBackgroundResource(R.color.red_status_color);
                holder.tvConfirmPers.setText("20% ");
            } else if (valu <= 50 && valu >= 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.orange_status_color);
                holder.tvConfirmPers.setText("55% ");
            } else if (valu < 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.orange_status_color);
                holder.tvConfirmPers.setText("72% ");
            } else if (valu <= 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.green_status_color);
                holder.tvConfirmPers.setText("80% ");
            }
        }
        else if (list.get(position).getBooking_sts().contains("CKWL"))
        {
            // Same bands as RLWL: above 50 red 20%, 20 to 50 orange 55%, below 20 orange 72%.
            if (valu > 50) {
                holder.tvConfirmPers.setBackgroundResource(R.color.red_status_color);
                holder.tvConfirmPers.setText("20% ");
            } else if (valu <= 50 && valu >= 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.orange_status_color);
                holder.tvConfirmPers.setText("55% ");
            } else if (valu < 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.orange_status_color);
                holder.tvConfirmPers.setText("72% ");
            } else if (valu <= 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.green_status_color);
                holder.tvConfirmPers.setText("80% ");
            }
        }
        else if (list.get(position).getBooking_sts().contains("TQWL"))
        {
            // Same bands as RLWL. The band is chosen from the current-status number, not from the
            // number in the booking status.
            if (valu > 50) {
                holder.tvConfirmPers.setBackgroundResource(R.color.red_status_color);
                holder.tvConfirmPers.setText("20% ");
            } else if (valu <= 50 && valu >= 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.orange_status_color);
                holder.tvConfirmPers.setText("55% ");
            } else if (valu < 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.orange_status_color);
                holder.tvConfirmPers.setText("72% ");
            } else if (valu <= 20) {
                holder.tvConfirmPers.setBackgroundResource(R.color.green_status_color);
                holder.tvConfirmPers.setText("80% ");
            }
        }
        else if (list.get(position).getBooking_sts().contains("RAC"))
        {
            // RAC ignores the waitlist number and always shows green 80%.
            holder.tvConfirmPers.setBackgroundResource(R.color.green_status_color);
            holder.tvConfirmPers.setText("80% ");
        }
        else if (list.get(position).getBooking_sts().contains("CNF"))
        {
            holder.tvConfirmPers.setBackgroundResource(R.color.green_status_color);
            holder.tvConfirmPers.setText("100% ");
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    private class ViewHolder {
    private TextView tvBookingSts,tvCurrentSts,tvClassSts,tvConfirmPers;
    }

    private void setImage(ImageView image, String imageName) {
    }
}
