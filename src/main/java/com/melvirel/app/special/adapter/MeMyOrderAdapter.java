/*
 * Renders OrderV2Bean entries as order rows showing the order id, title, tag, payment label,
 * purchase time, an optional time range, the amount, and, when there is one, a tracking number
 * with a copy action. onBindViewHolder picks between two layouts by order type. Type 2 shows a
 * type label and a delivered or undelivered badge, and other types show the payment label in
 * payWayView. The helpers getPayWayLabel, formatMoney and copyExpressNo are called only while
 * binding or from the copy listeners. Whole-row taps go through onClick using the position tag,
 * and then to the listener set by setOnItemClickListener.
 */
package com.melvirel.app.special.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.order.OrderV2Bean;

import app.util.ResourceUtils;

import toast.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MeMyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<OrderV2Bean> orders;

    public MeMyOrderAdapter(Context context, ArrayList<OrderV2Bean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        if (orders == null) {
            return 0;
        }
        return orders.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView orderIdView;
        public TextView titleView;
        public TextView tagView;
        public TextView buyTimeView;
        public TextView timeRangeView;
        public TextView moneyView;
        public TextView expressNoView;
        public TextView expressCompanyView;
        public View expressCompanyContainer;
        public TextView payWayView;
        public TextView typeLabelView;
        public TextView deliveryStatusView;
        public TextView copyButton;
        public View expressNoContainer;
        public View expressTimeContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            orderIdView = (TextView) itemView.findViewById(R.id.mmoi_order_id);
            titleView = (TextView) itemView.findViewById(R.id.mmoi_title);
            tagView = (TextView) itemView.findViewById(R.id.mmoi_tag);
            buyTimeView = (TextView) itemView.findViewById(R.id.mmoi_buy_time);
            timeRangeView = (TextView) itemView.findViewById(R.id.mmoi_time_range);
            moneyView = (TextView) itemView.findViewById(R.id.mmoi_money);
            expressNoView = (TextView) itemView.findViewById(R.id.mmoi_express_no);
            expressCompanyView = (TextView) itemView.findViewById(R.id.mmoi_express_company);
            expressCompanyContainer = itemView.findViewById(R.id.mmoi_express_company_container);
            payWayView = (TextView) itemView.findViewById(R.id.mmoi_pay_way);
            typeLabelView = (TextView) itemView.findViewById(R.id.mmoi_type_label);
            deliveryStatusView = (TextView) itemView.findViewById(R.id.mmoi_delivery_status);
            copyButton = (TextView) itemView.findViewById(R.id.mmoi_copy);
            expressNoContainer = itemView.findViewById(R.id.mmoi_express_no_container);
            expressTimeContainer = itemView.findViewById(R.id.mmoi_express_time_container);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.itemView.setTag(position);
        OrderV2Bean order = orders.get(position);
        // The string resource holds a "##" placeholder that is replaced by the order id. A null id
        // becomes "" because String.replace throws on a null replacement.
        vh.orderIdView.setText(ResourceUtils.getString(R.string.me_my_order_order_id).
                replace("##", order.getOrderId() == null ? "" : order.getOrderId()));
        vh.titleView.setText(order.getTitle());
        // The title's maximum width is the screen width minus 132dp left for the other content in
        // the row.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int titleMaxWidth = screenWidth - ResourceUtils.dpToPx(16 + 12 + 100 + 4);
        // The 120dp floor keeps the title usable on narrow screens. For example, a 400px screen at
        // density 3 gives 400 - 396 = 4px, which is raised to 360px.
        int safeTitleMaxWidth = Math.max(ResourceUtils.dpToPx(120), titleMaxWidth);
        vh.titleView.setMaxWidth(safeTitleMaxWidth);
        // A null or empty tag falls back to the default tag string.
        vh.tagView.setText(TextUtils.isEmpty(order.getTag()) ? ResourceUtils.getString(R.string.me_my_order_tag_text) : order.getTag());
        boolean isCourseOrder = order.getOrderType() == 2;
        String payWayLabel = getPayWayLabel(order);
        if (isCourseOrder) {
            // Both branches set the visibility of every view they toggle because holders are
            // reused across both order types.
            vh.payWayView.setVisibility(View.GONE);
            vh.typeLabelView.setVisibility(View.VISIBLE);
            vh.typeLabelView.setText(payWayLabel);
            // Boolean.TRUE.equals treats a null delivery flag as not delivered, without the
            // NullPointerException that unboxing would cause.
            boolean delivered = Boolean.TRUE.equals(order.getDelivered());
            vh.deliveryStatusView.setVisibility(View.VISIBLE);
            vh.deliveryStatusView.setText(delivered ? ResourceUtils.getString(R.string.me_my_order_delivered) : ResourceUtils.getString(R.string.me_my_order_undelivered));
            vh.deliveryStatusView.setBackgroundResource(delivered ? R.drawable.bg_me_my_order_delivered : R.drawable.bg_me_my_order_undelivered);
        } else {
            vh.typeLabelView.setVisibility(View.GONE);
            vh.payWayView.setVisibility(View.VISIBLE);
            vh.payWayView.setText(payWayLabel);
            vh.deliveryStatusView.setVisibility(View.GONE);
        }
        // A null purchase time is shown as empty text.
        vh.buyTimeView.setText(order.getBuyTime() == null ? "" : order.getBuyTime());
        // With no start time, the whole time row is hidden. Otherwise "##" is replaced by the
        // start time and "$$" by the stop time, and a null stop time becomes "".
        if (TextUtils.isEmpty(order.getStartTime())) {
            vh.expressTimeContainer.setVisibility(View.GONE);
        } else {
            vh.expressTimeContainer.setVisibility(View.VISIBLE);
            vh.timeRangeView.setText(ResourceUtils.getString(R.string.me_my_order_time_range).
                    replace("##", order.getStartTime()).
                    replace("$$", order.getStopTime() == null ? "" : order.getStopTime()));
        }
        vh.moneyView.setText(formatMoney(order.getMoney()));
        // The number is final so the copy lambda below can capture it for this row.
        final String expressNo = order.getExpressNo();
        if (TextUtils.isEmpty(expressNo)) {
            vh.expressNoContainer.setVisibility(View.GONE);
        } else {
            vh.expressNoContainer.setVisibility(View.VISIBLE);
            String expressCompany = order.getExpressCompany();
            // The courier row is hidden on its own when the company is missing, while the number
            // row still shows.
            if (TextUtils.isEmpty(expressCompany)) {
                vh.expressCompanyContainer.setVisibility(View.GONE);
            } else {
                vh.expressCompanyContainer.setVisibility(View.VISIBLE);
                vh.expressCompanyView.setText(expressCompany);
            }
            vh.expressNoView.setText(expressNo);
            // One listener serves both the copy button and the whole number row, and each copies
            // the number captured for this binding.
            View.OnClickListener copyClickListener = v -> copyExpressNo(expressNo);
            vh.copyButton.setOnClickListener(copyClickListener);
            vh.expressNoContainer.setOnClickListener(copyClickListener);
        }
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_me_my_order_info, parent,
                false);
        RecyclerView.ViewHolder vh = new ViewHolder(view);
        vh.itemView.setOnClickListener(this);
        return vh;
    }

    public interface OrderItemClickListener {
        public void onItemClick(View view, Integer position);
    }

    private OrderItemClickListener itemClickListener;

    public void setOnItemClickListener(OrderItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Text sent with the order takes priority. Otherwise payWay codes 2, 3 and 4 map to their own
     * strings, and any other code uses the default string.
     */
    private String getPayWayLabel(OrderV2Bean order) {
        if (!TextUtils.isEmpty(order.getPayWayText())) {
            return order.getPayWayText();
        }
        switch (order.getPayWay()) {
            case 2:
                return ResourceUtils.getString(R.string.pay_tip_ali_pay);
            case 3:
                return ResourceUtils.getString(R.string.pay_tip_emp_pay);
            case 4:
                return ResourceUtils.getString(R.string.pay_tip_we_chat_pay);
            default:
                return ResourceUtils.getString(R.string.pay_tip_wx_pay);
        }
    }

    private void copyExpressNo(String expressNo) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If no clipboard service is available, nothing is copied and no toast is shown.
        if (clipboardManager == null) {
            return;
        }
        // "expressNo" is only the clip's label; the clip's content is the number itself.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("expressNo", expressNo));
        ToastUtils.show(ResourceUtils.getString(R.string.me_my_order_copy_success));
    }

    /**
     * Builds the amount text for display, such as "￥12" or "￥12.50", with the currency sign drawn
     * smaller.
     */
    private CharSequence formatMoney(String money) {
        double value;
        try {
            // A null, empty or unparseable amount is shown as 0, giving "￥0".
            value = Double.parseDouble(TextUtils.isEmpty(money) ? "0" : money);
        } catch (NumberFormatException e) {
            value = 0;
        }
        // Whole values drop their decimals, so "12.0" gives "12". Other values keep two places, so
        // "12.5" gives "12.50", and "3.456" rounds with DecimalFormat's default HALF_EVEN to
        // "3.46". The decimal separator follows the default locale.
        String text = value % 1 == 0 ? String.valueOf((long) value) : new DecimalFormat("0.00").format(value);
        SpannableString spannableString = new SpannableString("￥" + text);
        // Only the first character, the currency sign, is set to 12dp, since the second argument
        // true means density-independent units.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The whole string, sign included, is bold.
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
