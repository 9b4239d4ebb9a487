/*
 * Draws a five-segment horizontal bar whose widths and percentage labels come from the first five
 * entries of a status statistics list, and shows every entry below it in a RecyclerView. The
 * constructor inflates the layout and caches its label, segment and list views; setList then
 * resizes the segments through a ConstraintSet and binds the adapter.
 */
package com.selrivia.frame10.design;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivia.frame10.R;
import com.selrivia.frame10.adapter.StatusStatisticsAdapter;
import com.selrivia.frame10.bean.StatusStatisticsData;

import java.util.List;

public class MyBarScaleMapLayout extends LinearLayout {

    private final ConstraintLayout clRoot;

    private final TextView tvOne;
    private final TextView tvTwo;
    private final TextView tvThree;
    private final TextView tvFour;
    private final TextView tvFive;

    private final View viewOne;
    private final View viewTwo;
    private final View viewThree;
    private final View viewFour;
    private final View viewFive;

    private final RecyclerView rvStatusStatistics;

    public MyBarScaleMapLayout(Context context) {
        this(context, null);
    }

    public MyBarScaleMapLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBarScaleMapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated without attaching so its child views can be looked up first; addView at the end
        // of the constructor attaches it to this layout.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_bar_scale_map_layout, this, false);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyBarScaleMapLayout, defStyleAttr, 0);
        ta.recycle();

        clRoot = view.findViewById(R.id.cl_bar_scale_map_root);
        tvOne = view.findViewById(R.id.tv_one);
        tvTwo = view.findViewById(R.id.tv_two);
        tvThree = view.findViewById(R.id.tv_three);
        tvFour = view.findViewById(R.id.tv_four);
        tvFive = view.findViewById(R.id.tv_five);
        viewOne = view.findViewById(R.id.view_one);
        viewTwo = view.findViewById(R.id.view_two);
        viewThree = view.findViewById(R.id.view_three);
        viewFour = view.findViewById(R.id.view_four);
        viewFive = view.findViewById(R.id.view_five);

        rvStatusStatistics = view.findViewById(R.id.rv_status_statistics);
        addView(view);
    }

    public void setList(List<StatusStatisticsData> list) {

        // Each segment reads one entry by index, so a list shorter than five returns here
        // unchanged whenever the root view was found.
        if (list.size() < 5) {
            if (clRoot != null) {
                return;
            }
        }

        // Segments are made visible on every call, including those whose proportion is zero.
        viewOne.setVisibility(VISIBLE);
        viewTwo.setVisibility(VISIBLE);
        viewThree.setVisibility(VISIBLE);
        viewFour.setVisibility(VISIBLE);
        viewFive.setVisibility(VISIBLE);

        // Cloning copies the root's current constraints so only the percent widths set below
        // change; applyTo later writes them back to the layout.
        ConstraintSet set = new ConstraintSet();
        set.clone(clRoot);

        // A proportion is a fraction of the parent width: 0.375 makes the segment 37.5% wide and
        // the label reads "37%", since the int cast truncates. A zero proportion still sets the
        // width but leaves the label's earlier text.
        set.constrainPercentWidth(R.id.view_one, list.get(0).getProportion());
        if (list.get(0).getProportion() != 0f) {
            tvOne.setText((int) (list.get(0).getProportion() * 100) + "%");
        }

        set.constrainPercentWidth(R.id.view_two, list.get(1).getProportion());
        if (list.get(1).getProportion() != 0f) {
            tvTwo.setText((int) (list.get(1).getProportion() * 100) + "%");
        }

        set.constrainPercentWidth(R.id.view_three, list.get(2).getProportion());
        if (list.get(2).getProportion() != 0f) {
            tvThree.setText((int) (list.get(2).getProportion() * 100) + "%");
        }

        set.constrainPercentWidth(R.id.view_four, list.get(3).getProportion());
        if (list.get(3).getProportion() != 0f) {
            tvFour.setText((int) (list.get(3).getProportion() * 100) + "%");
        }

        set.constrainPercentWidth(R.id.view_five, list.get(4).getProportion());
        if (list.get(4).getProportion() != 0f) {
            tvFive.setText((int) (list.get(4).getProportion() * 100) + "%");
        }

        set.applyTo(clRoot);

        // The adapter gets the whole list, so entries past the fifth appear in the list without a
        // bar segment; each call replaces the previous adapter.
        rvStatusStatistics.setAdapter(new StatusStatisticsAdapter(getContext(), R.layout.item_status_statistics, list));
    }
}
