/*
 * Holds which Books the character owns and which one is current, and serves them as a selectable
 * list to frmItemSelect. List indexes are book ordinals minus one, which hides bkNone at ordinal
 * 0; GetItem, ItemCount and ScrollToItem all rely on that offset. A book can be bought only if it
 * is not bkNone, not already owned, and the character's current job ordinal is at least that of
 * its RequiredJobs. Upgrade then charges its price, adds its experience and records it in
 * upgraded.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;

import java.io.Serializable;
import java.util.EnumSet;

public class Book implements ControlItem, Displayed, Serializable {
    private static final long serialVersionUID = 3228313697213266549L;
    Character character;
    Books current;
    /**
     * Books bought so far; seeded with bkNone so the starting current is already in the set.
     */
    EnumSet<Books> upgraded;

    Book(Character ch) {
        character = ch;
        current = Books.bkNone;
        upgraded = EnumSet.of(current);
    }

    public String getCaption() {
        return $.$("Книги");
    }

    /**
     * Appends an asterisk when at least one book is currently buyable, as a hint in the row.
     */
    public String getDetail() {
        for (Books gi : Books.values())
            if (IsCanUpgrate(gi))
                return current.Name() + " *";
        return current.Name();
    }

    public int getImageId() {
        return R.drawable.book;
    }

    public int getLayoutId() {
        return R.layout.row_disp_std;
    }

    @Override
    public Class<?> getFrmClass() {
        return frmItemSelect.class;
    }

    @Override
    public Item GetItem(int index) {
        for (Books gi : Books.values())
            // все порядковые номера, начиная с 0
            if (gi.ordinal() - 1 == index)
                return (gi);
        return null;
    }

    boolean IsCanUpgrate(Books p) {
        // порядковые номера начинаются с 0
        if (p.ordinal() == 0)
            return false;
        if (upgraded.contains(p))
            return (false);
        Jobs rp = p.RequiredJobs();
        return character.job.current.ordinal() >= rp.ordinal();
    }

    public boolean IsCanUpgradeItem(int index) {
        Books gi = (Books) GetItem(index);
        if (gi == null)
            return (false);
        return IsCanUpgrate(gi);
    }

    public boolean IsUpgradedItem(int index) {
        Books gi = (Books) GetItem(index);
        if (gi == null)
            return (false);
        return upgraded.contains(gi);
    }

    /**
     * The largest ordinal equals the number of listed rows, since bkNone is not listed; with six
     * constants this returns 5, covering indexes 0 to 4.
     */
    public int ItemCount() {
        int i = 0;
        for (Books gi : Books.values()) {
            if (gi.ordinal() > i)
                i = gi.ordinal();
        }
        return i;
    }

    public ProgressBarOptions ItemProgressBar(int index) {
        Books gi = (Books) GetItem(index);
        if (gi == null || gi == Books.bkNone)
            return new ProgressBarOptions(false, 0, 0, "", "", PbColor.clGreen);
        // The bar is shown for every listed book, with both numbers 1 when the book is owned and 0
        // when it is not.
        int i = upgraded.contains(gi) ? 1 : 0;
        return new ProgressBarOptions(true, i, i, "", "", PbColor.clGreen);
    }

    public ProgressBarOptions CommonProgressBar() {
        return new ProgressBarOptions(false, 0, 0, "");
    }

    public int getRefreshIterval() {
        return AppUtils.REFRESH_INTERVAL;
    }

    @Override
    public ProgressBarOptions getProgressBar() {
        return null;
    }

    /**
     * Explains only the job-too-low refusal; for bkNone, an owned book or a job that suffices it
     * returns null.
     */
    MessageOptions failUpdateMessage(Books p) {
        if (p == null)
            return null;
        if (p.ordinal() != 0 && !upgraded.contains(p)) {
            Jobs j = p.RequiredJobs();
            if (character.job.current.ordinal() >= j.ordinal())
                return null;
            String s = String
                    .format($
                                    .$("Книга «%s», пока что вам будет не понятна"),
                            p.Name());
            return new MessageOptions(s, MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced,
                    LayoutImage.liWarning);
        }
        return null;
    }

    /**
     * The character parameter pays and gains experience, while the eligibility check reads the job
     * through the field set in the constructor.
     */
    public boolean Upgrade(Activity frm, Character character, Item newItem,
                           MessageOptions error) {
        if (newItem == null)
            return false;
        if (newItem.getClass() != Books.class)
            return false;
        Books bk = (Books) newItem;
        // Choosing an owned book just makes it current; IsCanUpgrate then fails on ownership, so
        // the call still returns false.
        if (upgraded.contains(bk))
            current = bk;
        if (IsCanUpgrate(bk)) {
            // Experience and ownership are granted only when DoLower reports success; otherwise
            // error gets the shortfall text and nothing else changes.
            if (character.money.DoLower(bk.Price())) {
                character.stateIT.DoHigher(bk.CountExperience());
                current = bk;
                upgraded.add(current);
                return true;
            }
            error.text = AppUtils.NotEnoughMoney(character.money.getMoney(),
                    bk.Price(), character.money.getCurrentDollarRate());
        } else
            error.copyFrom(failUpdateMessage(bk));
        return false;
    }

    public Class<?> getUpgradeFrmClass() {
        return null;
    }

    public ControlItem getControlItem() {
        return this;
    }

    /**
     * Inverse of GetItem's offset, so bkNone yields -1.
     */
    public int ScrollToItem() {
        return current.ordinal() - 1;
    }

    /**
     * Books have no daily effect, and every list row is visible.
     */
    @Override
    public void DoDay() {
    }

    @Override
    public boolean IsVisibleItem(int index) {
        return true;
    }
}
