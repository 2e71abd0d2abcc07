/*
 * Shows a paged list of colorectal screening entries in a RecyclerView. Each row gives a formatted
 * date, an occult blood testing result and a hemogard result, read from an InfoHome list shared
 * with the caller. Binding the last row triggers OnLoadMoreListener, and the caller must then call
 * notifyDataChanged before another page can be requested; setMoreDataAvailable(false) stops
 * further requests. Row taps report their position through a static click listener, so the
 * listener set last serves every instance. A row's delete area opens a YES/NO dialog, and YES
 * passes the entry's colorectal_id to ColorectalActivity.delete_entry.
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

import com.zalderel.ColorectalActivity;
import com.zalderel.R;

import java.util.ArrayList;

import model.InfoHome;

import utills.Utills;

public class ColorectalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so setting it through any adapter instance replaces the listener for all instances.
     * MyViewHolder.onClick reads it, and as a static nested class it can reach only static members
     * of the adapter.
     */
    private static iListItemClickListener clickListener;
    private Context activity;
    /**
     * Stored by reference, not copied, so entries the caller adds to this same list appear once
     * notifyDataChanged runs.
     */
    private ArrayList<InfoHome> info;
    SharedPreferences mPref;

    //loadmore
    private static final int TYPE_ITEM = 1;
    public final int TYPE_LOAD = 2;
    /**
     * isLoading blocks a second load request while one is pending. isMoreDataAvailable starts
     * true, so the first time the end of the list is reached a page is requested.
     */
    boolean isLoading = false, isMoreDataAvailable = true;
    OnLoadMoreListener loadMoreListener;

    @Override
    public int getItemViewType(int position) {
        // TYPE_LOAD is returned only when info is null. With a non-null list every position, the
        // last one included, is a normal item row.
        return (info == null) ? TYPE_LOAD : TYPE_ITEM;
    }

    public ColorectalAdapter(Context act, ArrayList<InfoHome> arrayList) {
        this.activity = act;
        this.info = arrayList;
        mPref = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);

    }

    public void setiListItemClickListener(iListItemClickListener clickListener) {
        this.clickListener = clickListener;

    }

    public interface iListItemClickListener {
        void onItemClicked(int itemPos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == TYPE_LOAD) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.load_more, parent, false);
            holder = new LoadHolder(v);

        } else {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.colorectal_listitem, parent, false);
            holder = new MyViewHolder(v);
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof MyViewHolder) {
            final MyViewHolder myviewHolder = (MyViewHolder) holder;
            String time = Utills.convert_timestamp_to_date(info.get(position).date_time_colorectal);
            myviewHolder.tv_colorectaltime.setText(time);
            myviewHolder.tv_occult_blood_testing.setText(info.get(position).blood_testing_result);

            myviewHolder.tv_hemogard.setText(info.get(position).hemogard_result);
            // The handler captures position as it was at this bind, so the dialog and the delete
            // act on that index. Each bind replaces the previous handler on a recycled holder.
            myviewHolder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show_delete_alert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.are_you_sure_want_to_delete), position);
                }
            });
            // The tag carries the position to MyViewHolder.onClick. It is reset on every bind, so
            // a recycled row reports its new position rather than its old one.
            myviewHolder.itemView.setTag(position);
        }


        // Binding the last row can ask for the next page. isLoading stays true until notifyDataChanged runs,
        // so only one request is outstanding at a time. After setMoreDataAvailable(false), no
        // further requests are made.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {

            // Set before calling the listener, so a listener that loads at once and calls
            // notifyDataChanged inside onLoadMore ends with isLoading false instead of having it
            // overwritten to true.
            isLoading = true;
            loadMoreListener.onLoadMore();
        }

    }

    @Override
    public int getItemCount() {
        return info.size();
    }


    /**
     * Registers itself as the whole row's click handler. delete_layout has its own handler set in
     * onBindViewHolder, so taps on it open the delete dialog instead of reaching this one.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_colorectaltime, tv_doctorname, tv_child_vaccine_date, tv_result, tv_occult_blood_testing, tv_hemogard;
        private LinearLayout delete_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_colorectaltime = (TextView) itemView.findViewById(R.id.tv_colorectaltime);
            tv_occult_blood_testing = (TextView) itemView.findViewById(R.id.tv_occult_blood_testing);
            tv_hemogard = (TextView) itemView.findViewById(R.id.tv_hemogard);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
            tv_child_vaccine_date = (TextView) itemView.findViewById(R.id.tv_child_vaccine_date);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            if (clickListener != null) {
                // Unboxes the Integer stored as the tag in onBindViewHolder.
                int position = (int) v.getTag();
                clickListener.onItemClicked(position);
            }
        }
    }

    static class LoadHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Pass false once the source has no more pages. The end-of-list check in onBindViewHolder then
     * never fires again until true is set back.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /* notifyDataChanged - can be called from Activity to notify data set changed
      after new records loaded*/
    public void notifyDataChanged() {
        // notifyDataSetChanged only schedules a rebind, so isLoading is already false when the new
        // last row binds, and that bind may request the following page.
        notifyDataSetChanged();
        isLoading = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Builds a confirmation dialog from custom_app_dialog, hides the third action view and labels
     * the other two YES and NO.
     */
    public void show_delete_alert(Context mcontext, String title, String message, final int position) {
        final Dialog dialog = new Dialog(mcontext);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must come before setContentView, as Android requires for window features. It drops the
        // system title bar, so txt_title is the only heading.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not close the dialog, so the user has to pick YES or NO, though
        // the back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_app_dialog);

        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
        final TextView txt_action1 = (TextView) dialog.findViewById(R.id.txt_action1);
        final TextView txt_action2 = (TextView) dialog.findViewById(R.id.txt_action2);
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

                // The delete runs only when the adapter was built with a ColorectalActivity
                // context; with any other context YES just closes the dialog. The id is read at
                // click time, so it belongs to whichever entry is at the captured index at that
                // moment.
                if (activity instanceof ColorectalActivity) {
                    ((ColorectalActivity) activity).delete_entry(info.get(position).colorectal_id);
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
