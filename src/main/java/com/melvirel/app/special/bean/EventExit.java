/*
 * Immutable holder of one boolean exit, fixed at construction.
 */
package com.melvirel.app.special.bean;

public class EventExit {

    private boolean exit;

    public EventExit(boolean exit) {
        this.exit = exit;
    }

    public boolean isExit() {
        return exit;
    }
}
