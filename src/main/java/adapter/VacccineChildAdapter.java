/*
 * Lists child vaccine entries, one row per InfoHome showing age, disease, place and date text,
 * with no paging or loading row. Tapping a row's edit area opens AddChildVaccineActivity with the
 * entry's place, vaccine type and timestamp, then finishes the current screen. For that reason,
 * the context passed to the constructor must be an Activity.
 */
package adapter;

import adddata.AddChildVaccineActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderel.R;

import java.util.ArrayList;

import model.InfoHome;

public class VacccineChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private ArrayList<InfoHome> info;
    private Context activity;
    SharedPreferences mPref;

    /**
     * Static, so all instances share the one DepressionInterface set through
     * setDepressionInterface.
     */
    private static DepressionInterface iDepinterface;

    public void setDepressionInterface(DepressionInterface iDepinterface) {
        VacccineChildAdapter.iDepinterface = iDepinterface;
    }


    public VacccineChildAdapter(Context act, ArrayList<InfoHome> arrayList) {
        activity = act;
        info = arrayList;
        // Opens the app_name preferences file in private mode; Activity.MODE_PRIVATE is the
        // constant inherited from Context.
        mPref = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Activity.MODE_PRIVATE);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single item layout.
        return TYPE_ITEM;
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_child_vaccine_date;
        private TextView tv_age_type;
        private TextView tv_disease_type;
        private TextView tv_child_vaccine_place;
        private LinearLayout child_vaccine_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_child_vaccine_date = (TextView) itemView.findViewById(R.id.tv_child_vaccine_date);
            tv_age_type = (TextView) itemView.findViewById(R.id.tv_age_type);
            tv_disease_type = (TextView) itemView.findViewById(R.id.tv_disease_type);
            tv_child_vaccine_place = (TextView) itemView.findViewById(R.id.tv_child_vaccine_place);
            // The edit tap target is the view with id child_vaccine_edit.
            child_vaccine_layout = (LinearLayout) itemView.findViewById(R.id.child_vaccine_edit);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vaccine_child_listitem, parent, false);
        holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myviewHolder = (MyViewHolder) holder;
            myviewHolder.tv_age_type.setText(info.get(position).age_type);
            myviewHolder.tv_disease_type.setText(info.get(position).diseace_type);
            myviewHolder.tv_child_vaccine_place.setText(info.get(position).vaccine_child_place);
            // Unlike the other adapters' dates, this date text is shown as stored, with no
            // timestamp conversion.
            myviewHolder.tv_child_vaccine_date.setText(info.get(position).child_date_time);
            myviewHolder.child_vaccine_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String place_name;
                    // The literal "Place" counts as no place and is sent as an empty string.
                    // vaccine_child_place must be non-null, because equals is called on it.
                    if (info.get(position).vaccine_child_place.equals("Place")) {
                        place_name = "";
                    } else {
                        place_name = info.get(position).vaccine_child_place;
                    }

                    String child_vaccine_time;
                    // An empty date text sends an empty time. Otherwise the raw
                    // child_time_in_timestamp value is sent instead of the displayed date, so ""
                    // gives "" and any other date gives the stored timestamp string.
                    if (info.get(position).child_date_time.equals("")) {
                        child_vaccine_time = "";
                    } else {
                        child_vaccine_time = info.get(position).child_time_in_timestamp;
                    }

                    Intent i = new Intent(activity, AddChildVaccineActivity.class);
                    i.putExtra("place_name", place_name);
                    i.putExtra("vaccine_type", info.get(position).diseace_type);
                    i.putExtra("child_vaccine_time", child_vaccine_time);
                    // Starts the edit screen before finishing the current one; the finish call
                    // casts the context to Activity, and any other context type throws
                    // ClassCastException.
                    activity.startActivity(i);

                    ((Activity) activity).finish();
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        // One row per list entry.
        return info.size();
    }


    public interface DepressionInterface {
        void depressionClicked(int position, String category);
    }
}
