/*
 * Catalogues purchasable games, each with a price, a fun value derived from that price and the set
 * of video cards it names as required. Name, Price, PriceFmt and FullName fulfil Item the same way
 * Fun does: FullName joins Name with PriceFmt, which hands Price and the dollar rate to
 * AppUtils.PriceFmt. Declaration order carries meaning in the tables, because prices climb along
 * it and the required card steps up in blocks. Nothing is stored per constant, and every method
 * answers from a switch on this.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * Constants are serialized by name, so renaming one breaks values serialized earlier. Reordering
 * does not affect serialization, but it breaks the rising price and card order that the tables
 * follow.
 */
enum Game implements Item, Serializable {
    gmTetris,
    gmCivilization,
    gmDoomII,
    gmWarcraft,
    gmHeroesMight,
    gmStarCraft,
    gmFallout2,
    gmQuakeIII,
    gmDiablo2,
    gmCounterStrike,
    gmWormsWP,
    gmMorrowind,
    gmStronghold,
    gmGTAViceCity,
    gmGothic2,
    gmNFSUnderground,
    gmMaxPayne2,
    gmWarcraftIII,
    gmHalfLife2,
    gmGTASanAndreas,
    gmCallofDuty2,
    gmNFSMostWanted,
    gmStarCraftII,
    gmPortal,
    gmFarCry2,
    gmNFSShift,
    gmAssCreed2,
    gmMafia2,
    gmCODBlackOps,
    gmSkyrim,
    gmCrysis2,
    gmBattlefield3,
    gmDiabloIII,
    gmDota2,
    gmBattlefield4,
    gmFallout4,
    gmVirusWar,
    gmSimHomeless;
    /**
     * 35 price units per fun point, lower than Fun's 50. A game therefore yields more fun than an
     * activity of the same price.
     */
    static final double FUN_FROM_MONEY = 35d;
    @Override
    public String Name() {
        // Unlike Fun, the default branch returns a non-empty fallback label. Only a constant
        // without a case reaches it.
        switch (this) {
            case gmTetris: return $.$("Tetris");
            case gmCivilization: return $.$("Civilization");
            case gmDoomII: return $.$("Doom II: Hell on Earth");
            case gmWarcraft: return $.$("Warcraft: Orcs & Humans");
            case gmHeroesMight: return $.$("Heroes of Might and Magic II");
            case gmStarCraft: return $.$("StarCraft");
            case gmFallout2: return $.$("Fallout 2");
            case gmQuakeIII: return $.$("Quake III Arena");
            case gmDiablo2: return $.$("Diablo 2");
            case gmCounterStrike: return $.$("Counter-Strike");
            case gmWormsWP: return $.$("Worms World Party");
            case gmMorrowind: return $.$("The Elder Scrolls III: Morrowind");
            case gmStronghold: return $.$("Stronghold Crusader");
            case gmGTAViceCity: return $.$("GTA: Vice City");
            case gmGothic2: return $.$("Gothic 2 Die Nacht Des Raben");
            case gmNFSUnderground: return $.$("Need for Speed: Underground");
            case gmMaxPayne2: return $.$("Max Payne 2");
            case gmWarcraftIII: return $.$("Warcraft III: The Frozen Throne");
            case gmHalfLife2: return $.$("Half-Life 2");
            case gmGTASanAndreas: return $.$("GTA: San Andreas");
            case gmCallofDuty2: return $.$("Call of Duty 2");
            case gmNFSMostWanted: return $.$("Need for Speed: Most Wanted");
            case gmStarCraftII: return $.$("StarCraft II");
            case gmPortal: return $.$("Portal");
            case gmFarCry2: return $.$("Far Cry 2");
            case gmNFSShift: return $.$("Need for Speed Shift");
            case gmAssCreed2: return $.$("Assassin's Creed 2");
            case gmMafia2: return $.$("Mafia 2");
            case gmCODBlackOps: return $.$("Call of Duty: Black Ops");
            case gmSkyrim: return $.$("The Elder Scrolls V: Skyrim");
            case gmCrysis2: return $.$("Crysis 2");
            case gmBattlefield3: return $.$("Battlefield 3");
            case gmDiabloIII: return $.$("Diablo III");
            case gmDota2: return $.$("Dota 2");
            case gmBattlefield4: return $.$("Battlefield 4");
            case gmFallout4: return $.$("Fallout 4");
            case gmVirusWar: return $.$("Симулятор генетика VirusWar");
            case gmSimHomeless: return $.$("Симулятор Бездомного");
            default: return $.$("Ошибка");
        }
    }
    /**
     * The rate is only passed on to the price formatter; the result reads "Name [formatted price]".
     */
    @Override
    public String FullName(double dollarRate) {
        return Name() + " [" + PriceFmt(dollarRate) + "]";
    }

