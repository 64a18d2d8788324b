/*
 * Maps a progress bar colour to its drawable; anything but red or green gets yellow.
 */
package com.ralneria.simulatoritfull;

enum PbColor
{
	clRed,
	clGreen,
	clYellow;
	
	int ResId()
	{
		switch (this)
		{
			case clRed:
				return R.drawable.progressbar_red;
			case clGreen:
				return R.drawable.progressbar_green;
				default:
					return R.drawable.progressbar_yellow;
		}
	}
}
