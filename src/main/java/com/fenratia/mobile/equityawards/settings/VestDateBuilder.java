/*
 * Builds a BuiltVestDate for one vesting date out of a VestDateDetails. It first selects the
 * vesting date whose vest date matches a given string. Then, for each of the four award
 * categories, it looks up every listed award by ID in the details' award list and copies that
 * award's fields and schedules into category-specific objects. A category whose award array is
 * null yields a null group. An award that is not found leaves a null slot, which keeps each result
 * index aligned with its input award.
 */
package com.fenratia.mobile.equityawards.settings;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fenratia.mobile.retail.equityawards.model.schedule.EquiviewCashVestingSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.EquiviewPerformanceCashVestingSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.PSVestingSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.VestingSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.VestingSchedules;
import com.fenratia.mobile.retail.equityawards.model.vestdate.BuiltVestDate;
import com.fenratia.mobile.retail.equityawards.model.vestdate.CashAwardVestDate;
import com.fenratia.mobile.retail.equityawards.model.vestdate.PerformanceAwardVestDate;
import com.fenratia.mobile.retail.equityawards.model.vestdate.RestrictedStockVestDate;
import com.fenratia.mobile.retail.equityawards.model.vestdate.StockOptionVestDate;
import com.fenratia.mobile.retail.equityawards.model.vestdate.VestAward;
import com.fenratia.mobile.retail.equityawards.model.vestdate.VestDateAward;
import com.fenratia.mobile.retail.equityawards.model.vestdate.VestDateDetailsVestingSchedule;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.CashAwardVestDateGroup;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.PerformanceAwardVestDateGroup;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.RestrictedStockVestDateGroup;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.StockOptionVestDateGroup;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.VestDateDetails;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.VestingDate;

public class VestDateBuilder {
    /**
     * All methods are static; the private constructor prevents instances.
     */
    private VestDateBuilder() {
        // ... hide constructor
    }

    /**
     * The string is compared with each vesting date's getVestDate value. If the vesting-date array
     * is empty, or the string matches no date, the method returns null without building anything.
     */
    public static BuiltVestDate buildVestDate(String vestDeadline, VestDateDetails vestDateDetails) {
        int groupIndex = indexOfAward(vestDeadline, vestDateDetails);
        return groupIndex == -1 ? null :
                buildVestDate(vestDateDetails.getVestingDates()[groupIndex], vestDateDetails);
    }

    /**
     * Returns null for a null vesting date. Otherwise the four category groups are built in turn
     * by the same pattern, and the result gets the vest date, its label and all four groups, any
     * of which may be null.
     */
    public static BuiltVestDate buildVestDate(VestingDate vestingDate, VestDateDetails vestDateDetails) {
        BuiltVestDate builtVestDate = null;
        if (vestingDate != null) {
            // Build stock options (optional)
            StockOptionVestDate[] options;
            StockOptionVestDateGroup optionsGroup = null;
            // A null award array leaves this group null. An empty array still produces a group
            // holding an empty array, with the group name and total copied unchanged from the
            // vesting date.
            VestAward[] optionAwards = vestingDate.getStockOptionAwards();
            if (optionAwards != null) {
                options = buildStockOptionDates(optionAwards, vestDateDetails);
                optionsGroup = new StockOptionVestDateGroup(
                        vestingDate.getStockOptionGroupName(), vestingDate.getStockOptionGroupTotal(), options);
            }
            // Build performance awards (optional)
            PerformanceAwardVestDate[] performance;
            PerformanceAwardVestDateGroup performanceGroup = null;
            VestAward[] performanceAwards = vestingDate.getPerformanceAwards();
            if (performanceAwards != null) {
                performance = buildPerformanceDates(performanceAwards, vestDateDetails);
                performanceGroup = new PerformanceAwardVestDateGroup(
                        vestingDate.getPerformanceGroupName(), vestingDate.getPerformanceGroupTotal(), performance);
            }
            // Build restricted awards (optional)
            RestrictedStockVestDate[] restricted;
            RestrictedStockVestDateGroup restrictedGroup = null;
            VestAward[] restrictedAwards = vestingDate.getRestrictedStockAwards();
            if (restrictedAwards != null) {
                restricted = buildRestrictedStockDates(restrictedAwards, vestDateDetails);
                restrictedGroup = new RestrictedStockVestDateGroup(
                        vestingDate.getRestrictedStockGroupName(), vestingDate.getRestrictedStockGroupTotal(), restricted);
            }
            // Build cash awards (optional)
            CashAwardVestDate[] cash;
            CashAwardVestDateGroup cashGroup = null;
            VestAward[] cashAwards = vestingDate.getCashAwards();
            if (cashAwards != null) {
                cash = buildCashAwardDates(cashAwards, vestDateDetails);
                cashGroup = new CashAwardVestDateGroup(
                        vestingDate.getCashGroupName(), vestingDate.getCashGroupTotal(), cash);
            }
            // Construct vest date
            builtVestDate = new BuiltVestDate(vestingDate.getVestDate(), vestingDate.getVestDateLabel(),
                    optionsGroup, performanceGroup, restrictedGroup, cashGroup);
        }
        return builtVestDate;
    }