    @Override
    public double Price() {
        // Prices increase strictly in declaration order, from 11.67 for gmCivilization to 100 for
        // gmSimHomeless. gmTetris has no case, so it falls through to the default and is priced 0.
        // That also makes its fun 0 and its formatted price whatever AppUtils.PriceFmt gives for
        // 0.
        switch (this) {
            case gmCivilization: return 11.67;
            case gmDoomII: return 13.7;
            case gmWarcraft: return 16.33;
            case gmHeroesMight: return 18.03;
            case gmStarCraft: return 20.6;
            case gmFallout2: return 22.33;
            case gmQuakeIII: return 24.47;
            case gmDiablo2: return 27.43;
            case gmCounterStrike: return 30.73;
            case gmWormsWP: return 33.7;
            case gmMorrowind: return 36.63;
            case gmStronghold: return 39.83;
            case gmGTAViceCity: return 43.17;
            case gmGothic2: return 45.4;
            case gmNFSUnderground: return 46.73;
            case gmMaxPayne2: return 49.27;
            case gmWarcraftIII: return 51.43;
            case gmHalfLife2: return 54.60;
            case gmGTASanAndreas: return 57.5;
            case gmCallofDuty2: return 59.13;
            case gmNFSMostWanted: return 61.17;
            case gmStarCraftII: return 63.47;
            case gmPortal: return 66.80;
            case gmFarCry2: return 68.60;
            case gmNFSShift: return 71.90;
            case gmAssCreed2: return 74.17;
            case gmMafia2: return 76.1;
            case gmCODBlackOps: return 78.67;
            case gmSkyrim: return 80.77;
            case gmCrysis2: return 83.3;
            case gmBattlefield3: return 85.83;
            case gmDiabloIII: return 87.33;
            case gmDota2: return 89.3;
            case gmBattlefield4: return 92.1;
            case gmFallout4: return 94.37;
            case gmVirusWar: return 96.97;
            case gmSimHomeless: return 100;
            default: return 0;
        }
    }
    @Override
    public String PriceFmt(double dollarRate) {
        return AppUtils.PriceFmt(Price(), dollarRate);
    }

    /**
     * No game has an upgrade time; every constant gets 0.
     */
    @Override
    public int UpgradeTime() {
        return 0;
    }

