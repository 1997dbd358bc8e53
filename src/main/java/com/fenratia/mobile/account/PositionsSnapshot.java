/*
 * Builds an account snapshot from status replies and keeps it current as detail updates arrive.
 * load sorts each reply by the index of its type label in AppConstants.accountTypes into the
 * equities, taxLots, shortLots, optionLots, optionGroups, moneyMarket, fixedIncome and summary
 * fields, and turns plan summaries into balances. After load and after each onError update, the
 * code rebuilds the visible and full position lists, chooses the default primary, secondary and
 * focus accounts, and refills the inherited account list, in that order. onError merges each
 * AccountGroup into the holder for its index and records the update's error and timestamp.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.domainmodel.summary.EmployerPlanSummary;
import com.fenratia.mobile.domainmodel.common.AccountInfo;
import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.session.AccountsStatusReply;
import com.fenratia.mobile.f.accounts.AccountGroup;
import com.fenratia.mobile.f.accounts.AccountsDetail;
import com.fenratia.mobile.f.accounts.AccountsSummary;
import com.fenratia.mobile.format.AppConstants;
import com.fenratia.mobile.model.TimedError;
import com.fenratia.mobile.retirement.model.ParticipantPlanInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class PositionsSnapshot extends AccountProvider  {
	/**
	 * Plan rows built by addRow; they are also used to reject duplicates by sponsor, plan id and
	 * plan type.
	 */
	private List<AccountDetail> rows;
	/**
	 * Plan rows added by addRow; getAccountsByType(6) returns this list, and it is null until the
	 * first addRow.
	 */
	private List<Account2> pendingRows;
	private SingleBalance extras;
	private RewardsProgramList balances;
	private AllianceSummary equities;
	private AccountHolder mutualFunds;
	private AccountSummary optionGroups;
	private RewardsDetailSummary shortLots;
	private TaxLotList taxLots;
	private OptionTaxLotList optionLots;
	private PositionHolder summary;
	private AccountDetail currentRow;
	/**
	 * External accounts rebuilt by rebuildRows, leaving out GLOBAL rows and option rows of type
	 * 17; its first entry becomes the primary account.
	 */
	private List<Account2> visiblePositions;
	/**
	 * Every external account from rebuildRows; getAccountsByType returns it for any type other
	 * than 6.
	 */
	private List<Account2> allPositions;
	private AllianceSummary moneyMarket;
	private AllianceSummary fixedIncome;
	private List<Account2> positionList;
	/**
	 * Starts true so the first rebuildAllPositions refills the inherited list; load and onError
	 * set it again before each refill.
	 */
	private boolean dirty = true;
	/**
	 * Error and timestamp of the last onError update, exposed by filterVisible; both parts are
	 * null until an update arrives.
	 */
	private TimedError summaryInfo;

	public PositionsSnapshot(AccountsStatusReply[] status){
		// With no plan summaries, balances stays null after load.
		load(status,null);
		summaryInfo = new TimedError(null, null);

	}
	
	public PositionsSnapshot(AccountsStatusReply[] status,EmployerPlanSummary[] participantPlanInfo){
		load(status, participantPlanInfo);
		summaryInfo = new TimedError(null, null);

	}
	
	public TimedError filterVisible() {
		return summaryInfo;
	}


	public OptionTaxLotList getOptionLots() {
		return optionLots;
	}

	public TaxLotList getTaxLots() {
		return taxLots;
	}

	public RewardsDetailSummary getShortLots() {
		return shortLots;
	}

	@Override
	public List<Account2> getAccountsByType(int type) {
		return type == 6 ? pendingRows
				: allPositions;
	}

	@Override
	public List<AllianceAccount> getAllianceAccounts() {
		// Only external equity accounts are returned, and a null equities field yields an empty
		// list.
		List<AllianceAccount> accounts = new ArrayList<AllianceAccount>();
		if (this.equities != null) {
			for (AllianceAccount account : this.equities.getAccounts()) {
				if (account.isExternal())
					accounts.add(account);
			}
		}
		return accounts;
	}

	public List<RoleAccount> getOptionRows() {
		// optionGroups is set only when load saw an index 4 or 5 reply that had accounts.
		return this.optionGroups.getPositions();
	}

	@Override
	public List<AccountDetail> getItems() {
		return rows;
	}

	public SingleBalance getExtras() {
		return extras;
	}

	public RewardsProgramList getBalances() {
		return balances;
	}

	public AllianceSummary getEquities() {
		return equities;
	}

	public AccountSummary getOptionGroups() {
		return optionGroups;
	}

	public AccountHolder getMutualFunds() {
		return mutualFunds;
	}

	@Override
	public PositionHolder getSummary() {
		return summary;
	}

	@Override
	public void onError(AccountsDetail update, Error error) {
		this.setLoading(update.isAllAccountsLimitedView());
		// Group figures are applied unless the error code is 2205; a null error counts as success.
		boolean status = (error == null || error.getCode() != 2205);
		int index;
		if (update.getAccountGroups() != null && status) {

			for (AccountGroup group : update.getAccountGroups()) {
				// A type missing from AppConstants.accountTypes gives index -1 and falls to
				// default; holders that load did not create are skipped, so an update never adds a
				// new group.
				index = ArrayUtils.indexOf(AppConstants.accountTypes, group
						.getType().toString());
				switch (index) {
				case 0:
					if (equities != null) {
						equities.applySummary(group);
					}
					break;
				case 1:
					if (taxLots != null)
						taxLots.applySummary(group);
					break;
				case 2:
					if (shortLots != null)
						shortLots.applySummary(group);
					break;
				case 3:
					if (optionLots != null)
						optionLots.applySummary(group);
					break;
				case 4:
					if (optionGroups != null) {
						// Indexes 4 and 5 both apply balances to optionGroups; index 4 then sets
						// its total from the cash value and index 5 its limit from the owed
						// balance.
						optionGroups.applyBalances(group.getAccounts());
						optionGroups.setTotal(new Amount(group.getCashValue()));
					}
					break;
				case 5:
					if (optionGroups != null) {
						optionGroups.applyBalances(group.getAccounts());
						optionGroups.setLimit(new Amount(group.getOwedBalance()));
					}
					break;
				case 7:
					if (moneyMarket != null)
						moneyMarket.applySummary(group);
					break;

				case 9:
					if (this.fixedIncome != null)
						fixedIncome.applySummary(group);
					break;

				default:
					break;
				}
			}
		}
		if (update.getRetirementPlans() != null) {

			// An empty plan array is turned into null, so buildBalances returns null and the
			// earlier balances are dropped.
			this.balances = this.buildBalances(
					update.getRetirementPlans().length > 0 ? update
							.getRetirementPlans() : null);
			if (this.balances != null) {
				// The total is set only when the update carries a monthly accrued defined benefit.
				if (update.getMonthlyAccruedDefinedBenefit() != null)
					this.balances.setTotal(new Amount(update
							.getMonthlyAccruedDefinedBenefit()));
				this.balances.applyUpdates(update.getRetirementPlans());
			}
		}
		if (update.getEac() != null) {
			// extras is created on the first update carrying an Eac value and reused afterwards.
			if (this.extras == null)
				this.extras = new SingleBalance();
			this.extras.applyFirst(update.getEac());
		}
		// Rows must be rebuilt first because selectDefaults reads visiblePositions; dirty is set
		// so that rebuildAllPositions really refills the list.
		rebuildRows();
		selectDefaults();
		dirty = true;
		rebuildAllPositions();
		// The stored error and timestamp are replaced even when no group was applied.
		summaryInfo = new TimedError(update.getError(), update.getUpdateTimestamp());
	}

	@Override
	public void onUpdate(AccountsSummary summary) {
		// Ignored unless load built a summary holder from an index 8 reply.
		if (this.summary != null)
			this.summary.applyGroups(summary.getAccountGroups());

	}

	/*
	 * PRIVATE METHODS
	 */
	private void load(AccountsStatusReply accountData[], EmployerPlanSummary[] participantPlan) {
		int index;
		if (accountData != null) {

			// An unknown label gives -1 and is skipped; for most indexes a later reply with the
			// same index replaces the earlier holder.
			for (AccountsStatusReply group : accountData) {
				index = ArrayUtils.indexOf(AppConstants.accountTypes, group
						.getStatusType().toString());
				switch (index) {
				case 0:
					equities = buildAllianceSummary(group);
					break;
				case 1:
					taxLots = buildTaxLots(group);
					break;
				case 2:
					shortLots = buildShortLots(group);
					break;
				case 3:
					optionLots = buildOptionLots(group);
					break;
				case 4:
					// Index 4 and 5 replies share one optionGroups holder: the first non-null
					// build becomes that holder, index 4 stores its positions as old and index 5
					// stores them as new.
					AccountSummary groups = buildOptionGroups(group);
					if (groups != null) {
						if (optionGroups == null) {
							optionGroups = groups;
						}
						optionGroups.setOldPositions(groups.getPositions());
					}
					break;
				case 5:
					groups = buildOptionGroups(group);
					if (groups != null) {
						if (optionGroups == null) {
							optionGroups = groups;
						}
						optionGroups.setNewPositions(groups.getPositions());
					}
					break;
				case 7:
					moneyMarket = buildAllianceSummary(group);
					break;

				case 8:
					summary = buildSummary(group);
					break;

				case 9:
					this.fixedIncome = buildAllianceSummary(group);
					break;

				default:
					break;
				}
			}
			
			// Positions become the old list followed by the new one, e.g. old [X] and new [Y, Z]
			// give [X, Y, Z].
			if (optionGroups != null) {
				List<RoleAccount> options = new ArrayList<RoleAccount>();
				options.addAll(optionGroups.getOldPositions());
				options.addAll(optionGroups.getNewPositions());

				optionGroups.setPositions(options);
			}
			
		}
		if (participantPlan != null) {
			// An empty plan array becomes null, so no balances holder is built.
			balances = buildBalances((participantPlan.length > 0 ? participantPlan
					: null));
			
		}
		rebuildRows();
		selectDefaults();
		dirty = true;
		rebuildAllPositions();
	}

	private void selectDefaults() {
		// Nothing changes when there are no visible positions, so earlier selections stay.
		if (visiblePositions != null && !visiblePositions.isEmpty()) {
			// The first visible position always becomes primary, while secondary is filled only if
			// it is unset.
			setPrimary(visiblePositions.get(0));
			if (getSecondaryAccount() == null) {
				setSecondary(getPrimaryAccount());
			}
			// Callers run rebuildAllPositions after this method, so the accounts it refills are
			// not yet refreshed at this point.
			if (getFirstAlliance() == null && getAccounts() != null
					&& !getAccounts().isEmpty()) {
				// The first entry of getAccounts takes the focus.
				setFocus(getAccounts().get(0));
			}
		}
	}

	private void rebuildRows() {
		// Missing holders become empty lists, with OFFSET_START as capacity, so the merge and
		// loops below never see null.
		List<AllianceAccount> equityRows;
		if (equities == null)
			equityRows = new ArrayList<AllianceAccount>(Offsets.OFFSET_START);
		else
			equityRows = equities.getAccounts();

		List<AllianceAccount> cashRows;
		if (balances == null)
			cashRows = new ArrayList<AllianceAccount>(Offsets.OFFSET_START);
		else
			cashRows = balances.collectAccounts();

		List<RoleAccount> optionRows;
		if (optionGroups == null)
			optionRows = new ArrayList<RoleAccount>(Offsets.OFFSET_START);
		else
			optionRows = optionGroups.getPositions();

		// mergeLists returns equityRows itself, so only the equity slots are copied, with cash
		// rows put in where names match; cash rows with no equity match never reach accounts.
		List<AllianceAccount> accounts = new ArrayList<AllianceAccount>(
				(equityRows.size() + cashRows.size())
		);

		// The copy is taken before removeMatching edits equityRows, so the merged rows survive in
		// accounts.
		accounts.addAll(mergeLists(equityRows, cashRows));

		if (equities != null) {
			// equities keeps only rows whose name matches no cash row, and becomes null when none
			// remain; e.g. equity rows A and B with cash row b leave it holding A.
			List<AllianceAccount> filtered = removeMatching(equityRows, cashRows);
			if (filtered.isEmpty())
				equities = null;
			else
				equities.setAccounts(filtered);
		}

		List<AllianceAccount> aliances = new ArrayList<AllianceAccount>();
		allPositions = new ArrayList<Account2>(Offsets.OFFSET_START);
		visiblePositions = new ArrayList<Account2>(Offsets.OFFSET_START);
		// Only external accounts are kept; GLOBAL rows go to allPositions alone, and the rest also
		// go to visiblePositions and to the list given to setItems.
		for (AllianceAccount a : accounts) {
			if (!a.isExternal()) {
			} else {

				allPositions.add(a);
				if (a.getDetail() != AccountType2.GLOBAL) {
					visiblePositions.add(a);
					aliances.add(a);
				}
			}
		}

		// Fixed income and then money market accounts are appended after the equity rows, with no
		// type filter.
		if (fixedIncome != null) {
			for (AllianceAccount account : fixedIncome.getAccounts()) {
				if (account.isExternal()) {
					allPositions.add(account);
					visiblePositions.add(account);
					aliances.add(account);
				}
			}
		}

		if (moneyMarket != null) {
			for (AllianceAccount account : moneyMarket.getAccounts()) {
				if (account.isExternal()) {
					allPositions.add(account);
					visiblePositions.add(account);
					aliances.add(account);
				}
			}
		}

		// Option rows go to allPositions and, unless they are of type 17, to visiblePositions, but
		// never to setItems.
		for (RoleAccount row : optionRows) {
			if (row.isExternal()) {
				allPositions.add(row);
				if (row.getType() != 17)
					visiblePositions.add(row);
			}
		}
		setItems(aliances);
	}

	// Refills the inherited account list when it has been marked dirty
	private void rebuildAllPositions() {
		if (dirty) {
			// The capacity counts only equities and option positions; money market and fixed
			// income rows grow the list past it.
			int count1 = equities != null && equities.getAccounts() != null ? equities
					.getAccounts().size() : 0;

			int count2 = optionGroups != null
					&& optionGroups.getPositions() != null ? optionGroups
					.getPositions().size() : 0;
			accounts = new ArrayList<Account2>(count1 + count2);
			// Order is equities, money market, fixed income, then option positions, and unlike
			// rebuildRows non-external accounts are included.
			if (equities != null && equities.getAccounts() != null) {
				for (Account2 position : equities.getAccounts()) {
					accounts.add(position);
				}
			}
			if (moneyMarket != null)
				for (Account2 position : moneyMarket.getAccounts()) {
					accounts.add(position);
				}
			if (fixedIncome != null) {
				for (Account2 position : fixedIncome.getAccounts()) {
					accounts.add(position);
				}
			}
			if (optionGroups != null && optionGroups.getPositions() != null) {
				for (Account2 position : optionGroups.getPositions()) {
					accounts.add(position);
				}
			}
			// Clearing the flag turns later calls into no-ops until load or onError marks the
			// snapshot dirty again.
			dirty = false;
		}

		
	}

	/*
	 * UPDATER METHODS
	 */
	public void addRow(ParticipantPlanInfo planInfo) {

		// Both lists are created lazily on the first call.
		if (rows == null)
			rows = new ArrayList<AccountDetail>();
		if (pendingRows == null) {
			pendingRows = new ArrayList<Account2>();
		}
		// A plan counts as a duplicate when sponsor name, plan id and plan type all match,
		// ignoring case; a duplicate returns without adding anything.
		for (AccountDetail existing : rows) {
			if (existing.getHolding().getSponsorName()
					.equalsIgnoreCase(planInfo.getParticipantPlanId().getSponsorName())) {
				if (existing.getHolding().getPlanId().equalsIgnoreCase(planInfo.getParticipantPlanId().getPlanId())) {
					if (existing.getHolding().getPlanType().equalsIgnoreCase(planInfo.getParticipantPlanId().getPlanType())) {
						return;
					}
				}
			}
		}
		// The same new row goes into both rows and pendingRows.
		AccountDetail go = new AccountDetail(planInfo);
		rows.add(go);
		pendingRows.add(go);
	}

	@Override
	public void setSelected(AccountDetail account) {
		currentRow = account;
	}

	

	@Override
	public AccountDetail getSelected() {
		return currentRow;
	}

	public AllianceSummary getMoneyMarket() {
		return moneyMarket;
	}

	public AllianceSummary getFixedIncome() {
		return fixedIncome;
	}

	

	private List<AllianceAccount> removeMatching(
			List<AllianceAccount> equityRows, List<AllianceAccount> cashRows) {
		// If either list is null, equityRows is returned unchanged.
		if (equityRows == null || cashRows == null)
			return equityRows;

		// Names from getName2 are compared ignoring case, and matching rows are removed from
		// equityRows itself.
		for (AllianceAccount cashRow : cashRows) {
			for (AllianceAccount equityRow : equityRows) {
				if (StringUtils.equalsIgnoreCase(equityRow.getName2(),
						cashRow.getName2()))
					equityRows.remove(equityRow);
			}
		}

		return equityRows;
	}

	private List<AllianceAccount> mergeLists(List<AllianceAccount> accounts,
			List<AllianceAccount> balances) {
		// If either list is null, the other is returned as is.
		if (accounts == null || balances == null)
			return accounts != null ? accounts : balances;

		// Each balance replaces every account with the same name at that account's position, so
		// order and length are kept and unmatched balances are not added; e.g. accounts [A, B] and
		// balances [b] give [A, b].
		for (AllianceAccount b : balances) {
			int count = 0;
			for (AllianceAccount a : accounts) {
				if (StringUtils.equalsIgnoreCase(a.getName2(), b.getName2()))
					accounts.set(count, b);
				count++;
			}
		}

		return accounts != null ? accounts : balances;
	}

	private AllianceSummary buildAllianceSummary(AccountsStatusReply group) {
		AllianceSummary summary = null;
		AccountInfo[] rows = group.getAccounts();

		if (rows != null) {
			// A null or empty account array yields a null summary.
			List<AllianceAccount> accounts = new CopyOnWriteArrayList<AllianceAccount>();
			for(AccountInfo row:rows)	{
				AllianceAccount a = new AllianceAccount(row.getAccountId(),
						row.getDisplayId(), row.getName(), row.isShowDetails(),
						row.isOptionsApproved(), row.isCostBasisEnabled(),
						row.isAllianceIndicator(), row.isLimitedView(),
						row.getEnrollmentState(), row.getOutstandingOrders());
				// The type label is mapped to AccountType2, and the account role is copied.
				a.setDetail(AccountType2.fromLabel(row.getAccountType().toString()));
				a.setAcctRole(row.getAccountRole());
				accounts.add(a);
			}
			if (!accounts.isEmpty())
				summary = new AllianceSummary(accounts, null, null, null);

		}
		return summary;
	}

	private AccountSummary buildOptionGroups(AccountsStatusReply group) {
		AccountSummary summary = null;
		AccountInfo[] rows = group.getAccounts();

		if (rows != null) {
			List<RoleAccount> accounts = new ArrayList<RoleAccount>(
					rows.length);

			for (AccountInfo row : rows) {
				// The type is the label's index in AppConstants.accountTypesAll, or -1 if the
				// label is absent.
				int type = ArrayUtils.indexOf(AppConstants.accountTypesAll,
						row.getAccountType().getLabel());
				RoleAccount a = new RoleAccount(type, false, false,
						row.getAccountId(), row.getDisplayId(), row.getName(), row.isShowDetails());
				accounts.add(a);
			}

			if (!accounts.isEmpty())
				summary = new AccountSummary(accounts, null, null);
		}

		return summary;
	}

	/**
	 * Creates one OptionTaxLot per row holding only name, id and type; the figures stay null until
	 * applySummary. Null or empty input returns null.
	 */
	private OptionTaxLotList buildOptionLots(AccountsStatusReply group) {
		OptionTaxLotList opts = null;
		AccountInfo rows[] = group.getAccounts();
		List<OptionTaxLot> lots = new ArrayList<OptionTaxLot>();

		if (rows != null) {

			for (AccountInfo row : rows) {
				OptionTaxLot opt = new OptionTaxLot(row.getName(), row.getAccountId(),
						row.getAccountType(), null, null, null, null, null,
						null, null);
				lots.add(opt);
			}
			if (!lots.isEmpty())
				opts = new OptionTaxLotList(lots, null, null, null);

		}

		return opts;
	}

	/**
	 * Creates one TaxLot per row holding only name, id and type; null or empty input returns null.
	 */
	private TaxLotList buildTaxLots(AccountsStatusReply group) {
		TaxLotList lotList = null;
		AccountInfo rows[] = group.getAccounts();
		
		List<TaxLot> lots = new ArrayList<TaxLot>();

		if (rows != null) {
			for (AccountInfo row : rows) {
				TaxLot taxLot = new TaxLot(row.getName(), row.getAccountId(), row.getAccountType(), null, null, null, null, null, null, null);
				lots.add(taxLot);
			}
			if (!lots.isEmpty())
				lotList = new TaxLotList(lots, null, null, null);

		}
		return lotList;
	}

	/**
	 * Unlike the other builders, an empty array still yields a summary with an empty list; only a
	 * null array gives null.
	 */
	private RewardsDetailSummary buildShortLots(AccountsStatusReply group) {
		RewardsDetailSummary lots = null;
		AccountInfo rows[] = group.getAccounts();
		List<RewardsDetail> data = new ArrayList<RewardsDetail>();
		if (rows != null) {
			for (AccountInfo row : rows) {
				RewardsDetail d = new RewardsDetail(row.getName(), row.getAccountId(), row.getAccountType(), null, null, null, null, null, null, null);
				data.add(d);
			}
			lots = new RewardsDetailSummary(data, null, null, null);
		}

		return lots;
	}

	/**
	 * Any non-null array gives a list, even an empty one; callers pass null in place of empty
	 * arrays.
	 */
	private RewardsProgramList buildBalances(
			EmployerPlanSummary[] participantPlanInfo) {
		RewardsProgramList balances = null;
		List<RewardsProgram> data = new ArrayList<RewardsProgram>();
		if (participantPlanInfo != null) {
			for (EmployerPlanSummary row : participantPlanInfo) {
				RewardsProgram program = new RewardsProgram(row);
				data.add(program);
			}
			balances = new RewardsProgramList(data);
		}

		return balances;
	}

	/**
	 * Only PLATINUM_CARD rows become SecurityPosition entries and only INVESTOR_CARD rows become
	 * CashPosition entries; other types are skipped, and a non-null array always gives a holder.
	 */
	private PositionHolder buildSummary(AccountsStatusReply group) {
		PositionHolder holder = null;
		AccountInfo rows[] = group.getAccounts();
		List<EnrollmentAccount> accounts = new ArrayList<EnrollmentAccount>();
		if (rows != null) {

			for (AccountInfo row : rows) {

				if (row.getAccountType() == AccountType2.PLATINUM_CARD) {
					SecurityPosition p = new SecurityPosition(row.getAccountId(), 
															  row.getEnrollmentState(), 
															  row.getDisplayId(),
															  row.getAccountType(),
															  row.getName());

					accounts.add(p);

				} else if (row.getAccountType() == AccountType2.INVESTOR_CARD) {
					CashPosition p = new CashPosition(row.getAccountId(),
													  row.getEnrollmentState(), 
													  row.getDisplayId(),
													  row.getAccountType(),
													  row.getName());

					accounts.add(p);

				}
			}

			holder = new PositionHolder(accounts);

		}
		return holder;
	}
	private final class Offsets {
		/**
		 * Used as the initial capacity of the lists that are rebuilt.
		 */
		static final int OFFSET_START = 0;
		static final int OFFSET_END = 8;
	}
}
