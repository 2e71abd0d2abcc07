/*
 * Shows a paged list of cervical cancer screening records in a RecyclerView and lets the user
 * delete one after confirming. The hosting screen passes in its list and a load-more listener.
 * Binding the last row calls that listener once, and the flag this sets stays on until the screen
 * adds rows and calls notifyDataChanged. A delete tap opens a two-button dialog, and YES hands the
 * row's cervicalcancer_id to CervicalCancerActivity.delete_entry, so the adapter itself removes
 * nothing from the list.
 */
package adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalderel.CervicalCancerActivity;
import com.zalderel.R;

import java.util.ArrayList;

import model.InfoHome;

import utills.Utills;

/**
 * Lists cervical cancer screening entries, one row per entry with its date, result and a delete
 * button. It has no header row, so position n shows list entry n, and it requests further pages
 * through the load-more listener while rows are bound.
 */
public class CervicalCancerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; with a
     * non-null list every position gets TYPE_ITEM.
     */
    private static final int TYPE_ITEM = 1;
    public final int TYPE_LOAD = 2;
    /**
     * Set through setLoadMoreListener; while it is null no page request is made.
     */
    OnLoadMoreListener loadMoreListener;
    /**
     * The caller's own list, not a copy, so rows the screen adds appear after notifyDataChanged.
     */
    private ArrayList<InfoHome> info;
    /**
     * Used for string resources and for the dialog, and cast to the activity when a delete is
     * confirmed.
     */
    private Context activity;
    /**
     * isLoading blocks repeat requests while a page is pending; isMoreDataAvailable lets the
     * screen stop paging.
     */
    boolean isLoading = false, isMoreDataAvailable = true;

    public CervicalCancerAdapter(Context act, ArrayList<InfoHome> arrayList) {
        activity = act;
        info = arrayList;
    }

    @Override
    public int getItemViewType(int position) {
        // The load type is chosen only when the list reference is null, so a non-null list, even
        // an empty one, yields only entry rows.
        return info == null ? TYPE_LOAD : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        if (viewType == TYPE_LOAD) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more, parent, false);
            holder = new LoadHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.screening_listitem, parent, false);
            holder = new MyViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myviewHolder = (MyViewHolder) holder;
            String time = Utills.convert_timestamp_to_date(info.get(position).date_time_cervicalcancer);
            myviewHolder.tv_screening_date.setText(time);
            myviewHolder.tv_screening_result.setText(info.get(position).cervicalcancer_result);
            // Uses the position this row was bound with to find the entry id when the user
            // confirms.
            myviewHolder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show_delete_alert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.are_you_sure_want_to_delete), position);
                }
            });
        }

        // Binding the last row with no request in flight triggers the next page.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            // Set before the listener runs, so binds during the request do not fire again, and a
            // listener that calls notifyDataChanged at once still leaves the flag cleared. With 8
            // rows, binding position 7 gives 7 >= 7 and asks for a page; positions 0 to 6 do not.
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Passing false stops every later load-more call from onBindViewHolder until true is passed
     * again.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /* notifyDataSetChanged is final method so we can't override it
     call adapter.notifyDataChanged(); after update the list
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        // Within this class this is the only place isLoading returns to false, so the screen must
        // call this after each page or no further page is asked for.
        isLoading = false;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemCount() {
        // No footer row is counted, so the count equals the number of entries.
        return info.size();
    }

    /**
     * Looks up the date, result and delete views once per inflated row, so rebinding only sets
     * text and the click listener.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_screening_date;
        private TextView tv_screening_result;
        private LinearLayout delete_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_screening_date = (TextView) itemView.findViewById(R.id.tv_screening_date);
            tv_screening_result = (TextView) itemView.findViewById(R.id.tv_screening_result);

            delete_layout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
        }
    }

    static class LoadHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Confirm dialog with YES and NO. YES deletes through CervicalCancerActivity, and NO only
     * dismisses.
     */
    public void show_delete_alert(Context mcontext, String title, String message, final int position) {

        final Dialog dialog = new Dialog(mcontext);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside do not close it; NO or the back key leave without deleting.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_app_dialog);

        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
        TextView txt_action1 = (TextView) dialog.findViewById(R.id.txt_action1);
        TextView txt_action2 = (TextView) dialog.findViewById(R.id.txt_action2);
        TextView txt_action3 = (TextView) dialog.findViewById(R.id.txt_action3);
        // The shared dialog layout has three actions; hiding the third leaves a YES/NO pair.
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
                // The id is read from the list when YES is tapped, using the position captured at
                // bind time; if the Context is not CervicalCancerActivity, YES only closes the
                // dialog.
                if (activity instanceof CervicalCancerActivity) {
                    ((CervicalCancerActivity) activity).delete_entry(info.get(position).cervicalcancer_id);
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
