/*
 * Shows a list of InfoHome weight entries in a RecyclerView. Position 0 is drawn as a header
 * holding an AChartEngine line chart of weight, height and BMI, and every later position is a row
 * with weight, height in feet and inches, BMI and date. A row's delete area opens a YES/NO dialog
 * whose YES calls WeightListActivity.delete_entry. Binding the last row asks the
 * OnLoadMoreListener for more data once, until notifyDataChanged clears the isLoading flag.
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

import com.zalderel.R;
import com.zalderel.WeightListActivity;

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

public class WeightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    SharedPreferences mPref;
    private ArrayList<InfoHome> info;
    /**
     * Static, so one listener is shared by every adapter instance; MyViewHolder is a static nested
     * class and reads it directly, and each call to the setter replaces it for all adapters.
     */
    private static iListItemClickListener clickListener;
    /**
     * Distinct from TYPE_HEADER (0) and TYPE_ITEM (1) so onCreateViewHolder can pick the load_more
     * layout.
     */
    public final int TYPE_LOAD = 2;
    /**
     * Used only in openChart: when width <= 580 and height <= 900 the chart uses thinner lines and
     * smaller text.
     */
    int screen_width, screen_height;
    private Context activity;
    /**
     * Set in onBindViewHolder just before openChart, which puts the chart into its container, so
     * openChart must not run before a header has been bound.
     */
    HeaderViewHolder HeaderHolder;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    //Graph Variable
    private GraphicalView mChart;

    @Override
    public int getItemViewType(int position) {
        // A null list maps every position to the load-more row type.
        if (info == null)
            return TYPE_LOAD;
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    public interface iListItemClickListener {
        void onItemClicked(int position);
    }

    public void setiListItemClickListener(iListItemClickListener clickListener) {
        WeightAdapter.clickListener = clickListener;
    }

    public WeightAdapter(Context act, ArrayList<InfoHome> arrayList, int width, int height) {
        activity = act;
        info = arrayList;
        // Opens the private preferences file named by the app_name string resource.
        mPref = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        screen_width = width;
        screen_height = height;
    }

    // Create the view holder for the header, load-more row or list item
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
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.weight_listitem, parent, false);
            holder = new MyViewHolder(v);
        }

        return holder;
    }


    // Add Value to View Holder Text Views and Image Views.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The header binds no fields of info.get(0); it rebuilds the whole chart from the list on
        // each bind.
        if (holder instanceof HeaderViewHolder) {
            HeaderHolder = (HeaderViewHolder) holder;

            openChart(info);
        } else if (holder instanceof MyViewHolder) {

            MyViewHolder myviewHolder = (MyViewHolder) holder;

            myviewHolder.tv_weight.setText(info.get(position).weight);
            // Height is held as a string of total inches; the regex strips a trailing dot and
            // zeros, so "70.0" becomes "70" before parsing.
            String remove_dec_height = info.get(position).height.replaceAll("\\.0*$", "");
            // Integer division and remainder split inches into feet and inches, e.g. 70 gives feet
            // 5 and leftover 10, shown as 5'10.
            int feet = Integer.parseInt(remove_dec_height) / 12;
            int leftover = Integer.parseInt(remove_dec_height) % 12;
            myviewHolder.tv_height.setText(feet + "'" + leftover);
            myviewHolder.tv_bmi.setText(info.get(position).bmi + "%");

            myviewHolder.text_weight.setText("Weight (" + info.get(position).weight_unit + ")");

            myviewHolder.text_height.setText("Height (FT)");


            String time = Utills.convert_timestamp_to_date(info.get(position).date_time_weight);
            myviewHolder.tv_date.setText(time);

            myviewHolder.delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position, header included, is passed on, and show_delete_alert
                    // uses it to index info directly.
                    show_delete_alert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.are_you_sure_want_to_delete), position);
                }

            });

            // The tag is one less than the adapter position, so the click listener receives the
            // index counted without the header, e.g. position 3 reports 2.
            myviewHolder.itemView.setTag(position - 1);


        }

        // Binding the last row can request more data while more is available. isLoading blocks repeat requests
        // until notifyDataChanged clears it, so callers must use notifyDataChanged rather than
        // notifyDataSetChanged after a load.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }


    }


    private void openChart(final ArrayList<InfoHome> info) {

        // One x value per list element; index 0 stays 0 and is never plotted because both loops
        // start at 1.
        int x[] = new int[info.size()];

        for (int i = 1; i < x.length; i++) {
            x[i] = i;
        }

        // Creating a XYSeries for Weight
        XYSeries weightSeries = new XYSeries("Weight");

        // Creating a XYSeries for Height
        XYSeries heightSeries = new XYSeries("Height");


        // Creating a XYSeries for BMI
        XYSeries bmiSeries = new XYSeries("BMI%");


        // Adding data to the series (at most the first five entries after the header)
        for (int i = 1; i < x.length; i++) {
            // Only list indexes 1 to 5 are plotted, so the chart shows at most the first five
            // entries after the header, with x values 1 to 5.
            if (i <= 5) {
                bmiSeries.add(x[i], Double.parseDouble(info.get(i).bmi));

                weightSeries.add(x[i], Double.parseDouble(info.get(i).weight));


                String remove_dec_height = info.get(i).height.replaceAll("\\.0*$", "");
                int feet = Integer.parseInt(remove_dec_height) / 12;
                int leftover = Integer.parseInt(remove_dec_height) % 12;


                // Height is plotted in decimal feet, e.g. 70 inches gives 5 + 10/12.0 = 5.83, so
                // it fits on the same y axis as weight and BMI.
                heightSeries.add(x[i], feet + leftover / 12.0);


            }
        }

        // Creating a dataset to hold each series
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        // Adding Weight Series to the dataset
        dataset.addSeries(weightSeries);
        // Adding Height Series to dataset
        dataset.addSeries(heightSeries);
        // Adding BMI Series to dataset
        dataset.addSeries(bmiSeries);


        // Creating XYSeriesRenderer to customize weightSeries

        XYSeriesRenderer WeightRenderer = new XYSeriesRenderer();
        WeightRenderer.setColor(activity.getResources().getColor(R.color.navy_blue));
        WeightRenderer.setPointStyle(PointStyle.CIRCLE);
        WeightRenderer.setFillPoints(true);

        // Small screens get line width 7 and value text 20; all others get 11 and 40. The same
        // test is repeated for each renderer and for the whole chart.
        if (screen_width <= 580 && screen_height <= 900) {
            WeightRenderer.setLineWidth(7);
            WeightRenderer.setChartValuesTextSize(20);

        } else {
            WeightRenderer.setLineWidth(11);
            WeightRenderer.setChartValuesTextSize(40);
        }

        WeightRenderer.setDisplayChartValues(true);

        XYSeriesRenderer HeightRenderer = new XYSeriesRenderer();
        HeightRenderer.setColor(activity.getResources().getColor(R.color.orange_color));
        HeightRenderer.setPointStyle(PointStyle.CIRCLE);
        HeightRenderer.setFillPoints(true);

        if (screen_width <= 580 && screen_height <= 900) {
            HeightRenderer.setLineWidth(7);
            HeightRenderer.setChartValuesTextSize(20);

        } else {
            HeightRenderer.setLineWidth(11);
            HeightRenderer.setChartValuesTextSize(40);
        }

        HeightRenderer.setDisplayChartValues(true);

        XYSeriesRenderer BmiRenderer = new XYSeriesRenderer();
        BmiRenderer.setColor(activity.getResources().getColor(R.color.gray_color));
        BmiRenderer.setPointStyle(PointStyle.CIRCLE);
        BmiRenderer.setFillPoints(true);

        if (screen_width <= 580 && screen_height <= 900) {
            BmiRenderer.setLineWidth(7);
            BmiRenderer.setChartValuesTextSize(20);

        } else {
            BmiRenderer.setLineWidth(11);
            BmiRenderer.setChartValuesTextSize(40);
        }

        BmiRenderer.setDisplayChartValues(true);

        // Creating a XYMultipleSeriesRenderer to customize the whole chart
        XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
        multiRenderer.setApplyBackgroundColor(true);
        // Alpha 0 makes the margins around the plot fully transparent.
        multiRenderer.setMarginsColor(Color.argb(0x00, 0xff, 0x00, 0x00));
        // Zero x labels hides the numeric x axis labels, since x values are only sequence numbers.
        multiRenderer.setXLabels(0);
        multiRenderer.setLabelsColor(activity.getResources().getColor(R.color.gray_color));
        multiRenderer.setShowAxes(false);
        multiRenderer.setShowGridX(true);
        multiRenderer.setShowGridY(true);
        multiRenderer.setYLabelsAlign(Paint.Align.CENTER);
        multiRenderer.setGridColor(activity.getResources().getColor(R.color.gray_color));
        // Pan and zoom are disabled on both axes so the chart stays fixed inside the scrolling
        // list.
        multiRenderer.setPanEnabled(false, false);
        multiRenderer.setZoomEnabled(false, false);

        // Adding the weight, height and BMI renderers to multipleRenderer
        // Note: The order of adding dataseries to dataset and renderers to multipleRenderer
        // should be same

        multiRenderer.addSeriesRenderer(WeightRenderer);
        // Renderers are added in the same order as the series were added to the dataset: weight,
        // height, BMI.
        multiRenderer.addSeriesRenderer(HeightRenderer);
        multiRenderer.addSeriesRenderer(BmiRenderer);

        if (screen_width <= 580 && screen_height <= 900) {
            multiRenderer.setYLabels(12);
            multiRenderer.setLabelsTextSize(25);
            multiRenderer.setLegendTextSize(30);
            multiRenderer.setMargins(new int[]{30, 30, 30, 30});

        } else {
            multiRenderer.setMargins(new int[]{50, 50, 50, 50});
            multiRenderer.setYLabels(12);
            multiRenderer.setLabelsTextSize(45);
            multiRenderer.setLegendTextSize(60);
        }

        multiRenderer.setXLabelsColor(activity.getResources().getColor(R.color.black));


        // Creating a line chart view from dataset and multipleRenderer
        mChart = ChartFactory.getLineChartView(activity, dataset, multiRenderer);
        // Clearing the container first keeps rebinds of the header from stacking several charts.
        HeaderHolder.chartContainer.removeAllViews();
        HeaderHolder.chartContainer.addView(mChart);
    }

    @Override
    public int getItemCount() {
        // The count includes the header element at index 0.
        return info.size();
    }

    /**
     * Holds the LinearLayout into which openChart places the chart view.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout chartContainer;

        View view;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            chartContainer = (LinearLayout) itemView.findViewById(R.id.chart_container);

            view = itemView;
        }


    }


    /**
     * Shows one entry row; tv_fat and tv_waist are declared but not looked up in the constructor.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private TextView tv_weight;
        private TextView tv_height;
        private TextView tv_bmi;
        private TextView tv_date;
        private TextView text_weight;
        private TextView text_height;
        private LinearLayout delete_layout;


        private TextView tv_fat;
        private TextView tv_waist;


        public MyViewHolder(View itemView) {
            super(itemView);

            tv_weight = (TextView) itemView.findViewById(R.id.tv_weight);
            tv_height = (TextView) itemView.findViewById(R.id.tv_height);
            tv_bmi = (TextView) itemView.findViewById(R.id.tv_bmi);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            text_weight = (TextView) itemView.findViewById(R.id.text_weight);
            text_height = (TextView) itemView.findViewById(R.id.text_height);
            delete_layout = (LinearLayout) itemView.findViewById(R.id.delete_layout);
            // The holder itself handles clicks on the whole row, while delete_layout gets its own
            // listener at bind time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (clickListener != null) {
                // The tag is the Integer set in onBindViewHolder, the position minus one for the
                // header.
                int position = (Integer) v.getTag();
                clickListener.onItemClicked(position);
            }

        }


    }

    /**
     * Holds the progress bar row used when the list is null.
     */
    static class LoadHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);

        }
    }

    /**
     * isLoading blocks repeat load requests while one is running. isMoreDataAvailable starts true
     * and stops all requests once set to false.
     */
    boolean isLoading = false, isMoreDataAvailable = true;

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /* notifyDataSetChanged is final method so we can't override it
         call adapter.notifyDataChanged(); after update the list
         */
    public void notifyDataChanged() {
        // Refreshes first and then clears isLoading, so a later bind of the last row can request
        // the next page.
        notifyDataSetChanged();
        isLoading = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    OnLoadMoreListener loadMoreListener;

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    //========================================= ALERT DIALOG ===========================//

    //Show delete confirmation dialog with YES / NO buttons
    public void show_delete_alert(Context mcontext, String title, String message, final int position) {

        // Builds a dialog from custom_app_dialog with only two of its three action buttons shown.
        final Dialog dialog = new Dialog(mcontext);

        // A transparent window background lets the shape of the custom layout show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);

        // The window feature must be requested before setContentView adds content, or Android
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside the dialog does not dismiss it, so only the buttons or back close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_app_dialog);

        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
        TextView txt_action1 = (TextView) dialog.findViewById(R.id.txt_action1);
        TextView txt_action2 = (TextView) dialog.findViewById(R.id.txt_action2);
        TextView txt_action3 = (TextView) dialog.findViewById(R.id.txt_action3);

        // The third action is hidden, so the dialog shows just YES and NO.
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
                // Deletion runs only when the context is a WeightListActivity; it receives the
                // weight_id of the item at the bound adapter position.
                if (activity instanceof WeightListActivity) {
                    ((WeightListActivity) activity).delete_entry(info.get(position).weight_id);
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

    //========================================= ALERT DIALOG ===========================//
}
