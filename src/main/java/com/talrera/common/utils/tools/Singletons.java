/*
 * Keeps one lazily created object per requested class in a shared concurrent map, built either by
 * a factory or by the implementation class's no-argument constructor.
 */
package com.talrera.common.utils.tools;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Singletons {
    private static Map<Object, Object> instances = new ConcurrentHashMap<>(32);

    public static <T> T getInstance(Class<T> typeClazz) {
        return getOrCreate(typeClazz, typeClazz, null);
    }

    public static <T> T getOrCreate(Class<T> typeClazz, Class<? extends T> implClazz, Factory<T> factory) {
        Object instance = instances.get(typeClazz);
        if (instance == null) {
            // Double-checked: the code locks on the class object and re-reads the map, so two
            // threads racing on the same type create only one instance.
            synchronized (typeClazz) {
                instance = instances.get(typeClazz);
                if (instance == null) {
                    try {
                        instance = factory != null ? factory.create() : implClazz.newInstance();
                        instances.put(typeClazz, instance);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Singlton", e.toString());
                        // A failing constructor, or a factory returning null (which
                        // ConcurrentHashMap rejects), surfaces as IllegalStateException.
                        throw new IllegalStateException("Cannot create instance of " + typeClazz.getName(), e);
                    }
                }
            }
        }
        return (T) instance;
    }

    private interface Factory<T> {
        T create();
    }
}
