package com.garretro.touchui.event;

/**
 * Posted on EventBus when a panel opens (true) or closes (false); the service animates the
 * floating button on it.
 */
public class CenterStateEvent {

    private final boolean open;

    public CenterStateEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