    /**
     * Each call builds a fresh one-element set with EnumSet.of, so a caller can change the
     * returned set without affecting later calls. Cards step up in declaration order. The first
     * five games need vcGeForce256. Each following block of four moves to the next card:
     * vcGeForce2MX400, vcGeForceFX5200, vcRadeonHD2600, vcGeForceG210, vcRadeonHD4870 and
     * vcRadeonHD6950. The last nine need vcGeForceGTX1080.
     */
    EnumSet<VideoCard> RequiredVideoCard() {
        switch (this) {
            case gmTetris: return EnumSet.of(VideoCard.vcGeForce256);
            case gmCivilization: return EnumSet.of(VideoCard.vcGeForce256);
            case gmDoomII: return EnumSet.of(VideoCard.vcGeForce256);
            case gmWarcraft: return EnumSet.of(VideoCard.vcGeForce256);
            case gmHeroesMight: return EnumSet.of(VideoCard.vcGeForce256);
            case gmStarCraft: return EnumSet.of(VideoCard.vcGeForce2MX400);
            case gmFallout2: return EnumSet.of(VideoCard.vcGeForce2MX400);
            case gmQuakeIII: return EnumSet.of(VideoCard.vcGeForce2MX400);
            case gmDiablo2: return EnumSet.of(VideoCard.vcGeForce2MX400);
            case gmCounterStrike: return EnumSet.of(VideoCard.vcGeForceFX5200);
            case gmWormsWP: return EnumSet.of(VideoCard.vcGeForceFX5200);
            case gmMorrowind: return EnumSet.of(VideoCard.vcGeForceFX5200);
            case gmStronghold: return EnumSet.of(VideoCard.vcGeForceFX5200);
            case gmGTAViceCity: return EnumSet.of(VideoCard.vcRadeonHD2600);
            case gmGothic2: return EnumSet.of(VideoCard.vcRadeonHD2600);
            case gmNFSUnderground: return EnumSet.of(VideoCard.vcRadeonHD2600);
            case gmMaxPayne2: return EnumSet.of(VideoCard.vcRadeonHD2600);
            case gmWarcraftIII: return EnumSet.of(VideoCard.vcGeForceG210);
            case gmHalfLife2: return EnumSet.of(VideoCard.vcGeForceG210);
            case gmGTASanAndreas: return EnumSet.of(VideoCard.vcGeForceG210);
            case gmCallofDuty2: return EnumSet.of(VideoCard.vcGeForceG210);
            case gmNFSMostWanted: return EnumSet.of(VideoCard.vcRadeonHD4870);
            case gmStarCraftII: return EnumSet.of(VideoCard.vcRadeonHD4870);
            case gmPortal: return EnumSet.of(VideoCard.vcRadeonHD4870);
            case gmFarCry2: return EnumSet.of(VideoCard.vcRadeonHD4870);
            case gmNFSShift: return EnumSet.of(VideoCard.vcRadeonHD6950);
            case gmAssCreed2: return EnumSet.of(VideoCard.vcRadeonHD6950);
            case gmMafia2: return EnumSet.of(VideoCard.vcRadeonHD6950);
            case gmCODBlackOps: return EnumSet.of(VideoCard.vcRadeonHD6950);
            // From gmSkyrim to the last constant, all nine games share this card. A new game
            // appended at the end would fall into the default unless it is given a case.
            case gmSkyrim: return EnumSet.of(VideoCard.vcGeForceGTX1080);
            case gmCrysis2: return EnumSet.of(VideoCard.vcGeForceGTX1080);
            case gmBattlefield3: return EnumSet.of(VideoCard.vcGeForceGTX1080);
            case gmDiabloIII: return EnumSet.of(VideoCard.vcGeForceGTX1080);
            case gmDota2: return EnumSet.of(VideoCard.vcGeForceGTX1080);
            case gmBattlefield4: return EnumSet.of(VideoCard.vcGeForceGTX1080);
            case gmFallout4: return EnumSet.of(VideoCard.vcGeForceGTX1080);
            case gmVirusWar: return EnumSet.of(VideoCard.vcGeForceGTX1080);
            case gmSimHomeless: return EnumSet.of(VideoCard.vcGeForceGTX1080);
            // Only a constant without a case above reaches this. It falls back to the card the
            // earliest games use, so the set is never empty.
            default: return EnumSet.of(VideoCard.vcGeForce256);
        }
    }

    /**
     * gmCivilization gives 11.67 / 35 ≈ 0.33 and gmSimHomeless gives 100 / 35 ≈ 2.86. gmTetris
     * gives 0 because its price is 0.
     */
    double CountFun() {
        return Price() / FUN_FROM_MONEY;
    }

    /**
     * Games grant no experience; every constant returns 0.
     */
    @Override
    public int CountExperience() {
        return 0;
    }
}
