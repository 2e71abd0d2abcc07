/*
 * Lists depression questionnaire items, each row showing a title and a five-button radio group.
 * The checked button mirrors the item's dep_result, a string from "0" to "4". Picking a button
 * reports the row position and the matching string through DepressionInterface. The adapter never
 * writes dep_result itself, so the receiver must store the answer in the list, or a later rebind
 * will show the old value again. The interface sits in a static field, and there is one row type
 * and no paging.
 */
package adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalderel.R;

import java.util.ArrayList;

import model.InfoHome;

public class DepressionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so the listener set last applies to every instance. Each call site checks it for
     * null, so picking an answer before one is set reports nothing.
     */
    private static DepressionInterface iDepinterface;
    private Context activity;
    private ArrayList<InfoHome> info;
    SharedPreferences mPref;
    private static final int TYPE_ITEM = 1;

    public interface DepressionInterface {

        void depressionClicked(int itemPos, String result);
    }

    public void setDepressionInterface(DepressionInterface iDepinterface) {
        this.iDepinterface = iDepinterface;
    }

    public DepressionAdapter(Context act, ArrayList<InfoHome> arrayList) {
        this.activity = act;
        this.info = arrayList;
        mPref = activity.getSharedPreferences(activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);

    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is enough.
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.depression_listitem, parent, false);
        holder = new MyViewHolder(v);
        return holder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MyViewHolder) {
            final MyViewHolder myviewHolder = (MyViewHolder) holder;
            // Detached before the buttons change below. Otherwise setting the checked state of a
            // recycled row would fire the listener left from its previous binding and report an
            // answer for the wrong position.
            myviewHolder.radioDepression.setOnCheckedChangeListener(null);
            myviewHolder.tv_depression_heading.setText(info.get(position).dep_title);

            // dep_result must be one of "0" to "4" for a button to be checked. Any other value
            // leaves every button unchecked, whatever a recycled row showed before.
            myviewHolder.radioDepression.clearCheck();
            // dep_result must not be null, because equals is called on it directly.
            if (info.get(position).dep_result.equals("0")) {

                myviewHolder.radio_result_0.setChecked(true);
            } else if (info.get(position).dep_result.equals("1")) {

                myviewHolder.radio_result_1.setChecked(true);
            } else if (info.get(position).dep_result.equals("2")) {

                myviewHolder.radio_result_2.setChecked(true);
            } else if (info.get(position).dep_result.equals("3")) {
                myviewHolder.radio_result_3.setChecked(true);
            } else if (info.get(position).dep_result.equals("4")) {
                myviewHolder.radio_result_4.setChecked(true);
            }
            // Attached only after the stored answer has been applied, so it fires for changes the
            // user makes. The position it reports is the one captured at this bind.
            myviewHolder.radioDepression.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    // Each button id maps to the string it reports. For example, radio_dp_three
                    // sends "3", the same value that checks radio_result_3 on the next bind, so an
                    // answer stored by the receiver round-trips through dep_result.
                    if (checkedId == R.id.radio_dp_zero) {
                        if (iDepinterface != null) {
                            iDepinterface.depressionClicked(position, "0");
                        }
                    } else if (checkedId == R.id.radio_dp_one) {
                        if (iDepinterface != null) {
                            iDepinterface.depressionClicked(position, "1");
                        }
                    } else if (checkedId == R.id.radio_dp_two) {
                        if (iDepinterface != null) {
                            iDepinterface.depressionClicked(position, "2");
                        }
                    } else if (checkedId == R.id.radio_dp_three) {
                        if (iDepinterface != null) {
                            iDepinterface.depressionClicked(position, "3");
                        }
                    } else if (checkedId == R.id.radio_dp_four) {
                        if (iDepinterface != null) {
                            iDepinterface.depressionClicked(position, "4");
                        }
                    }

                }
            });
            myviewHolder.itemView.setTag(position);
        }

    }

    @Override
    public int getItemCount() {
        return info.size();
    }


    /**
     * The five buttons are found by the ids radio_dp_zero to radio_dp_four, the same ids the
     * listener in onBindViewHolder compares against.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_depression_heading;
        private RadioGroup radioDepression;
        private RadioButton radio_result_0, radio_result_1, radio_result_2, radio_result_3, radio_result_4;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_depression_heading = (TextView) itemView.findViewById(R.id.tv_depression_heading);
            radioDepression = (RadioGroup) itemView.findViewById(R.id.radiodepression);
            radio_result_0 = (RadioButton) itemView.findViewById(R.id.radio_dp_zero);
            radio_result_1 = (RadioButton) itemView.findViewById(R.id.radio_dp_one);
            radio_result_2 = (RadioButton) itemView.findViewById(R.id.radio_dp_two);
            radio_result_3 = (RadioButton) itemView.findViewById(R.id.radio_dp_three);
            radio_result_4 = (RadioButton) itemView.findViewById(R.id.radio_dp_four);


        }

    }

}
