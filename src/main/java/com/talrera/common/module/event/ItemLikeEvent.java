package com.talrera.common.module.event;

/**
 * Tells a list that the item at position was liked.
 */
public class ItemLikeEvent extends BaseEvent {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
