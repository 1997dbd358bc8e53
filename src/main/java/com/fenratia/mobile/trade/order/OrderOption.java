/*
 * One displayable message or option entry holding an index, a name, detail text and an optional
 * fund order action. Its constructors accept several message sources, turn a message type or
 * severity into the index by finding its label in an adapter array, then funnel into the
 * four-argument constructor; the static list builders map whole arrays. Entries order by index
 * through compareTo.
 */
package com.fenratia.mobile.trade.order;

import com.fenratia.mobile.trade.adapter.MessageCodeAdapter;
import com.fenratia.mobile.trade.adapter.MessageTypeAdapter;
import com.fenratia.mobile.trade.adapter.MessageTypeAdapter2;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.FundOrderInfo;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.FundOrderInput;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.OrderAction;
import com.fenratia.mobile.trade.order.model.MessageSeverity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

public class OrderOption implements
  Serializable,
  Comparable {

  private static final long serialVersionUID = -747360597013678583L;

  public static final int ACTION_CODE_0 = 0;

  public static final int ACTION_CODE_1 = 1;

  public static final int ACTION_CODE_2 = 2;

  public static final int ACTION_CODE_3 = 3;

  public static final int ACTION_CODE_4 = 4;

  public static final int ACTION_CODE_5 = 5;

  public static final int ACTION_CODE_6 = 6;

  public static final int ACTION_CODE_7 = 7;

  public static final int ACTION_CODE_8 = 8;

  private int index;

  private String name;

  private String detail;

  private OrderAction action;

  /**
   * Casts the argument, so comparing with anything other than an OrderOption throws
   * ClassCastException.
   */
  @Override
  public int compareTo(Object rhs) {
    return this.compareByIndex((OrderOption) rhs);
  }

  public OrderOption(int index, String name, String detail) {
    this(index, name, detail, null);
  }

  public OrderOption(int index, String name, String detail, OrderAction action) {
    this.index = index;
    this.name = name;
    this.detail = detail;
    this.action = action;
  }

  /**
   * The index is the label's position in MessageTypeAdapter2.messageTypeNames, or -1 when
   * ArrayUtils.indexOf finds no match; messageType must be non-null.
   */
  public OrderOption(
    com.fenratia.mobile.trade.order.MessageType messageType,
    String name,
    String detail) {
    this(
      ArrayUtils.indexOf(
        MessageTypeAdapter2.messageTypeNames,
        messageType.getLabel()),
      name,
      detail);
  }

  /**
   * Same lookup as above, but on the severity's value in MessageCodeAdapter.values.
   */
  public OrderOption(MessageSeverity severity, String name, String detail) {
    this(
      ArrayUtils.indexOf(MessageCodeAdapter.values, severity.getValue()),
      name,
      detail);
  }

  /**
   * The index comes from the message type's name in MessageTypeAdapter.values, and the detail is
   * merged with elecTxtMsg through concatIfPresent.
   */
  public OrderOption(
    com.fenratia.mobile.trade.mutualfundtradeservice.model.MessageType messageType,
    String name,
    String detail,
    String elecTxtMsg) {
    this(
      ArrayUtils.indexOf(MessageTypeAdapter.values, messageType.getName()),
      name,
      concatIfPresent(detail, elecTxtMsg));
  }

  public OrderOption(
    com.fenratia.mobile.trade.mutualfundtradeservice.model.MessageType messageType,
    String name,
    String detail,
    String elecTxtMsg,
    OrderAction action) {
    this(
      ArrayUtils.indexOf(MessageTypeAdapter.values, messageType.getName()),
      name,
      concatIfPresent(detail, elecTxtMsg),
      action);
  }

  /**
   * Copies index, name and detail directly; no action is set.
   */
  public OrderOption(CostBasisLotInput costLot) {
	    this(
	      costLot.getIndex(),
	      costLot.getName(),
	      costLot.getDetail());
  }

  public OrderOption(FundOrderInfo unit) {
    this(
      unit.getIndex(),
      unit.getName(),
      unit.getDetail(),
      unit.getAction());
  }

  /**
   * Goes through the fund message-type constructor, so the index is looked up rather than copied
   * and the detail gets the elecTxtMsg prefix.
   */
  public OrderOption(FundOrderInput summary) {
    this(
      summary.getMessageType(),
      summary.getName(),
      summary.getDetail(),
      summary.getElecTxtMsg(),
      summary.getAction());
  }

  /**
   * Argument 2 comes first, so the electronic text message is placed before the detail.
   */
  private static final String CONCAT_FORMAT = "%2$s%1$s";

  /**
   * With detail "B" and elecTxtMsg "A" the result is "AB"; a null elecTxtMsg returns detail
   * unchanged, and a null detail yields null.
   */
  private static String concatIfPresent(String detail, String elecTxtMsg) {
    String concat = detail;
    if (elecTxtMsg != null) {
      concat = (detail == null) ? null : String.format(
        CONCAT_FORMAT,
        detail,
        elecTxtMsg);
    }
    return concat;
  }

  /**
   * Returns null, not an empty list, for a null or empty array; otherwise one entry per element in
   * array order.
   */
  public static List<OrderOption> listFromAnnotations(CostBasisLotInput[] costLots) {
    List<OrderOption> list = null;
    if (costLots != null && costLots.length > 0) {
      list = new ArrayList<OrderOption>(costLots.length);
      for (CostBasisLotInput costLot : costLots) {
        list.add(new OrderOption(costLot));
      }
    }
    return list;
  }

  /**
   * Same null-for-empty rule as listFromAnnotations; each unit keeps its own index and action.
   */
  public static List<OrderOption> listFromUnits(FundOrderInfo[] units) {
    List<OrderOption> list = null;
    if (units != null && units.length > 0) {
      list = new ArrayList<OrderOption>(units.length);
      for (FundOrderInfo unit : units) {
        list.add(new OrderOption(unit));
      }
    }
    return list;
  }

  public static List<OrderOption> listFromSummaries(FundOrderInput[] summaries) {
    List<OrderOption> list = null;
    if (summaries != null && summaries.length > 0) {
      list = new ArrayList<OrderOption>(summaries.length);
      for (FundOrderInput summary : summaries) {
        list.add(new OrderOption(summary));
      }
    }
    return list;
  }

  // getter/setters

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDetail() {
    return detail;
  }

  public void setDetail(String detail) {
    this.detail = detail;
  }

  public OrderAction getAction() {
    return action;
  }

  public void setAction(OrderAction action) {
    this.action = action;
  }

  // comparable
  public int compareByIndex(OrderOption rhs) {
    // Returns the raw index difference, e.g. 2 against 5 gives -3, so an entry whose label was not
    // found (index -1) sorts before index 0.
    return this.index - rhs.index;
  }

}
