/*
 * Builds the sectioned order status list from order summaries. Each summary's orders are split
 * into pre-market, regular and after-hours groups, and each non-empty group becomes one
 * OrderStatusAdapter section in that order. While adding, the adapter counts rows to find where
 * the order matching the selected id lands, and reports that row through getFilterPosition.
 * setOrders rebuilds everything, while addSummary appends one summary.
 */
package com.fenratia.mobile.activity.trade.widget;

import com.fenratia.mobile.activity.trade.OrderStatusFragment;
import com.fenratia.mobile.trade.order2.OrderDetail;
import com.fenratia.mobile.trade.order2.OrderSummary;
import com.fenratia.mobile.trade.order2.OrderSummary2;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusListAdapter extends SectionedAdapter {

    // list item view types
    public static final int TYPE_FILTER = 2;
    public static final int TYPE_SECTION = 3;
    /**
     * Order rows use view types 4 to 19 inclusive, and isEnabled treats that whole range as
     * clickable.
     */
    public static final int TYPE_ORDER_FIRST = 4;
    public static final int TYPE_ORDER_LAST = 19;
    /**
     * getViewTypeCount returns TYPE_MAX + 1, which is 20, because types run from 0 to 19.
     */
    public static final int TYPE_MAX = 19;

    private OrderStatusFragment fragment;
    /**
     * Row of the selected order among the sections, or 0 when none was found.
     */
    private int filterPosition;
    /**
     * Rows added since the last reset, counting each order plus one extra row per section.
     */
    private int rowIndex;
    private long selectedOrderId;

    public OrderStatusListAdapter(OrderStatusFragment fragment, String orderId) {
        super(fragment.getActivity());

        this.fragment = fragment;
        this.filterPosition = 0;
        this.rowIndex = 0;
        // An id that parseLongOrZero cannot read becomes 0.
        this.selectedOrderId = OrderDetail.parseLongOrZero(orderId);
        this.separatorsEnabled = false;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_MAX + 1;
    }

    public void clear() {
        clearSections();
    }

    @Override
    public boolean isEnabled(int position) {
        // Filter and order rows stay enabled even when the base adapter disables them; section
        // rows follow the base adapter.
        boolean result = super.isEnabled(position);
        if (!result) {

            int type = getItemViewType(position);
            result = type == TYPE_FILTER || (type >= TYPE_ORDER_FIRST && type <= TYPE_ORDER_LAST);
        }

        return result;
    }

    /**
     * Returns how many orders were added in total; null or empty input leaves an empty list and
     * returns 0.
     */
    public int setOrders(OrderSummary2[] summaries) {

        int result = 0;
        clearSections();
        this.rowIndex = 0;
        this.filterPosition = 0;

        if (summaries != null && summaries.length > 0) {

            for (OrderSummary2 summary : summaries) {
                int addedCount = addSummary(summary);
                result += addedCount;
            }
        }

        notifyDataSetChanged();

        return result;
    }

    public int addSummary(OrderSummary2 summary) {

        int result = 0;

        // A summary without orders adds no section and returns 0.
        OrderDetail[] orders = summary.getAioOrders();
        if (orders != null) {

            result = orders.length;

            List<OrderDetail> regularList = new ArrayList<OrderDetail>();
            List<OrderDetail> preMarketList = new ArrayList<OrderDetail>();
            List<OrderDetail> afterHoursList = new ArrayList<OrderDetail>();

            boolean preMarket;
            boolean afterHours;
            OrderDetail selectedOrder = null;
            for (OrderDetail order : orders) {

                rowIndex++;

                preMarket = order.isPreMarket();
                afterHours = order.isAfterHours();

                if (preMarket) {
                    preMarketList.add(order);

                } else if (afterHours) {
                    afterHoursList.add(order);

                } else {
                    regularList.add(order);
                }

                // A match on the order id or on any of its legs' ids records the order.
                if (selectedOrderId == order.getOrderId()) {

                    // The loop does not stop here, so a later match in the same summary replaces
                    // an earlier one.
                    selectedOrder = order;

                } else if (order.getLegs() != null) {

                    OrderSummary[] legs = order.getLegs();

                    for (int i = 0; i < legs.length; i++) {

                        if (selectedOrderId == legs[i].getOrderId()) {

                            selectedOrder = order;
                        }
                    }
                }
            }

            // Copy of the summary's header fields, shared by all of its sections.
            OrderSummary2 placeHolderSummary = new OrderSummary2(summary.getSymbol(), summary.getDescription(),
                    summary.getLastSale(), summary.getPriceChange(), summary.getPriceChangeInd(),
                    summary.getPriceChangeRaw(), summary.getHeader());

            // Row just before this summary's first section, because rowIndex already counts its
            // orders. Example: on a fresh adapter with orders A regular, B pre-market and C
            // regular, and C selected, rowIndex is 3 and sectionStart is 0. The pre-market section
            // then moves sectionStart to 2, and C at index 1 of the regular list gives
            // filterPosition 2 + 1 + 1 = 4.
            int sectionStart = rowIndex - orders.length;

            if (preMarketList.size() > 0) {

                OrderStatusAdapter preMarketAdapter = new OrderStatusAdapter(fragment, placeHolderSummary,
                        preMarketList, 1, selectedOrderId);

                addSection(preMarketAdapter);
                rowIndex++;
                if (selectedOrder != null && preMarketList.contains(selectedOrder)) {
                    // The + 1 accounts for the section's extra row ahead of its orders.
                    filterPosition = sectionStart + preMarketList.indexOf(selectedOrder) + 1;
                }
                sectionStart += preMarketList.size() + 1;
            }

            if (regularList.size() > 0) {

                OrderStatusAdapter adapter = new OrderStatusAdapter(fragment, placeHolderSummary, regularList,
                        0, selectedOrderId);

                addSection(adapter);
                rowIndex++;
                if (selectedOrder != null && regularList.contains(selectedOrder)) {
                    filterPosition = sectionStart + regularList.indexOf(selectedOrder) + 1;
                }
                sectionStart += regularList.size() + 1;
            }

            if (afterHoursList.size() > 0) {

                OrderStatusAdapter afterHoursAdapter = new OrderStatusAdapter(fragment, placeHolderSummary,
                        afterHoursList, 2, selectedOrderId);

                addSection(afterHoursAdapter);
                rowIndex++;
                if (selectedOrder != null && afterHoursList.contains(selectedOrder)) {
                    filterPosition = sectionStart + afterHoursList.indexOf(selectedOrder) + 1;
                }
                sectionStart += afterHoursList.size() + 1;
            }

            notifyDataSetChanged();
        }

        return result;
    }

    /**
     * Returns 1 when no selected order was found.
     */
    public int getFilterPosition() {
        return this.filterPosition + 1;
    }

    /**
     * Only affects summaries added afterwards; sections already built keep the id they were given.
     */
    public void setSelectedOrderId(long orderId) {
        this.selectedOrderId = orderId;
    }

    public void setSelectedOrderId(String orderId) {
        setSelectedOrderId(OrderDetail.parseLongOrZero(orderId));
    }
}
