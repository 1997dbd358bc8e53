/*
 * Shows the vesting schedule for one award or vest date passed in the intent under
 * DETAILS_PARCELABLE. On first creation showSchedule picks a handler by the object's runtime type.
 * Each handler sets pageTitle to the object's name, builds a VestingScheduleHeroTile from its
 * symbol, grant id, grant date, granted and vested quantities, and shows one of four schedule
 * fragments with the schedule arrays and payout details that type supplies. onCreate then appends
 * the vesting schedule title to the name. onSaveInstanceState keeps that title, so a recreated
 * activity shows it without running showSchedule again.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.retail.equityawards.model.award.EquiviewCashAward;
import com.fenratia.mobile.retail.equityawards.model.award.EquiviewPerformanceCashAward;
import com.fenratia.mobile.retail.equityawards.model.award.PerformanceStockAward;
import com.fenratia.mobile.retail.equityawards.model.award.PerformanceStockOption;
import com.fenratia.mobile.retail.equityawards.model.award.PerformanceStockUnit;
import com.fenratia.mobile.retail.equityawards.model.award.RestrictedStockAward;
import com.fenratia.mobile.retail.equityawards.model.award.RestrictedStockUnit;
import com.fenratia.mobile.retail.equityawards.model.award.StockAppreciationRight;
import com.fenratia.mobile.retail.equityawards.model.award.StockOption;
import com.fenratia.mobile.retail.equityawards.model.award.VestingScheduleHeroTile;
import com.fenratia.mobile.retail.equityawards.model.schedule.VestingSchedule;
import com.fenratia.mobile.retail.equityawards.model.vestdate.CashAwardVestDate;
import com.fenratia.mobile.retail.equityawards.model.vestdate.PerformanceAwardVestDate;
import com.fenratia.mobile.retail.equityawards.model.vestdate.RestrictedStockVestDate;
import com.fenratia.mobile.retail.equityawards.model.vestdate.StockOptionVestDate;

import org.apache.commons.lang.ArrayUtils;

public class VestingScheduleActivity extends BaseActivity
{
    /**
     * Holds the object's name once showSchedule runs, then the full title; getPageTitle reads it
     * and it is saved across recreation.
     */
    private String     pageTitle;

    /**
     * Saved-state key for pageTitle.
     */
    private static final String PAGE_TITLE_STATE_KEY = "STATE_PAGE_TITLE";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.setMenuResource(7);
        setContentView(R.layout.activity_fragment_container);

        if (savedInstanceState == null)
        {
            // The object may be any of the award or vest date types that showSchedule checks.
            Parcelable detailsObject = getIntent().getParcelableExtra("DETAILS_PARCELABLE");
            showSchedule(detailsObject);
            // Runs after showSchedule so that the name it set comes first; a name "Grant A"
            // becomes "Grant A", a space, then the vesting schedule title.
            pageTitle = pageTitle + " " + getString(R.string.vesting_schedule_page_title);
        }
        else
        {
            // On recreation only the title is restored from the bundle; showSchedule is not run
            // again.
            pageTitle = savedInstanceState.getString(PAGE_TITLE_STATE_KEY);
        }
        clearDelegate();
    }

    /**
     * Shows the vesting schedule fragment matching the type of the given details object.
     */
    private void showSchedule(Parcelable detailsObject)
    {
        // Checks run top to bottom and the first match wins, so if one of these types extends
        // another, the earlier branch handles it; a null or unmatched object shows no fragment and
        // leaves pageTitle unset.
        if (detailsObject instanceof StockOption)
        {
            showStockOptionSchedule(StockOption.class.cast(detailsObject));
        }
        else if (detailsObject instanceof StockAppreciationRight)
        {
            showStockAppreciationRightSchedule(StockAppreciationRight.class.cast(detailsObject));
        }
        else if (detailsObject instanceof PerformanceStockOption)
        {
            showPerformanceStockOptionSchedule(PerformanceStockOption.class.cast(detailsObject));
        }
        else if (detailsObject instanceof PerformanceStockAward)
        {
            showPerformanceStockAwardSchedule(PerformanceStockAward.class.cast(detailsObject));
        }
        else if (detailsObject instanceof PerformanceStockUnit)
        {
            showPerformanceStockUnitSchedule(PerformanceStockUnit.class.cast(detailsObject));
        }
        else if (detailsObject instanceof RestrictedStockAward)
        {
            showRestrictedStockAwardSchedule(RestrictedStockAward.class.cast(detailsObject));
        }
        else if (detailsObject instanceof RestrictedStockUnit)
        {
            showRestrictedStockUnitSchedule(RestrictedStockUnit.class.cast(detailsObject));
        }
        else if (detailsObject instanceof EquiviewCashAward)
        {
            showEquiviewCashAwardSchedule(EquiviewCashAward.class.cast(detailsObject));
        }
        else if (detailsObject instanceof EquiviewPerformanceCashAward)
        {
            showEquiviewPerformanceCashAwardSchedule(EquiviewPerformanceCashAward.class.cast(detailsObject));
        }
        else if (detailsObject instanceof StockOptionVestDate)
        {
            showStockOptionVestDateSchedule(StockOptionVestDate.class.cast(detailsObject));
        }
        else if (detailsObject instanceof PerformanceAwardVestDate)
        {
            showPerformanceAwardVestDateSchedule(PerformanceAwardVestDate.class.cast(detailsObject));

        }
        else if (detailsObject instanceof RestrictedStockVestDate)
        {
            showRestrictedStockVestDateSchedule(RestrictedStockVestDate.class.cast(detailsObject));
        }
        else if (detailsObject instanceof CashAwardVestDate)
        {
            showCashAwardVestDateSchedule(CashAwardVestDate.class.cast(detailsObject));
        }
    }

    private void showStockOptionSchedule(StockOption stockOption)
    {

        pageTitle = stockOption.getName();
        // Plain stock options use the five-argument hero tile, with no cash-settled value.
        final VestingScheduleHeroTile heroTileData = new VestingScheduleHeroTile(stockOption.getSymbol(), stockOption.getGrantId(),
            stockOption.getGrantDate(), stockOption.getGrantedQuantity(), stockOption.getVestedQuantity());

        // VestingScheduleFragment gets only the hero tile and the vesting schedules; no payout
        // details are passed for stock options.
        final VestingScheduleFragment vestingFragment = VestingScheduleFragment.newInstance(heroTileData,
            stockOption.getVestingSchedules());
        showFragment(vestingFragment);
    }

    private void showStockAppreciationRightSchedule(StockAppreciationRight stockAppreciationRight)
    {
        pageTitle = stockAppreciationRight.getName();

        final VestingSchedule[] vestingSchedule = stockAppreciationRight.getVestingSchedules();
        // Stock appreciation rights are handled the same way as stock options: a five-argument
        // hero tile and VestingScheduleFragment.
        final VestingScheduleHeroTile heroTileData = new VestingScheduleHeroTile(stockAppreciationRight.getSymbol(),
            stockAppreciationRight.getGrantId(),
            stockAppreciationRight.getGrantDate(),
            stockAppreciationRight.getGrantedQuantity(),
            stockAppreciationRight.getVestedQuantity());

        final VestingScheduleFragment vestingFragment = VestingScheduleFragment.newInstance(heroTileData,
            vestingSchedule);
        showFragment(vestingFragment);
    }

    private void showPerformanceStockOptionSchedule(PerformanceStockOption performanceStockOption)
    {
        this.pageTitle = performanceStockOption.getName();
        final VestingScheduleHeroTile heroTileData = new VestingScheduleHeroTile(performanceStockOption.getSymbol(),
            performanceStockOption.getGrantId(),
            performanceStockOption.getGrantDate(),
            performanceStockOption.getGrantedQuantity(),
            performanceStockOption.getVestedQuantity());

        // Performance stock options pass vesting schedules only, with null for both performance
        // cash schedules and payout details.
        final PerformanceCashVestingFragment fragment = PerformanceCashVestingFragment.newInstance(heroTileData,
            performanceStockOption.getVestingSchedules(), null, null);
        showFragment(fragment);

    }

    private void showPerformanceStockAwardSchedule(PerformanceStockAward performanceStockAward)
    {
        this.pageTitle = performanceStockAward.getName();
        final VestingScheduleHeroTile heroTileData = new VestingScheduleHeroTile(performanceStockAward.getSymbol(),
            performanceStockAward.getGrantId(),
            performanceStockAward.getGrantDate(),
            performanceStockAward.getGrantedQuantity(),
            performanceStockAward.getVestedQuantity());

        // Same arguments as performance stock options; no payout details are passed.
        final PerformanceCashVestingFragment fragment = PerformanceCashVestingFragment.newInstance(heroTileData,
            performanceStockAward.getVestingSchedules(), null, null);
        showFragment(fragment);
    }

    private void showPerformanceStockUnitSchedule(PerformanceStockUnit performanceStockUnit)
    {
        this.pageTitle = performanceStockUnit.getName();
        final VestingScheduleHeroTile heroTileData = new VestingScheduleHeroTile(performanceStockUnit.getSymbol(),
            performanceStockUnit.getGrantId(),
            performanceStockUnit.getGrantDate(),
            performanceStockUnit.getGrantedQuantity(),
            performanceStockUnit.getVestedQuantity());

        // Unlike performance options and awards, performance stock units also pass their payout
        // details.
        final PerformanceCashVestingFragment fragment = PerformanceCashVestingFragment.newInstance(heroTileData,
            performanceStockUnit.getVestingSchedules(), null, performanceStockUnit.getPayoutDetails());
        showFragment(fragment);
    }

    private void showRestrictedStockAwardSchedule(RestrictedStockAward restrictedStockAward)
    {
        this.pageTitle = restrictedStockAward.getName();
        final VestingScheduleHeroTile heroTileData = new VestingScheduleHeroTile(restrictedStockAward.getSymbol(),
            restrictedStockAward.getGrantId(),
            restrictedStockAward.getGrantDate(),
            restrictedStockAward.getGrantedQuantity(),
            restrictedStockAward.getVestedQuantity());

        // Restricted stock awards pass no payout details and no cash-settled value.
        final RestrictedStockVestingFragment fragment = RestrictedStockVestingFragment.newInstance(heroTileData,
            restrictedStockAward.getVestingSchedules(), null);
        showFragment(fragment);
    }

    private void showRestrictedStockUnitSchedule(RestrictedStockUnit restrictedStockUnit)
    {
        this.pageTitle = restrictedStockUnit.getName();
        // Restricted stock units add their cash-settled value as the sixth hero tile argument.
        final VestingScheduleHeroTile heroTileData = new VestingScheduleHeroTile(restrictedStockUnit.getSymbol(),
            restrictedStockUnit.getGrantId(),
            restrictedStockUnit.getGrantDate(),
            restrictedStockUnit.getGrantedQuantity(),
            restrictedStockUnit.getVestedQuantity(),
            restrictedStockUnit.isCashSettled());

        // Restricted stock units also pass their payout details.
        final RestrictedStockVestingFragment fragment = RestrictedStockVestingFragment.newInstance(heroTileData,
            restrictedStockUnit.getVestingSchedules(), restrictedStockUnit.getPayoutDetails());
        showFragment(fragment);
    }

    private void showEquiviewPerformanceCashAwardSchedule(EquiviewPerformanceCashAward equiviewPerformanceCashAward)
    {
        this.pageTitle = equiviewPerformanceCashAward.getName();
        // Performance cash awards always pass true as the cash-settled value.
        final VestingScheduleHeroTile heroTileData = new VestingScheduleHeroTile(equiviewPerformanceCashAward.getSymbol(),
            equiviewPerformanceCashAward.getGrantId(),
            equiviewPerformanceCashAward.getGrantDate(),
            equiviewPerformanceCashAward.getGrantedQuantity(),
            equiviewPerformanceCashAward.getVestedQuantity(), true);

        // The vesting schedule slot is null; only the performance cash schedules and payout
        // details are passed.
        final PerformanceCashVestingFragment fragment = PerformanceCashVestingFragment.newInstance(heroTileData, null,
            equiviewPerformanceCashAward.getPerformanceCashSchedules(), equiviewPerformanceCashAward.getPayoutDetails());
        showFragment(fragment);
    }

    private void showStockOptionVestDateSchedule(StockOptionVestDate stockOptionVestDate)
    {
        this.pageTitle = stockOptionVestDate.getName();
        // StockOptionVestDate is shown the same way as StockOption.
        final VestingScheduleHeroTile heroTileData = new VestingScheduleHeroTile(stockOptionVestDate.getSymbol(),
            stockOptionVestDate.getGrantId(),
            stockOptionVestDate.getGrantDate(),
            stockOptionVestDate.getGrantedQuantity(),
            stockOptionVestDate.getVestedQuantity());

        final VestingScheduleFragment vestingFragment = VestingScheduleFragment.newInstance(heroTileData, stockOptionVestDate.getVestingSchedules());
        showFragment(vestingFragment);

    }

    private void showPerformanceAwardVestDateSchedule(PerformanceAwardVestDate performanceAwardVestDate)
    {
        this.pageTitle = performanceAwardVestDate.getName();
        final VestingScheduleHeroTile heroTileData = new VestingScheduleHeroTile(performanceAwardVestDate.getSymbol(),
            performanceAwardVestDate.getGrantId(),
            performanceAwardVestDate.getGrantDate(),
            performanceAwardVestDate.getGrantedQuantity(),
            performanceAwardVestDate.getVestedQuantity(),
            performanceAwardVestDate.isCashSettled());
        // Vesting schedules are used when non-empty; a null or empty array falls back to the
        // performance cash schedules, which are passed even if they are empty too.
        if (ArrayUtils.isNotEmpty(performanceAwardVestDate.getVestingSchedules()))
        {
            showFragment(PerformanceCashVestingFragment.newInstance(heroTileData, performanceAwardVestDate.getVestingSchedules(), null,
                performanceAwardVestDate.getPayoutDetails()));
        }
        else
        {
            showFragment(PerformanceCashVestingFragment.newInstance(heroTileData, null, performanceAwardVestDate.getPerformanceCashSchedules(),
                performanceAwardVestDate.getPayoutDetails()));
        }

    }

    private void showRestrictedStockVestDateSchedule(RestrictedStockVestDate restrictedStockVestDate)
    {
        this.pageTitle = restrictedStockVestDate.getName();
        // getCashSettled can return null, so the cash-settled value goes into the hero tile only
        // when present.
        if (restrictedStockVestDate.getCashSettled() != null)
        {
            final VestingScheduleHeroTile heroTileData = new VestingScheduleHeroTile(restrictedStockVestDate.getSymbol(),
                restrictedStockVestDate.getGrantId(),
                restrictedStockVestDate.getGrantDate(),
                restrictedStockVestDate.getGrantedQuantity(),
                restrictedStockVestDate.getVestedQuantity(),
                restrictedStockVestDate.getCashSettled());
            // With a cash-settled value present, the payout details are passed along with the
            // schedules.
            final RestrictedStockVestingFragment fragment = RestrictedStockVestingFragment.newInstance(heroTileData, restrictedStockVestDate.getVestingSchedules(), restrictedStockVestDate
                .getPayoutDetails());

            showFragment(fragment);
        }
        else
        {
            // Without a cash-settled value, the five-argument hero tile is used and null replaces
            // the payout details.
            final VestingScheduleHeroTile heroTileData = new VestingScheduleHeroTile(restrictedStockVestDate.getSymbol(),
                restrictedStockVestDate.getGrantId(),
                restrictedStockVestDate.getGrantDate(),
                restrictedStockVestDate.getGrantedQuantity(),
                restrictedStockVestDate.getVestedQuantity());
            final RestrictedStockVestingFragment fragment = RestrictedStockVestingFragment.newInstance(heroTileData, restrictedStockVestDate.getVestingSchedules(), null);
            showFragment(fragment);

        }

    }

    private void showCashAwardVestDateSchedule(CashAwardVestDate cashAwardVestDate)
    {
        this.pageTitle = cashAwardVestDate.getName();
        // Cash award vest dates always pass true as the cash-settled value.
        final VestingScheduleHeroTile heroTileData = new VestingScheduleHeroTile(cashAwardVestDate.getSymbol(),
            cashAwardVestDate.getGrantId(),
            cashAwardVestDate.getGrantDate(),
            cashAwardVestDate.getGrantedQuantity(),
            cashAwardVestDate.getVestedQuantity(), true);
        // Cash schedules are tried first and go to VestingScheduleFragment2; otherwise performance
        // cash schedules go to PerformanceCashVestingFragment; when both are null or empty no
        // fragment is shown, though pageTitle is still set.
        if (ArrayUtils.isNotEmpty(cashAwardVestDate.getCashSchedules()))
        {
            showFragment(VestingScheduleFragment2.newInstance(heroTileData, cashAwardVestDate.getCashSchedules(), cashAwardVestDate
                .getPayoutDetails()));
        }
        else if (ArrayUtils.isNotEmpty(cashAwardVestDate.getPerformanceCashSchedules()))
        {
            showFragment(PerformanceCashVestingFragment.newInstance(heroTileData, null, cashAwardVestDate.getPerformanceCashSchedules(),
                cashAwardVestDate.getPayoutDetails()));

        }

    }

    /**
     * Cash awards always use VestingScheduleFragment2 with the cash-settled flag set to true.
     */
    private void showEquiviewCashAwardSchedule(EquiviewCashAward equiviewCashAward)
    {
        this.pageTitle = equiviewCashAward.getName();
        final VestingScheduleHeroTile heroTileData = new VestingScheduleHeroTile(equiviewCashAward.getSymbol(),
            equiviewCashAward.getGrantId(),
            equiviewCashAward.getGrantDate(),
            equiviewCashAward.getGrantedQuantity(),
            equiviewCashAward.getVestedQuantity(), true);


        // The cash schedules are passed without an emptiness check, unlike the cash award vest
        // date path.
        final VestingScheduleFragment2 vestingFragment = VestingScheduleFragment2.newInstance(heroTileData, equiviewCashAward.getCashSchedules(), equiviewCashAward
            .getPayoutDetails());
        showFragment(vestingFragment);

    }

    /**
     * Every handler places its fragment in the single fragment_container through this helper.
     */
    private void showFragment(Fragment fragment)
    {
        showFragment(R.id.fragment_container, fragment);
    }

    @Override
    public CharSequence getPageTitle()
    {
        // Returns the title built in onCreate or restored from saved state.
        return pageTitle;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Saves the combined title so that a recreated activity reads it back in onCreate instead
        // of rebuilding it.
        outState.putString(PAGE_TITLE_STATE_KEY, pageTitle);
        super.onSaveInstanceState(outState);
    }

}