    /**
     * The result has exactly one slot per input award, in input order, and an award whose ID is
     * not in the details' award list leaves its slot null. For example, three input awards where
     * only the second ID is unknown give [option, null, option], so callers must null-check each
     * element.
     */
    public static StockOptionVestDate[] buildStockOptionDates(@NonNull VestAward[] vestAwards, @NonNull VestDateDetails vestDateDetails) {
        StockOptionVestDate[] stockOptionVestDates = new StockOptionVestDate[vestAwards.length];
        for (int index = 0; index < vestAwards.length; index++) {
            // Vesting quantity and vesting value come from this per-date VestAward. The name,
            // grant date, grant quantity and vested and unvested totals come from the matching
            // VestDateAward.
            String awardId = vestAwards[index].getAwardId();
            VestAward vestAward = vestAwards[index];
            // findAward rescans the details' award list from the start for every input award.
            VestDateAward dateAward = findAward(awardId, vestDateDetails);
            if (dateAward != null) {
                // Build vesting schedules (optional)
                VestingSchedule[] vestingSchedules = null;
                // A null schedule array stays null in the result. Otherwise each entry becomes a
                // VestingSchedule holding only its vest date and quantity, at the same index.
                if (dateAward.getVestingSchedules() != null) {
                    vestingSchedules = new VestingSchedule[dateAward.getVestingSchedules().length];
                    for (int sIndex = 0; sIndex < dateAward.getVestingSchedules().length; sIndex++) {
                        VestDateDetailsVestingSchedule vestDateDetailsVestingSchedule = dateAward.getVestingSchedules()[sIndex];
                        VestingSchedule vestingSchedule = new VestingSchedule(
                                vestDateDetailsVestingSchedule.getVestDate(),
                                vestDateDetailsVestingSchedule.getQuantity());
                        vestingSchedules[sIndex] = vestingSchedule;
                    }
                }
                // Construct stock option award
                StockOptionVestDate stockOptionVestDate = new StockOptionVestDate(
                        dateAward.getAwardName(), dateAward.getGrantDate(), dateAward.getAwardId(), vestAward.getVestingQuantity(),
                        vestAward.getVestingValue(), dateAward.getGrantQuantity(), dateAward.getVestedQuantity(), dateAward.getUnvestedQuantity(),
                        vestingSchedules);
                stockOptionVestDates[index] = stockOptionVestDate;
            }
        }
        return stockOptionVestDates;
    }

