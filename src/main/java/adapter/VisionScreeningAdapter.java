/*
 * Shows vision screening records as a paged RecyclerView list, each row giving the result, the
 * provider, a formatted time and optional notes. onBindViewHolder fills rows from the InfoHome
 * list, hides the notes label when a record has no note, and asks the OnLoadMoreListener for a new
 * page when the last row is bound. The isLoading flag blocks further requests until
 * notifyDataChanged runs. Deleting goes through a YES/NO dialog whose YES passes vision_id to
 * VisionScreeningActivity.delete_entry, while row taps report positions to a listener kept in a
 * static field.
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

import com.zalderel.R;
import com.zalderel.VisionScreeningActivity;

import java.util.ArrayList;

import model.InfoHome;

import utills.Utills;

public class VisionScreeningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    OnLoadMoreListener loadMoreListener;
    private ArrayList<InfoHome> info;
    private Context activity;
    /**
     * Static, so every VisionScreeningAdapter shares this listener, and each setter call replaces
     * it for all of them.
     */
    private static iListItemClickListener clickListener;
    SharedPreferences mPref;
    public final int TYPE_LOAD = 2;
    /**
     * isLoading marks a page request in flight; isMoreDataAvailable starts true and the owner
     * clears it when paging should end.
     */
    boolean isLoading = false, isMoreDataAvailable = true;


    public VisionScreeningAdapter(Context act, ArrayList<InfoHome> arrayList) {
        activity = act;
        info = arrayList;
        // Uses the preferences file named by the app_name resource, in private mode.
        mPref = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    @Override
    public int getItemViewType(int position) {
        // The result does not vary by position: only a null list reference yields TYPE_LOAD.
        return info == null ? TYPE_LOAD : TYPE_ITEM;
    }


    public void setiListItemClickListener(iListItemClickListener clickListener) {
        VisionScreeningAdapter.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        if (viewType == TYPE_LOAD) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more, parent, false);
            holder = new LoadHolder(v);
        } else {
            // Any type except TYPE_LOAD inflates the vision screening row.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.visionscreening_listitem, parent, false);
            holder = new MyViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myviewHolder = (MyViewHolder) holder;

            myviewHolder.tv_vision.setText(info.get(position).vision);
            myviewHolder.tv_vision_provider.setText(info.get(position).vision_provider);
            // Converts the stored timestamp through the shared utility before display.
            String time = Utills.convert_timestamp_to_date(info.get(position).date_time_vision);
            myviewHolder.tv_visiontime.setText(time);
            // An empty note hides the notes label; vision_note must be non-null here, because
            // equals is called on it.
            if (info.get(position).vision_note.equals("")) {
                myviewHolder.txt_notes.setVisibility(View.GONE);
                // The text is cleared even while hidden, because a recycled holder could still
                // carry a note from an earlier row.
                myviewHolder.tv_visionnotes.setText("");
            } else {
                myviewHolder.txt_notes.setVisibility(View.VISIBLE);
                myviewHolder.tv_visionnotes.setText(info.get(position).vision_note);
            }

            myviewHolder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time; the dialog reads the record at
                    // that index only when YES is pressed.
                    show_delete_alert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.are_you_sure_want_to_delete), position);
                }
            });


            // The holder's onClick reads this tag back to report which row was tapped.
            myviewHolder.itemView.setTag(position);
        }

        // Binding the last row with no request pending asks for the next page.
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
        // Reopens the trigger: after a page is requested, no further request can go out until this
        // runs. With 15 rows, binding position 14 requests once, and binding it again requests
        // nothing until this call.
        isLoading = false;

    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemCount() {
        // Counts only data rows; there is no slot for a loading row.
        return info.size();
    }

    /**
     * Looks up the row's five text views and delete area once, and acts as the whole row's click
     * handler.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_vision;
        private TextView tv_vision_provider;
        private TextView tv_visionnotes;
        private TextView tv_visiontime;
        private TextView txt_notes;


        private LinearLayout delete_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_vision = (TextView) itemView.findViewById(R.id.tv_vision);
            tv_vision_provider = (TextView) itemView.findViewById(R.id.tv_vision_provider);
            tv_visionnotes = (TextView) itemView.findViewById(R.id.tv_visionnotes);
            tv_visiontime = (TextView) itemView.findViewById(R.id.tv_visiontime);
            // txt_notes is the label that onBindViewHolder shows or hides depending on whether a
            // note exists.
            txt_notes = (TextView) itemView.findViewById(R.id.txt_notes);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.delete_layout);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // Unboxes the Integer position set as the tag during binding.
                int position = (int) v.getTag();
                clickListener.onItemClicked(position);
            }
        }
    }

    /**
     * Holds the progress bar from load_more, used for TYPE_LOAD rows.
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
     * Builds and shows a YES/NO dialog from custom_app_dialog with the third action hidden. It
     * returns right away; only YES leads to a deletion.
     */
    public void show_delete_alert(Context mcontext, String title, String message, int position) {


        final Dialog dialog = new Dialog(mcontext);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Requested before setContentView, since Android rejects window features once content is
        // added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps do not close the dialog, so it ends through an action or the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_app_dialog);

        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
        TextView txt_action1 = (TextView) dialog.findViewById(R.id.txt_action1);
        TextView txt_action2 = (TextView) dialog.findViewById(R.id.txt_action2);
        TextView txt_action3 = (TextView) dialog.findViewById(R.id.txt_action3);
        // Only two choices are offered, so the third action view is removed from the layout.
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
                // Deletion is delegated only to a VisionScreeningActivity context; otherwise YES
                // just dismisses the dialog.
                if (activity instanceof VisionScreeningActivity) {
                    ((VisionScreeningActivity) activity).delete_entry(info.get(position).vision_id);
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
