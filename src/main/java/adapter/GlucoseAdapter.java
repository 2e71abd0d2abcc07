/*
 * Shows glucose entries in a RecyclerView whose position 0 is a header holding an achartengine
 * line chart of glucose values. Each later position is a row with glucose, hb, date and an
 * optional note. Rows bind info.get(position) directly, so list element 0 sits under the header
 * slot and is neither shown as a row nor plotted. Binding the last position requests another page
 * through OnLoadMoreListener; notifyDataChanged clears the pending flag, and
 * setMoreDataAvailable(false) stops further requests. Binding the header stores its holder in
 * HeaderHolder before openChart draws into it. Row taps go to a static click listener, and the
 * delete area opens a YES/NO dialog that passes glucose_id to GlucoseActivity.delete_entry.
 */
package adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalderel.GlucoseActivity;
import com.zalderel.R;

import java.util.ArrayList;

import model.InfoHome;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import utills.Utills;

public class GlucoseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static iListItemClickListener clickListener;
    private Context activity;
    private ArrayList<InfoHome> info;
    SharedPreferences mPref;
    /**
     * Set each time the header binds and read by openChart, which depends on this assignment
     * happening first.
     */
    HeaderViewHolder HeaderHolder;
    /**
     * Compared against 580 by 900 in openChart to choose between small and large line, text and
     * margin sizes.
     */
    int screen_width, screen_height;

    //graph........
    private GraphicalView mChart;
    //loadmore
    private static final int TYPE_HEADER = 0, TYPE_ITEM = 1;
    public final int TYPE_LOAD = 2;
    /**
     * isLoading blocks overlapping load requests until notifyDataChanged runs; isMoreDataAvailable
     * gates any request at all.
     */
    boolean isLoading = false, isMoreDataAvailable = true;
    OnLoadMoreListener loadMoreListener;

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever info holds. TYPE_LOAD comes only from a null
        // list, so with data every other position is a glucose row.
        return isPositionHeader(position) ? TYPE_HEADER : (info == null) ? TYPE_LOAD : TYPE_ITEM;
    }

    public GlucoseAdapter(Context act, ArrayList<InfoHome> arrayList, int s_width, int s_height) {
        this.activity = act;
        this.info = arrayList;

        mPref = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);

        screen_width = s_width;
        screen_height = s_height;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    public void setiListItemClickListener(iListItemClickListener clickListener) {
        this.clickListener = clickListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == TYPE_HEADER) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.graph_headerview, parent, false);
            holder = new HeaderViewHolder(v);

        } else if (viewType == TYPE_LOAD) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.load_more, parent, false);
            holder = new LoadHolder(v);


        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.glucose_listitem, parent, false);
            holder = new MyViewHolder(v);


        }

        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof HeaderViewHolder) {
            // Stored before openChart runs, because openChart reaches the container through this
            // field instead of taking the holder as an argument. The chart is rebuilt from the
            // whole list on every header bind, such as after notifyDataChanged.
            HeaderHolder = (HeaderViewHolder) holder;
            openChart(info);
        } else if (holder instanceof MyViewHolder) {
            final MyViewHolder myviewHolder = (MyViewHolder) holder;

            // Uses the adapter position as the list index, so the first row, at position 1, shows
            // element 1.
            myviewHolder.tv_glucose.setText(info.get(position).glucose);
            myviewHolder.tv_hbac.setText(info.get(position).hb);
            // An empty note hides the notes label and clears the text, so a recycled row keeps no
            // stale note. glucose_note must not be null, because equals is called on it.
            if (info.get(position).glucose_note.equals("")) {
                myviewHolder.txt_notes.setVisibility(View.GONE);
                myviewHolder.tv_glucose_notes.setText("");
            } else {
                myviewHolder.txt_notes.setVisibility(View.VISIBLE);
                myviewHolder.tv_glucose_notes.setText(info.get(position).glucose_note);
            }
            String time = Utills.convert_timestamp_to_date(info.get(position).date_time_glucose);
            myviewHolder.tv_date.setText(time);


            // Captures position at bind time. Taps on delete_layout go to this handler rather than
            // to the row's own click handler.
            myviewHolder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show_delete_alert(activity,activity.getResources().getString(R.string.app_name),activity.getResources().getString(R.string.are_you_sure_want_to_delete),position);
                }
            });

            // Read back as an int by MyViewHolder.onClick to report which row was tapped.
            myviewHolder.itemView.setTag(position);
        }

        // Binding the last row can ask for the next page. isLoading stays true until notifyDataChanged runs,
        // so only one request is outstanding at a time.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {

            // With a single element, the header at position 0 is already the last position, so the
            // first header bind can request a page. The flag is raised before onLoadMore so that a
            // listener that loads at once and calls notifyDataChanged leaves it false.
            isLoading = true;
            loadMoreListener.onLoadMore();
        }

    }

    private void openChart(ArrayList<InfoHome> info) {

        // Each x[i] equals i from index 1 on, so a point's x is its list index. x[0] keeps its
        // default 0 and is not plotted.
        int[] x = new int[info.size()];

        for (int i = 1; i < x.length; i++) {
            x[i] = i;
        }

        XYSeries GlucoseSeries = new XYSeries("Glucose");

        for (int i = 1; i < x.length; i++) {
            // Only indices 1 to 5 are plotted, so at most five points appear. With 9 elements the
            // points are x 1 through 5 taken from elements 1 to 5; with 3 elements only x 1 and 2;
            // with one element the series is empty. Every plotted glucose string must parse as a
            // double, or Double.parseDouble throws NumberFormatException during the header bind.
            if (i <= 5) {
                GlucoseSeries.add(x[i], Double.parseDouble(info.get(i).glucose));
            }

        }

        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        dataset.addSeries(GlucoseSeries);

        // Customized chart -- Glucose
        final XYSeriesRenderer glucoseRenderer = new XYSeriesRenderer();
        glucoseRenderer.setColor(activity.getResources().getColor(R.color.navy_blue));
        glucoseRenderer.setPointStyle(PointStyle.CIRCLE);
        glucoseRenderer.setFillPoints(true);

        // Small screens, with width at most 580 and height at most 900, get thinner lines and
        // smaller value text. For example, 480 by 800 gets line width 7 and text size 20, while
        // 600 by 800 exceeds the width limit and gets 11 and 40.
        if (screen_width <= 580 && screen_height <= 900) {
            glucoseRenderer.setLineWidth(7);
            glucoseRenderer.setChartValuesTextSize(20);
        } else {
            glucoseRenderer.setLineWidth(11);
            glucoseRenderer.setChartValuesTextSize(40);
        }

        glucoseRenderer.setDisplayChartValues(true);


        final XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
        multiRenderer.setApplyBackgroundColor(true);
        multiRenderer.setMarginsColor(Color.argb(0, 255, 0, 0)); //set transparent chart background

        // Zero turns off the automatic numeric labels along the x axis.
        multiRenderer.setXLabels(0);

        multiRenderer.setChartTitleTextSize(30);

        multiRenderer.setLabelsColor(activity.getResources().getColor(R.color.gray_color));
        multiRenderer.setShowAxes(false);

        multiRenderer.setShowGridX(true);
        multiRenderer.setShowGridY(true);

        multiRenderer.setYLabelsAlign(Paint.Align.CENTER);
        multiRenderer.setGridColor(activity.getResources().getColor(R.color.gray_color));

        // Zoom and pan are off on both axes, so the chart stays fixed inside the scrolling list.
        multiRenderer.setZoomEnabled(false, false);
        multiRenderer.setPanEnabled(false, false);
        multiRenderer.addSeriesRenderer(glucoseRenderer); // to add glucose xy series rendering

        // Both branches ask for 12 y labels; only text sizes and margins change with screen size.
        if (screen_width <= 580 && screen_height <= 900) {
            multiRenderer.setYLabels(12);
            multiRenderer.setLabelsTextSize(25);
            multiRenderer.setLegendTextSize(30);
            multiRenderer.setMargins(new int[]{30, 30, 30, 30});
        } else {
            multiRenderer.setYLabels(12);
            multiRenderer.setLabelsTextSize(45);
            multiRenderer.setLegendTextSize(60);
            multiRenderer.setMargins(new int[]{50, 50, 50, 50});
        }

        multiRenderer.setXLabelsColor(activity.getResources().getColor(R.color.black));

        // getLineChartView builds a new view on every call. removeAllViews runs first, so a
        // rebound header does not stack several charts in chartContainer.
        mChart = ChartFactory.getLineChartView(activity, dataset, multiRenderer);
        HeaderHolder.chartContainer.removeAllViews();
        HeaderHolder.chartContainer.addView(mChart);  // to add created chart to linear layout
    }


    @Override
    public int getItemCount() {
        // Counts every element, element 0 included, so the header takes the first slot and rows
        // fill positions 1 to size minus 1.
        return info.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_glucose, tv_hbac, tv_date, tv_glucose_notes, text_hbac, txt_notes;
        private LinearLayout delete_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_glucose = (TextView) itemView.findViewById(R.id.tv_glucose);
            tv_hbac = (TextView) itemView.findViewById(R.id.tv_hbac);
            tv_glucose_notes = (TextView) itemView.findViewById(R.id.tv_glucose_notes);
            tv_date = (TextView) itemView.findViewById(R.id.tv_glucosetime);
            text_hbac = (TextView) itemView.findViewById(R.id.text_hbac);
            txt_notes = (TextView) itemView.findViewById(R.id.txt_notes);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            if (clickListener != null) {
                // Unboxes the position stored as the tag in onBindViewHolder. Header and load
                // holders set no such listener, so only glucose rows report clicks.
                int position = (int) v.getTag();
                clickListener.onItemClicked(position);
            }
        }
    }

    /**
     * chartContainer is the layout that openChart empties and refills with the chart.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout chartContainer;
        View view;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            chartContainer = (LinearLayout) itemView.findViewById(R.id.chart_container);
            view = itemView;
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
     * Passing false stops all further load requests from onBindViewHolder until true is set again.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /* notifyDataChanged - can be called from Activity to notify data set changed
      after new records loaded*/
    public void notifyDataChanged() {
        // notifyDataSetChanged only schedules the rebind, so the flag is already false when the
        // new last position binds, and that bind may ask for the next page.
        notifyDataSetChanged();
        isLoading = false;
    }

    public interface iListItemClickListener {
        void onItemClicked(int itemPos);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Shows a two-choice dialog from custom_app_dialog with the third action hidden. YES may
     * delete the entry, while NO only dismisses the dialog.
     */
    public void show_delete_alert(Context mcontext, String title, String message, final int position) {
        final Dialog dialog = new Dialog(mcontext);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must precede setContentView, as Android requires for window features. It removes the
        // system title, so txt_title is the only heading.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do not dismiss the dialog, so the user has to choose YES or NO, though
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

                // Deletion happens only through a GlucoseActivity context; otherwise YES just
                // closes the dialog. The id is read from info at the captured index when YES is
                // tapped, so it belongs to whichever entry sits there at that moment.
                if (activity instanceof GlucoseActivity){
                    ((GlucoseActivity)activity).delete_entry(info.get(position).glucose_id);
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
