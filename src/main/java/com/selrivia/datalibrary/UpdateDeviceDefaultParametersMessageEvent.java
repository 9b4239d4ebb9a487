/*
 * Event carrying one boolean about updating device default parameters. Despite their names,
 * getTime and setTime read and write that boolean.
 */
package com.selrivia.datalibrary;

public class UpdateDeviceDefaultParametersMessageEvent {

    private boolean update;

    public UpdateDeviceDefaultParametersMessageEvent(boolean update) {
        this.update = update;
    }


    public boolean getTime() {
        return update;
    }

    public void setTime(boolean update) {
        this.update = update;
    }
}
