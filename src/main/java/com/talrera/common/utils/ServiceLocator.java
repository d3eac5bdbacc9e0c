package com.talrera.common.utils;

import com.talrera.common.utils.tools.Singletons;

/**
 * Hands out the one shared instance of a logic or helper class, made with its no-argument
 * constructor on first use.
 */
public class ServiceLocator {

    public static <T> T get(Class<T> type) {
        return Singletons.getInstance(type);
    }
}
