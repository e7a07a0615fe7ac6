/*
 * Mutable WheelData holding a display label and a separate value, both set after construction.
 * setHint accepts a string and stores nothing.
 */
package com.welvivex.views.wheelview.model;

public class TimeWheelData implements WheelData {
    private String label;
    private String value;

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void setValue(String value){this.value=value;}
    public void setLabel(String label){this.label=label;}
    public void setHint(String s){}

}
