/*
 * Shows the user's credit line: total limit, validity dates, guarantee text, a ring chart
 * splitting the limit into used, repaid and remaining amounts, and a list of guarantee entries.
 * initView configures the chart, builds the model and attaches the adapter to the shared list.
 * initData then fires two requests tagged 0 and 1, and onComplete dispatches on that tag, filling
 * the header and chart for 0 and appending list rows for 1. initView must run before initData
 * because the model is created there.
 */
package com.solbedor.mycounty.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.CreditAdatper;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.CreditBean;
import com.solbedor.mycounty.bean.WhitebarsBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.CreditModel;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.view.MyListview;

import java.util.ArrayList;

public class CreditActivity extends BaseActivity implements HttpListener{

@BindView(R.id.chart1)
    PieChart mChart;
    @BindView(R.id.toatalprice)
    TextView totalprice;
      @BindView(R.id.date)
    TextView date;
    @BindView(R.id.danbao)
     TextView danbao;
    CreditModel creditModel;
     @BindView(R.id.listview_item)
    MyListview listview_item;
     CreditAdatper creditAdatper;
    /**
     * Raw list shared with creditAdatper; rows are appended to it in place and the adapter is told
     * to refresh, so the reference must not be replaced.
     */
    ArrayList list=new ArrayList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so the bound fields already
        // exist for anything that runs during it.
        setContentView(R.layout.activity_credit);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        super.initView();
        initChart();
        creditModel=new CreditModel(this);
        creditAdatper=new CreditAdatper(list,this);
        listview_item.setAdapter(creditAdatper);
    }

    @Override
    public void initData() {
        super.initData();
        // The last argument tags each request, and onComplete uses it to tell the two replies
        // apart.
        creditModel.getwhitebarsdetail(Constants.token,this,0);
        creditModel.getGuarantees(Constants.token,this,1);
    }



    private void initChart() {

        // Percent mode is off because setData already converts amounts into percentages itself.
        mChart.setUsePercentValues(false);
        mChart.getDescription().setEnabled(false);
        // A right offset of 100 reserves space beside the ring for the vertical legend, which is
        // drawn outside the chart at the top right.
        mChart.setExtraOffsets(0, 0, 100, 0);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setCenterText(null);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        // A hole at 58% and a translucent ring at 85% of the radius turn the pie into a ring.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(85f);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e == null)
                    return;
                Log.i("VAL SELECTED",
                        "Value: " + e.getY() + ", index: " + h.getX()
                                + ", DataSet index: " + h.getDataSetIndex());
            }

            @Override
            public void onNothingSelected() {
                Log.i("PieChart", "nothing selected");
            }
        });

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(7f);
        l.setYOffset(0f);

        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
        // Slice labels are off, so party names show only in the legend, where onComplete also puts
        // the amounts.
        mChart.setDrawEntryLabels(false);
        mChart.setEntryLabelTextSize(10f);
    }

    /**
     * mParties and moveys are parallel arrays. moveys must be at least as long as mParties, or the
     * lookup throws. If every amount is zero, max is 0 and each share is 0.
     */
    private void setData(String []mParties,long [] moveys) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
       // max is the sum of all amounts, and each slice value is its share times 100; for example,
       // amounts 3000, 1000 and 6000 give max 10000 and slices 30, 10 and 60.
       long max=0;
        for(int i=0;i<moveys.length;i++)
        {
            max+=moveys[i];
        }
        for (int i = 0; i < mParties.length; i++) {
            entries.add(new PieEntry(max==0?0:((float)moveys[i]/max)*100, mParties[i % mParties.length]));
        }


        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Five library palettes plus holo blue are joined, and slices take colours from this list
        // in order, so three slices use the first three.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // PercentFormatter prints each slice value with a percent sign, matching the shares
        // computed above.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();
    }
    /**
     * Errors and failures leave the header, chart and list as they were.
     */
    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        switch (position)
        {
            case 0:
                WhitebarsBean whitebarsBan= (WhitebarsBean) basebean.getData();
                if(whitebarsBan!=null)
                {
                    // Amounts arrive as whole hundredths and are divided by 100 for display;
                    // because a double is concatenated directly, 123456 shows as 1234.56 and
                    // 100000 shows as 1000.0.
                    totalprice.setText(""+whitebarsBan.getMember().getCreditLimit()/(double)100);
                    // The date range is written only when an end date is present, with dashes in
                    // both dates turned into slashes.
                    if(!TextUtils.isEmpty(whitebarsBan.getMember().getEndDateStr()))
                    {
                        date.setText(whitebarsBan.getMember().getStartDateStr().replace("-","/")+" - "+whitebarsBan.getMember().getEndDateStr().replace("-","/"));

                    }
                    danbao.setText(whitebarsBan.getMember().getGuarantee());
                    // Legend labels carry the amounts in display units while slices are sized from
                    // the raw integers, in the same order in both arrays.
                    String []parties={"应还额度  "+whitebarsBan.getMember().getUsedLimit()/(double)100,"已还额度  "+whitebarsBan.getMember().getRepayment()/(double)100,"剩余额度  "+whitebarsBan.getMember().getUsableLimit()/(double)100};
                    long [] amounts={whitebarsBan.getMember().getUsedLimit(),whitebarsBan.getMember().getRepayment(),whitebarsBan.getMember().getUsableLimit()};
                    setData(parties,amounts);
                }
                break;
            case 1:
                CreditBean creditBean= (CreditBean) basebean.getData();
                if(creditBean!=null)
                {
                    // Rows are appended without clearing, so a second successful reply adds to the
                    // rows already shown.
                    list.addAll(creditBean.getData());
                    creditAdatper.notifyDataSetChanged();

                }
                break;
        }
    }

    @Override
    public void onFail(int position) {

    }


}
