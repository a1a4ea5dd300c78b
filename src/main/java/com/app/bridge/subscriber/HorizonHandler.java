/*
 * Dispatches a bridge call by reflection. It looks on the target's class for a public method with
 * the call's name that takes one ArgModel, invokes it and returns its result.
 */
package com.app.bridge.subscriber;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.horizon.model.ArgModel;
import kotlin.jvm.functions.Function1;

/**
 * Handler that runs the target instance's method of the same name as the call, taking the
 * ArgModel; asynchronous methods answer through the call's callback and return nothing.
 */
public final class HorizonHandler implements Function1<ArgModel, Object> {
    @Override
    public Object invoke(ArgModel argModel) {
        Object target = argModel.getTarget();
        try {
            Method method = target.getClass().getMethod(argModel.getMethod(), ArgModel.class);
            return method.invoke(target, argModel);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Unwraps the reflection wrapper so the method's own runtime exception reaches the
            // caller unchanged; checked exceptions and errors are wrapped in an
            // IllegalStateException.
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException("no bridge method " + argModel.getMethod(), e);
        }
    }
}
