package com.talrera.common.module.event;

/**
 * Common type of the events posted on the EventBus, so one onEvent method can take them all.
 */
public class BaseEvent {
}
