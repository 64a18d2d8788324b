/*
 * A display-only entry for the stock exchange with a caption, a detail line and an icon. It has no
 * control item or progress bar, so selecting it simply opens the frmGraph screen.
 */
package com.ralneria.simulatoritfull;

import java.io.Serializable;

public class Exchange implements Displayed, Serializable {

    private static final long serialVersionUID = 7464609889756393973L;

    @Override
    public String getCaption() {
        return $.$("Фондовая биржа");
    }

    @Override
    public String getDetail() {
        return $.$("Капитализация корпораций");
    }

    @Override
    public ControlItem getControlItem() {
        return null;
    }

    @Override
    public ProgressBarOptions getProgressBar() {
        return null;
    }

    @Override
    public Class<?> getFrmClass() {
        return frmGraph.class;
    }

    @Override
    public int getImageId() {
        return R.drawable.chart;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_disp_std;
    }
}
