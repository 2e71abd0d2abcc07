/*
 * Shows cholesterol readings in a RecyclerView, one row per element of info, with a delete
 * confirmation dialog and a hook for loading more. onBindViewHolder fills each row from
 * info.get(position) and tags the row with its position, so MyViewHolder can report taps to the
 * shared static listener. YES in show_delete_alert passes the element's cholesterol_id to
 * CholesterolActivity.delete_entry. Binding the last position calls OnLoadMoreListener once per
 * batch, and the caller must call notifyDataChanged after changing the list before the next call
 * can happen.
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

import com.zalderel.CholesterolActivity;
import com.zalderel.R;

import java.util.ArrayList;

import model.InfoHome;

import utills.Utills;

public class CholesterolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context activity;
    private ArrayList<InfoHome> info;
    /**
     * Static, so all adapter instances share one listener and the latest setter call on any of
     * them wins.
     */
    private static iListItemClickListener clickListener;
    SharedPreferences mPref;

    OnLoadMoreListener loadMoreListener;
    private static final int TYPE_ITEM = 1;
    public final int TYPE_LOAD = 2;

    /**
     * isLoading blocks repeat onLoadMore calls until notifyDataChanged resets it;
     * isMoreDataAvailable set false stops them for good.
     */
    boolean isLoading = false, isMoreDataAvailable = true;

    public CholesterolAdapter(Context act, ArrayList<InfoHome> arrayList) {
        activity = act;
        info = arrayList;
        mPref = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    @Override
    public int getItemViewType(int position) {
        // With no header, every position is a reading row unless info is null.
        return info == null? TYPE_LOAD : TYPE_ITEM;
    }


    public void setiListItemClickListener(iListItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_LOAD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more, parent, false);
            holder = new LoadHolder(v);
        }
        else  {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cholesterol_listitem, parent, false);
            holder = new MyViewHolder(v);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof MyViewHolder) {
            MyViewHolder myviewHolder = (MyViewHolder) holder;

            // Without a header, position p maps straight to info.get(p), so the first element is
            // row 0.
            myviewHolder.tv_cholesterol.setText(info.get(position).cholesterol);
            myviewHolder.tv_hdl.setText(info.get(position).hdl);
            myviewHolder.tv_ldl.setText(info.get(position).ldl);
            myviewHolder.tv_triglycerides.setText(info.get(position).tryglycerides);

            String time = Utills.convert_timestamp_to_date(info.get(position).date_time_cholesterol);
            myviewHolder.tv_cholesteroltime.setText(time);

            // Opening the dialog does not check the context type; that check happens only when YES
            // is pressed.
            myviewHolder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show_delete_alert(activity,
                            activity.getResources().getString(R.string.app_name),
                            activity.getResources().getString(R.string.are_you_sure_want_to_delete), position);
                }
            });

            // Read back by MyViewHolder.onClick to report the tapped row.
            myviewHolder.itemView.setTag(position);
        }
        // Binding the last row can start a load. isLoading stays true until notifyDataChanged
        // clears it, so onLoadMore fires at most once per batch.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return info.size();
    }
    /**
     * Passing false stops further onLoadMore calls from onBindViewHolder.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /* notifyDataSetChanged is final method so we can't override it
         call adapter.notifyDataChanged(); after update the list
         */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        // Resetting after notifying allows the next last-row bind to request another batch.
        isLoading = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * YES dismisses the dialog and deletes through CholesterolActivity.delete_entry only if the
     * context is that activity; NO just dismisses; touches outside are ignored. The id is read
     * from info when YES is pressed, so it belongs to whatever element then sits at position.
     */
    public void show_delete_alert(Context mcontext, String title, String message, final int position) {

        final Dialog dialog = new Dialog(mcontext);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_app_dialog);

        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
        TextView txt_action1 = (TextView) dialog.findViewById(R.id.txt_action1);
        TextView txt_action2 = (TextView) dialog.findViewById(R.id.txt_action2);
        TextView txt_action3 = (TextView) dialog.findViewById(R.id.txt_action3);

        // Only two of the layout's three action views are used.
        txt_action3.setVisibility(View.GONE);

        txt_action1.setText("YES");
        txt_action2.setText("NO");

        txt_title.setText(title);
        txt_message.setText(message);

        dialog.show();
        txt_action1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (activity instanceof CholesterolActivity) {
                    ((CholesterolActivity) activity).delete_entry(info.get(position).cholesterol_id);
                }

            }
        });
        txt_action2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }

    /**
     * Holder for the loading row, chosen only when info is null.
     */
    static class LoadHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Row holder; a tap on the row forwards its tagged position to the static clickListener when
     * one is set.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_cholesterol, tv_hdl, tv_ldl, tv_triglycerides,tv_cholesteroltime;
        private LinearLayout delete_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_cholesterol = (TextView) itemView.findViewById(R.id.tv_cholesterol);
            tv_hdl = (TextView) itemView.findViewById(R.id.tv_hdl);
            tv_ldl = (TextView) itemView.findViewById(R.id.tv_ldl);
            tv_triglycerides = (TextView) itemView.findViewById(R.id.tv_triglycerides);
            tv_cholesteroltime = (TextView) itemView.findViewById(R.id.tv_cholesteroltime);

            delete_layout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {

                // Unboxes the Integer position set by onBindViewHolder.
                int position = (int) view.getTag();
                clickListener.onItemClicked(position);

            }
        }
    }

    /**
     * Receives the tapped row's position, which is also its index into info.
     */
    public interface iListItemClickListener {
        void onItemClicked(int position);
    }
}
