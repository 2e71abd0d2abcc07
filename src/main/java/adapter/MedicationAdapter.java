/*
 * Shows medication records as a paged RecyclerView list, each row giving dose, drug, frequency and
 * a formatted date. Binding fills a row from the InfoHome list. When the last row is bound, the
 * adapter asks the registered OnLoadMoreListener for another page, and isLoading blocks repeat
 * requests until the owner appends data and calls notifyDataChanged. Tapping a row's delete area
 * opens a YES/NO dialog, and YES hands the record's medication_id to
 * MedicationActivity.delete_entry. Tapping the row itself passes its position to a click listener
 * kept in a static field.
 */
package adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalderel.MedicationActivity;
import com.zalderel.R;

import java.util.ArrayList;

import model.InfoHome;

import utills.Utills;

public class MedicationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    OnLoadMoreListener loadMoreListener;
    private ArrayList<InfoHome> info;
    private Context activity;
    /**
     * Static, so one listener is shared by every MedicationAdapter instance; the latest setter
     * call replaces it for all of them.
     */
    private static iListItemClickListener clickListener;
    SharedPreferences mPref;
    public final int TYPE_LOAD = 2;
    /**
     * isLoading is set when a page request goes out and is cleared only by notifyDataChanged;
     * isMoreDataAvailable starts true and is switched off by the owner through
     * setMoreDataAvailable to stop further requests.
     */
    boolean isLoading = false, isMoreDataAvailable = true;


    public MedicationAdapter(Context act, ArrayList<InfoHome> arrayList) {
        activity = act;
        info = arrayList;
        // Opens the preferences file named by the app_name string resource, in private mode.
        mPref = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list reference is null, not on position, so all
        // rows share one type; with a non-null list every row is an ordinary item.
        return info == null ? TYPE_LOAD : TYPE_ITEM;
    }


    public void setiListItemClickListener(iListItemClickListener clickListener) {
        MedicationAdapter.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        if (viewType == TYPE_LOAD) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more, parent, false);
            holder = new LoadHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.medication_listitem, parent, false);
            // Any view type other than TYPE_LOAD, including TYPE_ITEM, gets the medication row
            // layout.
            holder = new MyViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myviewHolder = (MyViewHolder) holder;
            myviewHolder.tv_dose.setText(info.get(position).dose);
            myviewHolder.tv_drug.setText(info.get(position).drug);
            myviewHolder.tv_frequency.setText(info.get(position).frequency);
            // The stored timestamp is turned into display text by the shared utility before it is
            // shown.
            String time = Utills.convert_timestamp_to_date(info.get(position).date_time_medication);
            myviewHolder.tv_medicationdate.setText(time);

            myviewHolder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured when this row was bound; the dialog reads the
                    // record at that index only when YES is pressed.
                    show_delete_alert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.are_you_sure_want_to_delete), position);
                }
            });
            // The tag carries the bound position to MyViewHolder.onClick, which reads it back as
            // an int; each rebind overwrites it with the new position.
            myviewHolder.itemView.setTag(position);
        }

        // Binding the last row with no request pending starts loading the next page.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /* notifyDataSetChanged is final method so we can't override it
         call adapter.notifyDataChanged(); after update the list
         */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        // Clearing the flag here is what reopens the load-more trigger. With 20 rows, binding
        // position 19 sends a request, and binding the last row again cannot send another until
        // this method runs.
        isLoading = false;

    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemCount() {
        // Counts data rows only; no extra slot is added for a loading row.
        return info.size();
    }

    /**
     * Looks up the row's text views and delete area once per inflated view, and registers itself
     * as the click handler for the whole row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_dose;
        private TextView tv_drug;
        private TextView tv_frequency;
        private TextView tv_medicationdate;

        private LinearLayout delete_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_medicationdate = (TextView) itemView.findViewById(R.id.tv_medicationdate);
            tv_drug = (TextView) itemView.findViewById(R.id.tv_drug);
            tv_dose = (TextView) itemView.findViewById(R.id.tv_dose);
            tv_frequency = (TextView) itemView.findViewById(R.id.tv_frequency);

            delete_layout = (LinearLayout) itemView.findViewById(R.id.delete_layout);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The tag was stored as an Integer in onBindViewHolder and is unboxed here.
                int position = (int) v.getTag();
                clickListener.onItemClicked(position);
            }
        }
    }

    /**
     * Holds the progress bar inflated from load_more for TYPE_LOAD rows.
     */
    static class LoadHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    public interface iListItemClickListener {
        void onItemClicked(int pos);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Builds and shows a confirmation dialog with the given title and message, a YES and a NO
     * action, and the third action hidden. It returns at once; the deletion happens later, inside
     * YES's listener.
     */
    public void show_delete_alert(Context mcontext, String title, String message, int position) {


        final Dialog dialog = new Dialog(mcontext);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The no-title feature is requested before setContentView, because Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not close the dialog, so it ends through YES, NO or the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_app_dialog);

        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
        TextView txt_action1 = (TextView) dialog.findViewById(R.id.txt_action1);
        TextView txt_action2 = (TextView) dialog.findViewById(R.id.txt_action2);
        TextView txt_action3 = (TextView) dialog.findViewById(R.id.txt_action3);
        txt_action3.setVisibility(View.GONE);


        txt_action1.setText("YES");
        txt_action2.setText("NO");

        txt_title.setText(title);
        txt_message.setText(message);
        dialog.show();


        txt_action1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Deletion is delegated only when the context is a MedicationActivity; with any
                // other context YES just closes the dialog.
                if (activity instanceof MedicationActivity) {
                    ((MedicationActivity) activity).delete_entry(info.get(position).medication_id);
                }
            }
        });

        txt_action2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }


}
