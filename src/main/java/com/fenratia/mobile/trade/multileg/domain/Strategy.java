/*
 * Maps a strategy entry from JSON as a TradeBase with change type Strategy; the groupId key fills
 * strategyGroupSectionOrder, and both the natural order and StrategyGroupSectionComparator sort
 * ascending by it.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Comparator;

/**
* Holds all the quantity information of the strategy 
* */
public class Strategy extends TradeBase implements  Serializable, Comparable<Strategy>{
 
  private static final long serialVersionUID = 2361624702767977684L; 
  
  /**
   * Filled only from the JSON key, since the class has no setter for it.
   */
  @SerializedName("legQuantityUpdateMethod")
  private int legQuantityUpdateMethod;
  
	@SerializedName("groupId")
  private int strategyGroupSectionOrder;
  
  public Strategy() {}

  /**
   * 
   * Returns the method if changing quantity of one leg, 
   * should update other legs. 
   * */
  public int getLegQuantityUpdateMethod(){
    return legQuantityUpdateMethod;
  }
  @Override
    public ChangeTypeEnum getChangeType() {
    return ChangeTypeEnum.Strategy;
  }
  /**
   * Gives the same result as compareTo: for orders 2 and 5 it returns -3, so the strategy in group
   * 2 sorts first.
   */
  public static Comparator<Strategy> StrategyGroupSectionComparator = new Comparator<Strategy>(){

		@Override
		public int compare(Strategy lhs, Strategy rhs) {
			return (lhs.getStrategyGroupSectionOrder() - rhs.getStrategyGroupSectionOrder());
		}

  };
  
  public int getStrategyGroupSectionOrder() {
  	return strategyGroupSectionOrder;
  }

	@Override
	public int compareTo(Strategy another) {
		return strategyGroupSectionOrder - another.strategyGroupSectionOrder;
	}
}
