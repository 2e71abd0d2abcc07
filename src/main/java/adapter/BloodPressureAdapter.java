/*
 * Shows blood pressure readings in a RecyclerView. Position 0 is a line chart header, and every
 * later position is a reading row with a delete dialog, plus a hook for loading more. For the
 * header, onBindViewHolder draws the chart through openChart; for the other positions it fills row
 * views from the shared info list. The same list index drives both, so element 0 feeds neither a
 * row nor a chart point. Binding the last position calls OnLoadMoreListener, and the caller must
 * call notifyDataChanged after updating the list before another load can start.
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

import com.zalderel.BloodPressureActivity;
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

public class BloodPressureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context activity;
    private ArrayList<InfoHome> info;
    /**
     * Static, so every instance of this adapter shares one listener, and a later
     * setiListItemClickListener call on any instance replaces it for all; the static nested
     * MyViewHolder reads it directly.
     */
    private static iListItemClickListener clickListener;
    SharedPreferences mPref;

    OnLoadMoreListener loadMoreListener;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    public final int TYPE_LOAD = 2;

    /**
     * isLoading blocks repeat onLoadMore calls until notifyDataChanged resets it;
     * isMoreDataAvailable, once set false through setMoreDataAvailable, stops further calls
     * entirely.
     */
    boolean isLoading = false, isMoreDataAvailable = true;
    /**
     * Holder of the header most recently bound; openChart draws into its chart container, so it
     * must be assigned before openChart runs.
     */
    HeaderViewHolder HeaderHolder;

    private GraphicalView mChart;
    /**
     * Screen size as passed by the caller; openChart compares these with 580 and 900 to choose
     * between small and large line widths and text sizes.
     */
    int screen_width;
    int screen_height;

    public BloodPressureAdapter(Context act, ArrayList<InfoHome> arrayList, int screen_width, int screen_height) {
        activity = act;
        info = arrayList;
        mPref = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        this.screen_width = screen_width;
        this.screen_height = screen_height;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header; other positions become load rows only when info is
        // null, and reading rows otherwise.
        return isPositionHeader(position) ? TYPE_HEADER : info == null ? TYPE_LOAD : TYPE_ITEM;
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
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.graph_headerview, parent, false);
            holder = new HeaderViewHolder(v);
        } else if (viewType == TYPE_LOAD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more, parent, false);
            holder = new LoadHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bloodpressure_listitem, parent, false);
            holder = new MyViewHolder(v);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {

            // Stored before openChart because openChart adds the chart to this holder's container.
            HeaderHolder = (HeaderViewHolder) holder;
            openChart(info);

        } else if (holder instanceof MyViewHolder) {
            MyViewHolder myviewHolder = (MyViewHolder) holder;

            // Row position p reads info.get(p) directly, so with the header at position 0 the
            // list's first element is never shown as a row.
            myviewHolder.tv_sytolic.setText(info.get(position).systolic);
            myviewHolder.tv_distolic.setText(info.get(position).distolic);
            myviewHolder.tv_heartrate.setText(info.get(position).heart_rate);

            // Recycled holders keep their old text, so both branches set tv_notes; an empty note
            // hides the txt_notes view and clears the text. note must be non-null, since equals is
            // called on it.
            if (info.get(position).note.equals("")) {
                myviewHolder.txt_notes.setVisibility(View.GONE);
                myviewHolder.tv_notes.setText("");
            } else {
                myviewHolder.txt_notes.setVisibility(View.VISIBLE);
                myviewHolder.tv_notes.setText(info.get(position).note);
            }

            String time = Utills.convert_timestamp_to_date(info.get(position).date_time_bloodpressure);
            myviewHolder.tv_date.setText(time);

            // The handler captures position at bind time and opens the confirmation only when the
            // context is a BloodPressureActivity, the one type that can carry out the delete.
            myviewHolder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(activity instanceof BloodPressureActivity)
                    {
                        show_delete_alert(activity,
                                activity.getResources().getString(R.string.app_name),
                                activity.getResources().getString(R.string.are_you_sure_want_to_delete), position);
                    }
                }
            });


            // MyViewHolder.onClick reads this tag back to report which row was tapped.
            myviewHolder.itemView.setTag(position);
        }
        // Binding the last row can start a load. isLoading stays true until
        // notifyDataChanged clears it, so onLoadMore fires at most once per batch.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Builds three line series from list indices 1 through 5 at most, using each index as its x
     * value. Example: with 8 elements, x = 1..5 take elements 1..5 and elements 6 and 7 are
     * ignored; with 1 element every series stays empty. systolic, distolic and heart_rate must
     * parse as doubles.
     */
    private void openChart(ArrayList<InfoHome> info) {
        int[] x = new int[info.size()];
        // Index 0 stays 0 and is never read, since the series loop also starts at 1.
        for (int i = 1; i < x.length; i++) {
            x[i] = i;
        }

        XYSeries systolicSeries = new XYSeries("Systolic");
        XYSeries distolicSeries = new XYSeries("Distolic");
        XYSeries heartSeries = new XYSeries("Heart Rate");
        // Walks every index from 1 but adds points only while k is at most 5.
        for (int k = 1; k < x.length; k++) {
            if (k <= 5) {
                systolicSeries.add(x[k], Double.parseDouble(info.get(k).systolic));
                distolicSeries.add(x[k], Double.parseDouble(info.get(k).distolic));
                heartSeries.add(x[k], Double.parseDouble(info.get(k).heart_rate));
            }
        }
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

        dataset.addSeries(systolicSeries);
        dataset.addSeries(distolicSeries);
        dataset.addSeries(heartSeries);

        XYSeriesRenderer systolicRenderer = new XYSeriesRenderer();
        systolicRenderer.setColor(activity.getResources().getColor(R.color.navy_blue));
        systolicRenderer.setPointStyle(PointStyle.CIRCLE);
        systolicRenderer.setFillPoints(true);

        // Both width <= 580 and height <= 900 must hold for the small sizes: 480 by 800 gets line
        // width 7 and value text 20, while 600 by 800 gets 11 and 40. The same test repeats for
        // each renderer and for the axis settings below.
        if (screen_width <= 580 && screen_height <= 900) {
            systolicRenderer.setLineWidth(7);
            systolicRenderer.setChartValuesTextSize(20);
        } else {
            systolicRenderer.setLineWidth(11);
            systolicRenderer.setChartValuesTextSize(40);
        }
        systolicRenderer.setDisplayChartValues(true);

        XYSeriesRenderer distolicRenderer = new XYSeriesRenderer();
        distolicRenderer.setColor(activity.getResources().getColor(R.color.orange_color));
        distolicRenderer.setPointStyle(PointStyle.CIRCLE);
        distolicRenderer.setFillPoints(true);
        if (screen_width <= 580 && screen_height <= 900) {
            distolicRenderer.setLineWidth(7);
            distolicRenderer.setChartValuesTextSize(20);
        } else {
            distolicRenderer.setLineWidth(11);
            distolicRenderer.setChartValuesTextSize(40);
        }
        distolicRenderer.setDisplayChartValues(true);

        XYSeriesRenderer heartRenderer = new XYSeriesRenderer();
        heartRenderer.setColor(activity.getResources().getColor(R.color.gray_color));
        heartRenderer.setPointStyle(PointStyle.CIRCLE);
        heartRenderer.setFillPoints(true);
        if (screen_width <= 580 && screen_height <= 900) {
            heartRenderer.setLineWidth(7);
            heartRenderer.setChartValuesTextSize(20);
        } else {
            heartRenderer.setLineWidth(11);
            heartRenderer.setChartValuesTextSize(40);
        }
        heartRenderer.setDisplayChartValues(true);

        XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();

        multiRenderer.setApplyBackgroundColor(true);
        // Alpha 0 makes the margin area fully transparent, so the red channel has no visible
        // effect.
        multiRenderer.setMarginsColor(Color.argb(0, 255, 0, 0));
        // Zero x labels hides the index numbers along the x axis.
        multiRenderer.setXLabels(0);
        multiRenderer.setChartTitleTextSize(30);
        multiRenderer.setLabelsColor(activity.getResources().getColor(R.color.gray_color));
        multiRenderer.setShowAxes(false);
        multiRenderer.setShowGridX(true);
        multiRenderer.setShowGridY(true);

        multiRenderer.setYLabelsAlign(Paint.Align.CENTER);
        multiRenderer.setGridColor(activity.getResources().getColor(R.color.gray_color));
        // Zoom and pan are off on both axes, so the chart stays fixed inside the list header.
        multiRenderer.setZoomEnabled(false, false);
        multiRenderer.setPanEnabled(false, false);

        // Renderers are added in the same order as the series in the dataset, and achartengine
        // pairs them by index: systolic gets navy blue, distolic orange and heart rate gray.
        multiRenderer.addSeriesRenderer(systolicRenderer);
        multiRenderer.addSeriesRenderer(distolicRenderer);
        multiRenderer.addSeriesRenderer(heartRenderer);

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

        mChart = ChartFactory.getLineChartView(activity, dataset, multiRenderer);
        // Removing the previous chart first keeps the container to a single chart when the header
        // is rebound.
        HeaderHolder.chartContainer.removeAllViews();
        HeaderHolder.chartContainer.addView(mChart);

    }

    @Override
    public int getItemCount() {
        // The header takes one of info's positions, so the total equals the list size rather than
        // size plus one.
        return info.size();
    }

    /**
     * Passing false stops onBindViewHolder from calling onLoadMore again.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /* notifyDataSetChanged is final method so we can't override it
         call adapter.notifyDataChanged(); after update the list
         */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        // Clearing isLoading after notifying lets the next bind of the last row request another
        // batch.
        isLoading = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    /**
     * Shows a confirmation with YES and NO; touching outside does not close it. YES dismisses the
     * dialog and, when the context is a BloodPressureActivity, calls delete_entry with the id of
     * info.get(position); NO only dismisses. The id is looked up when YES is pressed, so it
     * belongs to whatever element then sits at that index.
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

        // The shared dialog layout has three action views; only two are used here.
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
                if(activity instanceof BloodPressureActivity)
                {
                    ((BloodPressureActivity) activity).delete_entry(info.get(position).bloodpressure_id);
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
     * Holder for the loading row, which getItemViewType picks only when info is null.
     */
    static class LoadHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Holder for one reading row; a tap anywhere on the row goes to the shared static
     * clickListener when one is set.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_sytolic, tv_distolic, tv_heartrate, tv_notes,tv_date,txt_notes;
        private LinearLayout delete_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_sytolic = (TextView) itemView.findViewById(R.id.tv_sytolic);
            tv_distolic = (TextView) itemView.findViewById(R.id.tv_distolic);
            tv_heartrate = (TextView) itemView.findViewById(R.id.tv_heartrate);
            tv_notes = (TextView) itemView.findViewById(R.id.tv_notes);
            tv_date = (TextView) itemView.findViewById(R.id.tv_blood_pressure_date);
            txt_notes = (TextView) itemView.findViewById(R.id.txt_notes);

            delete_layout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {

                // The tag is the position set in onBindViewHolder, unboxed from Integer.
                int position = (int) view.getTag();
                clickListener.onItemClicked(position);

            }
        }
    }

    /**
     * Holder for the chart header; chartContainer receives the view built by openChart.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        View view;
        private LinearLayout chartContainer;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            chartContainer = (LinearLayout) itemView.findViewById(R.id.chart_container);
            view = itemView;
        }
    }


    /**
     * Receives the adapter position of a tapped row, which is also its index into info.
     */
    public interface iListItemClickListener {
        void onItemClicked(int position);
    }
}