    /**
     * Follows the same slot rules as buildStockOptionDates: one result per input award, null where
     * the ID is not found.
     */
    public static PerformanceAwardVestDate[] buildPerformanceDates(@NonNull VestAward[] vestAwards, @NonNull VestDateDetails vestDateDetails) {
        PerformanceAwardVestDate[] performanceVestDates = new PerformanceAwardVestDate[vestAwards.length];
        for (int index = 0; index < vestAwards.length; index++) {
            String awardId = vestAwards[index].getAwardId();
            VestAward vestAward = vestAwards[index];
            VestDateAward dateAward = findAward(awardId, vestDateDetails);
            if (dateAward != null) {
                // The award type decides which schedule form is built. Because equals is called on
                // the returned type, a null award type throws NullPointerException here. At most
                // one of the two schedule arrays below is filled, and the other stays null.
                boolean isEquiview = dateAward.getAwardType().equals("EquiviewPerformanceCashAward");
                PSVestingSchedule[] psVestingSchedules = null;
                EquiviewPerformanceCashVestingSchedule[] eqVestingSchedules = null;
                // Build vesting schedules (optional)
                if (dateAward.getVestingSchedules() != null) {
                    if (isEquiview) {
                        eqVestingSchedules = new EquiviewPerformanceCashVestingSchedule[dateAward.getVestingSchedules().length];
                    } else {
                        psVestingSchedules = new PSVestingSchedule[dateAward.getVestingSchedules().length];
                    }
                    for (int sIndex = 0; sIndex < dateAward.getVestingSchedules().length; sIndex++) {
                        VestDateDetailsVestingSchedule vestDateDetailsVestingSchedule = dateAward.getVestingSchedules()[sIndex];
                        // The cash-style schedule copies the quantity plus target and earned
                        // amounts. The other form copies target and earned quantities and a
                        // performance percent. Both carry the vest date and performance status.
                        if (isEquiview) {
                            EquiviewPerformanceCashVestingSchedule vestingSchedule =
                                    new EquiviewPerformanceCashVestingSchedule(
                                            vestDateDetailsVestingSchedule.getVestDate(),
                                            vestDateDetailsVestingSchedule.getQuantity(),
                                            vestDateDetailsVestingSchedule.getTargetAmount(),
                                            vestDateDetailsVestingSchedule.getEarnedAmount(),
                                            vestDateDetailsVestingSchedule.getPerformanceStatus());
                            eqVestingSchedules[sIndex] = vestingSchedule;
                        } else {
                            PSVestingSchedule vestingSchedule =
                                    new PSVestingSchedule(
                                            vestDateDetailsVestingSchedule.getVestDate(),
                                            vestDateDetailsVestingSchedule.getTargetQuantity(),
                                            vestDateDetailsVestingSchedule.getEarnedQuantity(),
                                            vestDateDetailsVestingSchedule.getPerformancePercent(),
                                            vestDateDetailsVestingSchedule.getPerformanceStatus());
                            psVestingSchedules[sIndex] = vestingSchedule;
                        }
                    }
                }
                // Construct performance award
                PerformanceAwardVestDate performanceVestDate = new PerformanceAwardVestDate(
                        dateAward.getAwardName(), dateAward.getGrantDate(), dateAward.getAwardId(), vestAward.getVestingQuantity(),
                        vestAward.getVestingValue(), dateAward.getGrantQuantity(), dateAward.getVestedQuantity(), dateAward.getUnvestedQuantity(),
                        dateAward.getVestingStatus(), isEquiview, psVestingSchedules, eqVestingSchedules,
                        dateAward.getDisclosure());
                // The isEquiview flag is passed along with both arrays so readers of the result
                // know which array to use; when the award has no schedules, both arrays are null.
                performanceVestDates[index] = performanceVestDate;
            }
        }
        return performanceVestDates;
    }

    /**
     * Restricted awards always get a VestingSchedules wrapper, built from the unvested and vested
     * schedule lists exactly as given, even when those lists are null. Slots otherwise follow the
     * same rules as the other builders.
     */
    public static RestrictedStockVestDate[] buildRestrictedStockDates(@NonNull VestAward[] vestAwards, @NonNull VestDateDetails vestDateDetails) {
        RestrictedStockVestDate[] restrictedStockVestDates = new RestrictedStockVestDate[vestAwards.length];
        for (int index = 0; index < vestAwards.length; index++) {
            String awardId = vestAwards[index].getAwardId();
            VestAward vestAward = vestAwards[index];
            VestDateAward dateAward = findAward(awardId, vestDateDetails);
            if (dateAward != null) {
                // Build vesting schedules (required)
                VestingSchedules vestingSchedules = new VestingSchedules(
                        dateAward.getUnvestedSchedules(), dateAward.getVestedSchedules());
                // Construct restricted stock award
                RestrictedStockVestDate restrictedStockVestDate = new RestrictedStockVestDate(
                        dateAward.getAwardName(), dateAward.getGrantDate(), dateAward.getAwardId(), vestAward.getVestingQuantity(),
                        vestAward.getVestingValue(), dateAward.getGrantQuantity(), dateAward.getVestedQuantity(), dateAward.getUnvestedQuantity(),
                        dateAward.getVestingStatus(), vestingSchedules, dateAward.getDisclosure());
                restrictedStockVestDates[index] = restrictedStockVestDate;
            }
        }
        return restrictedStockVestDates;
    }

