/*
 * Lists EMI plans as name@rate%, monthly instalment and total cost, and keeps one plan
 * highlighted. A tap on a row's holder goes through an ItemClickHandler of kind 2 to
 * selectPlanView. That method tells planner about the plan, restores the old highlight, and
 * records the new view and position. getView then redraws backgrounds from selectedPosition, so
 * recycled rows match the current choice. deviceInfo, planner, activity and plans are set from
 * outside, not by the constructor.
 */
package app.ui.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mellalix.payment.kit.DeviceInfo;
import com.mellalix.payment.kit.EmiPlanner;
import com.mellalix.payment.kit.R;

import data.EmiPlan;

import java.util.List;

/**
 * Adapter for EMI plans. Only selectedView carries the selected background, and getView sets the
 * background of recycled rows from the selected position.
 */
public final class EmiPlanAdapter extends ArrayAdapter {
    public DeviceInfo deviceInfo;
    public EmiPlanner planner;
    public FragmentActivity activity;
    public List plans;
    public View selectedView;
    /**
     * -1 matches no position, so every row starts with the plain background until a plan is
     * chosen.
     */
    private int selectedPosition = -1;

    public EmiPlanAdapter(Context context, int layout, List emiPlans) {
        super(context, layout, emiPlans);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        EmiPlanViewHolder viewHolder;
        LayoutInflater inflater = activity.getLayoutInflater();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pwe_item_emi_plan, null, true);
            viewHolder = new EmiPlanViewHolder();
            viewHolder.planName = (TextView) convertView.findViewById(R.id.txt_emi_plan);
            viewHolder.instalment = (TextView) convertView.findViewById(R.id.txt_emi_instalment);
            viewHolder.totalCost = (TextView) convertView.findViewById(R.id.txt_emi_total_cost);
            viewHolder.holder = (LinearLayout) convertView.findViewById(R.id.linear_single_plan_holder);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (EmiPlanViewHolder) convertView.getTag();
        }
        String planName = ((EmiPlan) plans.get(position)).planName + "@" + ((EmiPlan) plans.get(position)).interestRate + "%";
        viewHolder.planName.setText(planName);
        // Double.toString prints the raw value with no rounding or currency, so an instalment of
        // 1500 shows as 1500.0.
        String installment = Double.toString(((EmiPlan) plans.get(position)).instalment);
        viewHolder.instalment.setText(installment);
        String total_cost = Double.toString(((EmiPlan) plans.get(position)).totalCost);
        viewHolder.totalCost.setText(total_cost);
        viewHolder.holder.setOnClickListener(new ItemClickHandler(this, position, 2));
        if (position == selectedPosition) {
            viewHolder.holder.setBackground(activity.getResources().getDrawable(R.drawable.pwe_selected_item_background));
            // Pointing selectedView at the row now bound to the chosen position lets
            // selectPlanView reset the right view after scrolling.
            selectedView = viewHolder.holder;
        } else {
            viewHolder.holder.setBackground(activity.getResources().getDrawable(R.drawable.pwe_custom_card_background));
        }
        return convertView;
    }

    /**
     * The old view is reset before the new one is highlighted, so tapping the plan that is already
     * selected still leaves it highlighted.
     */
    public final void selectPlanView(View view, int position) {
        planner.selectPlan((EmiPlan) plans.get(position), position);
        if (selectedView != null) {
            // findViewById also matches the view itself, so this works whether selectedView is the
            // row or its holder layout.
            LinearLayout holder = (LinearLayout) selectedView.findViewById(R.id.linear_single_plan_holder);
            holder.setBackground(activity.getResources().getDrawable(R.drawable.pwe_custom_card_background));

        }
        LinearLayout holder = (LinearLayout) view.findViewById(R.id.linear_single_plan_holder);
        holder.setBackground(activity.getResources().getDrawable(R.drawable.pwe_selected_item_background));
        selectedView = view;
        selectedPosition = position;
    }
}
