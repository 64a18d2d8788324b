/*
 * Contract for one row in the display list: its layout, texts, image, progress bar, the screen it
 * opens and the ControlItem behind it.
 */
package com.ralneria.simulatoritfull;

public interface Displayed {
	int getLayoutId();
	public String getCaption();
	int getImageId();
	public String getDetail();
	ProgressBarOptions getProgressBar();
	Class<?> getFrmClass();
	ControlItem getControlItem();
}
