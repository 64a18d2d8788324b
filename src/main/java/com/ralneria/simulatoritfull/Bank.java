/*
 * Wraps the character's Creadit and Deposit. Withdrawals use the deposit first and fall back to
 * credit up to MaxPosible, while payments repay credit before anything is added to the deposit.
 * DoDay advances both accounts and declares bankruptcy on the credit end date if debt remains.
 * Bankrupt charges the debt times FINE against the character's money. The class also supplies
 * caption, detail text, image and layout for its display row.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

public class Bank implements Displayed, Serializable
{
    private static final long serialVersionUID = -6373289289453766167L;
    /**
     * Multiplier applied to the outstanding debt on bankruptcy: a debt of 1000 is charged as 1100.
     */
    static final double FINE = 1.1; // штраф при банкротстве

    Creadit      credit;
    Deposit      deposit;
    Character    character;
    Bank(Character char_)
    {
        credit = new Creadit(char_);
        deposit = new Deposit(char_);
        character = char_;
    }
    /**
     * Empties a positive deposit; otherwise it borrows all remaining credit room, e.g. a limit of
     * 5000 with 2000 owed borrows 3000.
     */
    void FromBankAll()
    {
        if (deposit.getMoney() > 0)
            deposit.FromBank(deposit.getMoney());
        else
        {
            double can = credit.MaxPosible() - credit.getMoney();
            if (can > 0)
                credit.FromBank(character.calendar, can);
        }
    }
    /**
     * Sends all cash to the credit when any is owed, otherwise to the deposit.
     */
    void ToBankAll()
    {
        if (credit.getMoney() > 0)
            credit.ToBank(character.money.getMoney());
        else
            deposit.ToBank(character.money.getMoney());
    }
    /**
     * Takes the full sum from the deposit when it covers it. A smaller positive deposit is emptied
     * instead, e.g. 300 held and 500 asked gives 300 with no exception. Credit is used only when
     * the deposit is zero.
     */
    void FromBank(double summa) throws Exception
    {
        // deposit first, then credit
        if (deposit.getMoney() >= summa)
            deposit.FromBank(summa);
        else if (deposit.getMoney() > 0)
            deposit.FromBank(deposit.getMoney());
        else
        {
            double can = credit.MaxPosible() - credit.getMoney();
            if (can >= summa)
                credit.FromBank(character.calendar, summa);
            else
            {
                // A credit limit of zero gets its own message; any other shortfall reports the
                // room still available.
                if (credit.MaxPosible() == 0)
                    throw new Exception($.$("Кредиты безработным не выдаем.\nСначала устройтесь на работу."));
                throw new Exception(String.format($.$("Макс. сумма кредита: %s"), AppUtils.PriceFmt(can, character.money.getCurrentDollarRate())));
            }
        }
    }
    boolean ToBank(double summa)
    {
        // сначала погашение кредита
        if (credit.getMoney() > 0)
        {
            // Repayment is capped at the debt: with 200 owed and 500 paid, 200 is repaid and the
            // other 300 is not deposited.
            if (credit.getMoney() > summa)
                credit.ToBank(summa);
            else
                credit.ToBank(credit.getMoney());
        }
        else
            deposit.ToBank(summa);
        return true;
    }
    public void DoDay()
    {
        credit.DoDay();
        deposit.DoDay();
        // Bankruptcy fires only when debt remains on the day whose difference from the credit end
        // date is exactly zero.
        if ((credit.getMoney() > 0) &&
                (AppUtils.getDiffInDays(character.calendar, credit.enddate) == 0))
            Bankrupt();
    }
    void Bankrupt()
    {
        // The penalty is computed from the debt before the credit is cleared.
        double money = credit.getMoney() * FINE;
        character.money.Bankrupt(money);
        credit.Bankrupt();
    }


    @Override
    public String getCaption() {
        return $.$("Банк");
    }

    @Override
    public String getDetail() {
        return String.format($.$("На вашем счёте: %s<br>Ваша задолженность: %s"), AppUtils.PriceFmt(deposit.getMoney(), character.money.getCurrentDollarRate()), AppUtils.PriceFmt(credit.getMoney(), character.money.getCurrentDollarRate()));
    }

    @Override
    public Class<?> getFrmClass() {
        return frmBank.class;
    }

    @Override
    public ControlItem getControlItem() {
        return null;
    }

    @Override
    public int getImageId() {
        return R.drawable.bank;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_disp_std;
    }

    @Override
    public ProgressBarOptions getProgressBar() {
        return null;
    }
}
