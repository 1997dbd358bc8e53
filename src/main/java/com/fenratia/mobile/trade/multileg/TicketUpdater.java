/*
 * Applies one user edit to a multileg ticket and prepares tickets returned from the JavaScript
 * side. applyChange starts from the given ticket, or from a blank one filled with the session's
 * accounts. It changes that ticket according to the change type, using positional args, and
 * remembers the result. prepareTicket later sets the account-selector flag from the session and,
 * unless the returned ticket asks to overwrite cached data, copies picker data from the remembered
 * ticket. All account data comes from the ViewState result.
 */
package com.fenratia.mobile.trade.multileg;

import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.trade.multileg.domain.Account;
import com.fenratia.mobile.trade.multileg.domain.ChangeResubmitType;
import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;
import com.fenratia.mobile.trade.multileg.domain.Leg;
import com.fenratia.mobile.trade.multileg.domain.OptionalOrderInstructions;
import com.fenratia.mobile.trade.multileg.domain.OrderType;
import com.fenratia.mobile.trade.multileg.domain.Strategy;
import com.fenratia.mobile.trade.multileg.domain.Symbol;
import com.fenratia.mobile.trade.multileg.domain.Ticket;
import com.fenratia.mobile.trade.multileg.domain.Timing;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Changes order ticket according to change type.
 */

public class TicketUpdater {
    
    private ViewState  session;
    /**
     * Last ticket returned by applyChange; prepareTicket reads its picker data, so applyChange
     * must run before prepareTicket handles a ticket that keeps cached data.
     */
    private Ticket currentTicket;
    
    public TicketUpdater(ViewState session){
        this.session = session;
    }
    
    /**
     * Applies a change to the ticket, creating a blank ticket when none is given.
     * 
     * @param chnageType
     * @param legId
     * @param currentTicket
     * @param args
     * @return the changed ticket
     */
    public Ticket applyChange(ChangeTypeEnum chnageType, int legId, Ticket currentTicket, Object... args ){
        // The given ticket object itself is changed and returned; a blank ticket is built only
        // when it is null.
        Ticket changeTicket = currentTicket;
       
        if(changeTicket==null){
            changeTicket = createBlankTicket();
        }
        
        switch( chnageType ){
            case Account:
                // args[0] is the Account; a null account clears the ticket's selection and leaves
                // the session's selection alone. Session accounts are matched by id ignoring case,
                // and the loop does not stop at the first match.
                Account account = (Account) args[0];
                changeTicket.setSelectedAccount(account);
                if(account!=null){
                    for( AllianceAccount acct : session.getResult().getAccounts() ){
                        if( StringUtils.equalsIgnoreCase(acct.getAccountId(), account.getAccountId())){
                            session.getResult().selectAccount(acct);
                        }
                    }
                }
                break;
                
            case Order: 
                // Expects args[0] to be the order id, args[1] an Integer where 1 means Change and
                // any other value Resubmit, and args[2] the leg count. For example, args ("123",
                // 2, null) gives Resubmit with one leg.
                String orderId = (String) args[0];
                changeTicket.setOrderId(orderId);
                if(1 == ((Integer) args[1]).intValue()){
                    changeTicket.setChangeResubmitType(ChangeResubmitType.Change.ordinal());
                }else{
                    changeTicket.setChangeResubmitType(ChangeResubmitType.Resubmit.ordinal());
                }
                if( args[2]!= null && args[2] instanceof Integer ){ 
                    changeTicket.setNumberOfLegsForOrderId( (Integer) args[2] );
                }else{
                    changeTicket.setNumberOfLegsForOrderId( 1 );
                }
              
                break;
                
            // Option and underlying symbol edits both set args[0] as the text of the ticket's
            // selected symbol, creating a Symbol first when none is set.
            case OptionSymbol: 
                Symbol optionSymbol = changeTicket.getSelectedSymbol();
                if(optionSymbol==null){
                    optionSymbol = new Symbol();
                }
                optionSymbol.setSymbol((String)args[0]);
                changeTicket.setSelectedSymbol(optionSymbol);
                break;
                
            case Idea: 
                changeTicket.setIdeahubUrl((String) args[0]);
                changeTicket.setChangeResubmitType( ChangeResubmitType.IdeaHub.ordinal());
            
                break;
                
            case UnderlyingSymbol: 
                Symbol selectedSymbol = changeTicket.getSelectedSymbol();
                if(selectedSymbol==null){
                    selectedSymbol = new Symbol();
                }
                selectedSymbol.setSymbol((String)args[0]);
                changeTicket.setSelectedSymbol(selectedSymbol);
                break;
                
            case Strategy: 
                changeTicket.setSelectedStrategy( (Strategy) args[0]);
                break;
                
            case OptionChainForLeg:
            case ActionForLeg:    
            case QuantityForLeg:         
            case InstructionsForLeg: 
            case DividendsForLeg:  {            
                // Each per-leg change replaces every leg whose id matches legId with the whole Leg
                // in args[0]; an unknown legId leaves the legs unchanged.
                Leg[] legs = changeTicket.getLegs();
                for( int i=0; i<legs.length; i++){
                    if( legs[i].getLegId() == legId ){
                        legs[i] = (Leg) args[0] ;
                    }
                }
                break;
            }
           case OrderType:
                changeTicket.setSelectedOrderType( (OrderType) args[0]);
                break;
            
            case OrderTiming:
                changeTicket.setSelectedTiming( (Timing) args[0]);
                break;
                
            case OptionalInstructions:
                changeTicket.setShowOptionalOrderInstructions((Boolean) args[0]);
                break;
                
            case AllOrNone: {
                // All-or-none and minimum-quantity edits create the optional instructions when
                // they are absent, then set them back on the ticket.
                OptionalOrderInstructions optionalInstructions = changeTicket.getOptionalOrderInstructions();
                if(optionalInstructions == null){
                    optionalInstructions =  new OptionalOrderInstructions() ;
                }
                optionalInstructions.setIsAllOrNoneOrder(((Boolean)args[0]));
                changeTicket.setOptionalOrderInstructions(optionalInstructions);
                break;
            }
            
            case MinQuantity:{
                OptionalOrderInstructions optionalInstructions = changeTicket.getOptionalOrderInstructions();
                if(optionalInstructions == null){
                    optionalInstructions =  new OptionalOrderInstructions() ;
                }
                
                // A Boolean toggles the minimum-quantity flag; any other value is taken as the
                // quantity string, such as "100".
                if( args[0] instanceof Boolean )
                    optionalInstructions.setIsMinimumQuantityOrder(((Boolean)args[0]));
                else
                    optionalInstructions.setMinimumQuantity( (String) args[0]);
                changeTicket.setOptionalOrderInstructions(optionalInstructions);
                break;
            }
           // Other change types leave the ticket as it is, but it is still remembered below.
           default:
                break;
        }
        this.currentTicket = changeTicket;
        return changeTicket;
    }
    
