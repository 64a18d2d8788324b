/*
 * Tracks the character's mood as a bounded energy value and exposes it as a selectable list of Fun
 * items with a colored progress bar. The ceiling and the daily drain both come from a monthly fun
 * budget: a share of the current job's price, converted through Fun.FUN_FROM_MONEY. DoDay drains
 * energy once per game day. Upgrade routes a chosen Fun into DoFun, which pays for it and raises
 * energy. Because the maximum is recomputed on every call, changing jobs moves the ceiling without
 * rescaling the stored energy.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.Calendar;

public class Energy implements ControlItem, Displayed, Serializable {

    private static final long serialVersionUID = 6286141072226484830L;
    /**
     * Share of the monthly salary assumed to be spent on fun.
     */
    private static final double PER_FROM_SALARY = 0.03;
    /**
     * The ceiling equals ten months of fun budget.
     */
    private static final double MAX_FUN_COEF = 10;
    Character character;
    /**
     * Current mood level; DoHigher caps it at getMaxEnergy().
     */
    private double energy;

    Energy(Character character) {
        this.character = character;
        // A new character starts at 60% of the ceiling for its current job.
        energy = getMaxEnergy() * 0.6;
    }

    /**
     * Adds the amount but clamps the result at the current maximum, so an overshoot is discarded
     * rather than carried over.
     */
    void DoHigher(double much) {
        if (energy + much > getMaxEnergy())
            energy = getMaxEnergy();
        else
            energy = energy + much;
    }

    /**
     * Subtracts with no lower bound, unlike DoHigher.
     */
    void DoLower(double much) {
        energy = energy - much;
    }

    double getMoneyToFunInMonth() {
        double money = character.job.current.Price();
        // Without a job, the budget falls back to three quarters of the courier price so that the
        // maximum stays above zero.
        if (character.job.current == Jobs.joNone)
            money = Jobs.joCourier.Price() * 0.75;
        money = money * PER_FROM_SALARY;
        return money;
    }

    double getFunInMonth() {
        return getMoneyToFunInMonth() / Fun.FUN_FROM_MONEY;
    }

    /**
     * Divides by the real length of the current calendar month. In a 30-day month with a drain
     * factor of 1, a full bar lasts 300 days and the starting 60% lasts 180.
     */
    double getFunInDay() {
        return getFunInMonth() / character.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    double getMaxEnergy() {
        return getFunInMonth() * MAX_FUN_COEF;
    }

    double getEnergy() {
        return energy;
    }

    /**
     * Charges the fun's price first. Only if money.DoLower reports success is energy raised and
     * the force-majeure tracker told about the fun. Otherwise the shortfall text is written into
     * the message and nothing else changes.
     */
    boolean DoFun(Money money, Fun fun, MessageOptions message) {
        if (money.DoLower(fun.Price())) {
            DoHigher(fun.CountFun());
            character.forceMajeure.DoFun(fun);
            return true;
        } else {
            message.text = AppUtils.NotEnoughMoney(
                    money.getMoney(),
                    fun.Price(),
                    character.money.getCurrentDollarRate());
            return false;
        }
    }

    @Override
    public String getCaption() {
        return $.$("Настроение");
    }

    @Override
    public ProgressBarOptions getProgressBar() {
        return CommonProgressBar();
    }

    public Class<?> getFrmClass() {
        return frmItemSelect.class;
    }

    @Override
    public void DoDay() {
        // Flying an airplane while owning a corporation fully exempts the character from the daily
        // drain.
        if ((character.transport.current == Auto.auAirplane) && (character.business.current == Biz.bzCorporation))
            return;
        double energyReduce = character.transport.current.EnergyReduce();
        DoLower(getFunInDay() * energyReduce);
    }

    /**
     * Returns the Fun whose ordinal matches the position, or null when the position is out of
     * range.
     */
    @Override
    public Item GetItem(int position) {
        for (Fun i : Fun.values()) {
            if (i.ordinal() == position)
                return i;
        }
        return null;
    }

    /**
     * Computes the highest ordinal plus one, which is the list length. An empty enum would still
     * report 1.
     */
    @Override
    public int ItemCount() {
        int result = 0;
        for (Fun i : Fun.values()) {
            if (i.ordinal() > result) result = i.ordinal();
        }
        result++;
        return result;
    }

    @Override
    public ProgressBarOptions ItemProgressBar(int position) {
        return new ProgressBarOptions(false, 0, 0, "");
    }

    @Override
    public ProgressBarOptions CommonProgressBar() {
        PbColor color;
        // Ratio of current to maximum energy: above 0.3 gives green, above 0.15 gives yellow, and
        // anything lower is red. For example, 20 of 100 gives 0.2, which is yellow.
        double part = getEnergy() / getMaxEnergy();
        if (part > 0.3f)
            color = PbColor.clGreen;
        else if (part > 0.15f)
            color = PbColor.clYellow;
        else
            color = PbColor.clRed;
        // Both values are multiplied by 100 and rounded so that the integer bar keeps two decimals
        // of precision; 100 and 20 become 10000 and 2000.
        return new ProgressBarOptions(true,
                (int) Math.round(getMaxEnergy() * 100),
                (int) Math.round(getEnergy() * 100),
                $.$("Настроение"),
                "",
                color);
    }

    @Override
    public int getRefreshIterval() {
        return AppUtils.REFRESH_INTERVAL;
    }

    /**
     * Rejects null items and items that are not exactly of class Fun, returning false without
     * touching the message.
     */
    @Override
    public boolean Upgrade(Activity activity, Character character, Item item, MessageOptions message) {
        if (item == null)
            return false;
        if (item.getClass() != Fun.class)
            return false;
        return DoFun(character.money, (Fun) item, message);
    }

    @Override
    public Class<?> getUpgradeFrmClass() {
        return null;
    }

    @Override
    public boolean IsCanUpgradeItem(int position) {
        return true;
    }

    @Override
    public boolean IsUpgradedItem(int position) {
        return false;
    }

    @Override
    public boolean IsVisibleItem(int position) {
        return true;
    }

    @Override
    public int ScrollToItem() {
        return 0;
    }

    @Override
    public ControlItem getControlItem() {
        return this;
    }

    @Override
    public String getDetail() {
        return "";
    }

    @Override
    public int getImageId() {
        return R.drawable.palm;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_disp_pb;
    }

}
