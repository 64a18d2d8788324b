/*
 * Offers three one-shot insurances that the player activates by watching a rewarded ad and later
 * spends to soften a setback. setApp creates and loads the first ad. Upgrade shows the ad when the
 * insurance is not yet held and an ad is loaded, and the reward callback adds the insurance to the
 * upgraded set. A closed ad or a refused upgrade starts a fresh load. Use applies an insurance's
 * effect to the character and removes it from the set, and the list screen reads the insurances
 * through ControlItem, where the row index equals the enum ordinal.
 */
package com.ralneria.simulatoritfull;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.EnumSet;

public class Insurance implements ControlItem, Displayed {
    private App app;
    /**
     * Null until setApp runs, so IsCanUpgrade, failUpdateMessage and Upgrade need setApp to have
     * been called first. Each reload replaces it with a new instance.
     */
    private RewardedAd rewardedAd;
    Character character;
    /**
     * Insurances currently active; the ad reward callback adds to it and Use takes entries out one
     * at a time.
     */
    EnumSet<Insurances> upgraded;

    Insurance(Character character) {
        this.character = character;
        upgraded = EnumSet.noneOf(Insurances.class);
    }

    public void setApp(App app) {
        this.app = app;
        createAndLoadRewardedAd();
    }

    /**
     * The load callbacks only log, so whether an ad is ready is checked later through isLoaded.
     */
    private void createAndLoadRewardedAd() {
        rewardedAd = new RewardedAd(app,
                app.getString(R.string.rewarded_ad_unit_id));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                Log.d("RewardedAd", "onRewardedAdLoaded");
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                Log.d("RewardedAd", "onRewardedAdFailedToLoad");
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    @Override
    public String getCaption() {
        return $.$("Страховая компания");
    }

    @Override
    public String getDetail() {
        String result = $.$("Покрытие страховых рисков");

        // Appends " *" as soon as one insurance is not active, marking that something can still be
        // activated.
        for (Insurances item : Insurances.values())
            if (!upgraded.contains(item))
                return result + " *";
        return result;
    }

    @Override
    public int getImageId() {
        return R.drawable.insurance;
    }

    @Override
    public Class<?> getFrmClass() {
        return frmItemSelect.class;
    }

    @Override
    public Class<?> getUpgradeFrmClass() {
        return null;
    }

    @Override
    public ProgressBarOptions getProgressBar() {
        return null;
    }

    @Override
    public ProgressBarOptions CommonProgressBar() {
        return null;
    }

    @Override
    public ControlItem getControlItem() {
        return this;
    }

    @Override
    public int ScrollToItem() {
        return 0;
    }

    @Override
    public boolean IsVisibleItem(int i) {
        return true;
    }

    @Override
    public int getRefreshIterval() {
        return AppUtils.REFRESH_INTERVAL;
    }

    @Override
    public Item GetItem(int i) {
        // Row index i maps to the insurance with ordinal i; an index outside the enum gives null.
        for (Insurances item : Insurances.values())
            if (item.ordinal() == i)
                return item;
        return null;
    }

    @Override public int getLayoutId(){ return R.layout.row_disp_std; }

    boolean IsCanUpgrade(Insurances insurance) {
        // An active insurance cannot be activated again, and without a loaded ad there is nothing
        // to show.
        return !upgraded.contains(insurance) &&
                rewardedAd.isLoaded();
    }

    @Override
    public boolean IsCanUpgradeItem(int i) {
        Insurances _insurance = (Insurances) GetItem(i);
        if (_insurance == null)
            return false;
        return IsCanUpgrade(_insurance);
    }

    @Override
    public boolean IsUpgradedItem(int i) {
        Insurances _insurance = (Insurances) GetItem(i);
        if (_insurance == null)
            return false;
        return upgraded.contains(_insurance);
    }

    @Override
    public int ItemCount() {
        int result = 0;
        // Highest ordinal plus one: with srLive, srEstate and srBank at ordinals 0 to 2 this gives
        // 3.
        for (Insurances item : Insurances.values())
            if (item.ordinal() > result)
                result = item.ordinal();
        result++;
        return result;
    }

    @Override
    public ProgressBarOptions ItemProgressBar(int i) {
        return new ProgressBarOptions(false, 0, 0, "");
    }

    @Override
    public void DoDay() { }

    public int getRefreshInterval() {
        return AppUtils.REFRESH_INTERVAL;
    }

    public boolean IsActivated(Insurances insurance) {
        return upgraded.contains(insurance);
    }

    /**
     * Applies the insurance's effect, then deactivates it; the result is true only if it had been
     * active.
     */
    public boolean Use(Insurances insurance) {
        switch (insurance) {
            case srLive:
                // Only stats at zero or below are lifted, each by a fifth of its maximum: with a
                // maximum of 100 and health at 0, DoHigher receives 20.
                if (character.satiety.getSatiety() <= .0)
                    character.satiety.DoHigher(character.satiety.getMaxSatiety() * 0.2);
                if (character.energy.getEnergy() <= .0)
                    character.energy.DoHigher(character.energy.getMaxEnergy() * 0.2);
                if (character.health.getHealth() <= .0)
                    character.health.DoHigher(character.health.getMaxHealth() * 0.2);
                break;
            // Estate and bank insurance have the same effect, a popFailure call on the character's
            // forceMajeure.
            case srEstate:
                character.forceMajeure.popFailure();
                break;
            case srBank:
                character.forceMajeure.popFailure();
                break;
        }
        return upgraded.remove(insurance);
    }

    /**
     * An already active insurance is reported ahead of a missing ad; null comes back if neither
     * applies or the insurance is null.
     */
    MessageOptions failUpdateMessage(Insurances insurance) {
        if (insurance == null)
            return null;

        MessageOptions messageOptions = new MessageOptions("", MessageOptions.LENGTH_LONG, LayoutType.ltAdvanced, LayoutImage.liWarning);

        if (upgraded.contains(insurance))
            messageOptions.text = String.format($.$("Вы уже активировали «%s»"), insurance.Name());
        else if (!rewardedAd.isLoaded()) {
            messageOptions.text = $.$("Невозможно выполнить показ объявлений, проверьте интернет-подключение или повторите попытку позже");
        } else
            return null;

        return messageOptions;
    }

    @Override
    public boolean Upgrade(final Activity frm, Character character, Item item, MessageOptions messageOptions) {
        if (item == null)
            return false;
        if (item.getClass() != Insurances.class)
            return false;

        final Insurances insurance = (Insurances) item;
        // true means the ad was shown, not that the reward was granted; activation happens later
        // in onUserEarnedReward.
        if (IsCanUpgrade(insurance)) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    Log.d("RewardedAd", "onRewardedAdOpened");
                }

                @Override
                public void onRewardedAdClosed() {
                    // A RewardedAd is shown only once, so a new one is loaded as soon as this one
                    // closes.
                    createAndLoadRewardedAd();
                    Log.d("RewardedAd", "onRewardedAdClosed");
                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    Log.d("RewardedAd", "onUserEarnedReward");
                    upgraded.add(insurance);
                }

            };
            rewardedAd.show(frm, adCallback);
            return true;
        }

        // Reached when IsCanUpgrade failed, so failUpdateMessage normally finds a reason; a new
        // load also starts in case the ad was missing.
        messageOptions.copyFrom(failUpdateMessage(insurance));
        createAndLoadRewardedAd();
        return false;
    }
}
