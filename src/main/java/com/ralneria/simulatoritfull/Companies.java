/*
 * Lists seven large technology companies as Items whose Price is a fixed market capitalisation in
 * dollars, each with its own RGB colour from Color(). PriceFmt ignores the dollar rate and always
 * formats in dollars. The companies carry no upgrade time and no experience.
 */
package com.ralneria.simulatoritfull;

import android.graphics.Color;

import java.io.Serializable;

enum Companies implements Item, Serializable { 
	cmApple,
	cmGoogle,
	cmMicrosoft,
	cmIBM,
	cmFacebook, 
	cmIntel,
	cmTwitter;		

	@Override 
	public String Name() { 
		switch (this) {
			case cmApple:
				return $.$("Apple");
			case cmGoogle:
				return $.$("Google");
			case cmMicrosoft:
				return $.$("Microsoft");
			case cmIBM:
				return $.$("IBM");
			case cmFacebook:
				return $.$("Facebook");
			case cmIntel:
				return $.$("Intel");
			case cmTwitter:
				return $.$("Twitter");				
		}
		// Every constant has a case here, in Color and in Price, so the trailing returns are never
		// reached.
		return $.$("Ошибка");
	}  
	
	public int Color() {
		switch (this) {
			case cmApple:
				return Color.rgb(168, 177, 189);
			case cmGoogle:
				return Color.rgb(81, 140, 252);
			case cmMicrosoft:
				return Color.rgb(247, 92, 3);
			case cmIBM:
				return Color.rgb(252, 252, 252);
			case cmFacebook:
				return Color.rgb(61, 95, 165);
			case cmIntel:
				return Color.rgb(119, 185, 1);
			case cmTwitter:
				return Color.rgb(0, 153, 153);
		}
		return Color.rgb(0, 0, 0);
	}
	
	@Override
	public String FullName(double dollar_rate) {
		// Leaves out the price, unlike CPU.FullName.
		return Name();
	}   

	@Override
	public double Price() {
		switch (this) {
			case cmApple:
				return 474570000000.0;
			case cmGoogle:
				return 392450000000.0;
			case cmMicrosoft:
				return 307680000000.0;
			case cmIBM:
				return 195000000000.0;
			case cmFacebook:
				return 165250000000.0;
			case cmIntel:
				return 121840000000.0;
			case cmTwitter:
				return 36120000000.0;				
		}
		return 1000.0;
	}  
	
	@Override	
	public String PriceFmt(double dollar_rate) {
		return AppUtils.PriceFmtDollar(Price());
	}	
	
	@Override	
	public int UpgradeTime() {
		return 0;
	}
	
	@Override
	public int CountExperience() {
		return 0;
	}
}