    public static CashAwardVestDate[] buildCashAwardDates(@NonNull VestAward[] vestAwards, @NonNull VestDateDetails vestDateDetails) {
        CashAwardVestDate[] cashAwardVestDates = new CashAwardVestDate[vestAwards.length];
        for (int index = 0; index < vestAwards.length; index++) {
            String awardId = vestAwards[index].getAwardId();
            VestAward vestAward = vestAwards[index];
            VestDateAward dateAward = findAward(awardId, vestDateDetails);
            // Unlike the other builders, an award that is found but has no vesting schedules is
            // also skipped, so its slot stays null just like an unknown ID.
            if (dateAward != null && dateAward.getVestingSchedules() != null) {
                // Build vesting schedules (required)
                EquiviewCashVestingSchedule[] vestingSchedules = new EquiviewCashVestingSchedule[dateAward.getVestingSchedules().length];
                // Each schedule becomes a cash schedule made of vest date, cash amount and cash
                // value, at the same index.
                for (int sIndex = 0; sIndex < dateAward.getVestingSchedules().length; sIndex++) {
                    VestDateDetailsVestingSchedule vestDateDetailsVestingSchedule = dateAward.getVestingSchedules()[sIndex];
                    EquiviewCashVestingSchedule vestingSchedule = new EquiviewCashVestingSchedule(
                            vestDateDetailsVestingSchedule.getVestDate(),
                            vestDateDetailsVestingSchedule.getCashAmount(),
                            vestDateDetailsVestingSchedule.getCashValue());
                    vestingSchedules[sIndex] = vestingSchedule;
                }
                // Construct cash award
                CashAwardVestDate cashAwardVestDate = new CashAwardVestDate(
                        dateAward.getAwardName(), dateAward.getGrantDate(), dateAward.getAwardId(), vestAward.getVestingQuantity(),
                        vestAward.getVestingValue(), dateAward.getGrantQuantity(), dateAward.getVestedQuantity(), dateAward.getUnvestedQuantity(),
                        vestingSchedules, null, dateAward.getDisclosure());
                cashAwardVestDates[index] = cashAwardVestDate;
            }
        }
        return cashAwardVestDates;
    }

    /**
     * Returns the first award whose ID equals awardId, or null if none does. The details' award
     * array and every award ID that gets checked must be non-null, since the loop iterates the
     * array and calls equals on each ID.
     */
    public static VestDateAward findAward(@NonNull String awardId, @NonNull VestDateDetails vestDateDetails) {
        VestDateAward foundVestDateAward = null;
        VestDateAward[] vestDateAwards = vestDateDetails.getAwards();
        for (VestDateAward vestDateAward : vestDateAwards) {
            if (vestDateAward.getAwardId().equals(awardId)) {
                foundVestDateAward = vestDateAward;
                break;
            }
        }
        return foundVestDateAward;
    }

    /**
     * Chooses a vesting date index. An empty vesting-date array gives -1 even for a null string;
     * otherwise the first date whose getVestDate equals the string wins. For example, with dates
     * [A, B] and the string equal to B's vest date the loop returns 1, and a string matching
     * neither falls through to -1.
     */
    public static int indexOfAward(@Nullable String awardId, @NonNull VestDateDetails vestDateDetails) {
        if (vestDateDetails.getVestingDates().length == 0) {
            return -1;
        } else if (awardId == null) {
            // Without a date the first vesting date is used
            return 0;
        }
        for (int index = 0; index < vestDateDetails.getVestingDates().length; index++) {
            if (awardId.equals(vestDateDetails.getVestingDates()[index].getVestDate())) {
                return index;
            }
        }
        return -1;
    }
}