    /**
     * 
     * @return a ticket with available accounts.
     */
    private Ticket createBlankTicket() {
        // A null id makes buildTicket fall back to the session's selected account.
        return buildTicket( (String) null );
    }

    /**
     * Use selected account id or the session's selected account.
     * 
     * @param selectedAccountId- This can be null.
     * @return
     */
    private Ticket buildTicket(String selectedAccountId) {
        Ticket ticket = new Ticket();
            
        // Only an AllianceAccount selection counts; a selection of any other type is treated as no
        // selection.
        AllianceAccount session_selectedAccount = session.getResult().getSelectedAccount() instanceof AllianceAccount ? (AllianceAccount) session.getResult().getSelectedAccount() : null;
        String accountId = selectedAccountId;
        if(accountId==null){
            // With no id and no session selection, the ticket gets an empty Account and no account
            // list.
            if(session_selectedAccount==null ){
                Account defaultAccount = new Account ();
                ticket.setSelectedAccount(defaultAccount);
                return ticket;
            }
            accountId = session_selectedAccount.getAccountId();
        } 
        
        // get domain usable accounts.
        List<Account2> accounts = fetchAccounts();
        // Each entry of the session account list is cast to AllianceAccount for conversion.
        Account[] jsonAccountArray = new Account[accounts.size()];
        for( int i=0; i<jsonAccountArray.length; i++){
            jsonAccountArray[i] = toAccount((AllianceAccount) accounts.get(i));
        }
        
        // An enabled session selection wins. Otherwise the ticket selects the listed account whose
        // id matches, ignoring case, and if several match, the last one is kept.
        if( session_selectedAccount!=null && session_selectedAccount.isEnabled() ){
            ticket.setSelectedAccount(toAccount(session_selectedAccount));
        }else {
            // find and use
            for( Account anAccount : jsonAccountArray){
                if( StringUtils.equalsIgnoreCase(accountId, anAccount.getAccountId())){
                    ticket.setSelectedAccount(anAccount);
                }
            }
        }
        ticket.setAccounts(jsonAccountArray);
        
        return ticket;
    }
    
    private Account toAccount(AllianceAccount selectedAccount) {
        Account account = new Account();
        account.setAccountId(selectedAccount.getAccountId());
        account.setAccountRole(selectedAccount.getAccountRole());
        // Joins the two long description lines with one space, so "Line A" and "Line B" give "Line
        // A Line B".
        account.setShortDesc(describeAccount(selectedAccount));
        account.setLongDescriptionLine1(selectedAccount.getLongDescriptionLine1());
        account.setLongDescriptionLine2(selectedAccount.getLongDescriptionLine2());
        account.setIsOptionsApproved(selectedAccount.isPrimary());
        account.setIsLimitedView(selectedAccount.isEnabled());
        return account;
    }
    
    
    private List<Account2> fetchAccounts() {
        return session.getResult().getAccountList();
    }

    private String describeAccount(AllianceAccount selectedAccount) {
        return new StringBuilder(selectedAccount.getLongDescriptionLine1()).append(" ")
                .append(selectedAccount.getLongDescriptionLine2()).toString();
    }

    public Ticket prepareTicket( Ticket t ){
        // The selector is shown unless the session reports a single account.
        t.setShowAcctSelector(true);
        if( session.getResult().isSingleAccount() ){
            t.setShowAcctSelector(false);
        }
        
        // Keep picker data of the last changed ticket unless the result overwrites it.
        if( !t.overwriteCachedData() ){
            t.setPickerData(currentTicket.getPickerData());
        }
        
        return t;
    }
}
