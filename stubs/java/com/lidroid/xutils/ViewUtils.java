// Stand-in for xUtils 2 (com.lidroid.xutils) ViewUtils: binds @ViewInject fields and @OnClick
// methods of an Activity (its class and superclasses) to the views of its content.
package com.lidroid.xutils;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

    public static void inject(Activity activity) {
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    field.setAccessible(true);
                    try {
                        field.set(activity, activity.findViewById(inject.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            for (Method method : c.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick != null) {
                    method.setAccessible(true);
                    for (int id : onClick.value()) {
                        View view = activity.findViewById(id);
                        if (view != null) {
                            view.setOnClickListener(new MethodClickListener(activity, method));
                        }
                    }
                }
            }
        }
    }

    static class MethodClickListener implements View.OnClickListener {
        private final Object target;
        private final Method method;

        MethodClickListener(Object target, Method method) {
            this.target = target;
            this.method = method;
        }

        @Override
        public void onClick(View v) {
            try {
                if (method.getParameterTypes().length == 0) {
                    method.invoke(target);
                } else {
                    method.invoke(target, v);
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                // checked exceptions of a click handler are logged, not rethrown
                Log.e("ViewUtils", method.getName() + " failed", cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
