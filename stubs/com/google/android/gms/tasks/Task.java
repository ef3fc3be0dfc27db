/*
 * Stand-in for Google sign-in's tasks (com.google.android.gms), a sign-in service that is not
 * rebuilt. A task here is already finished: it holds a result or the exception that failed it.
 */
package com.google.android.gms.tasks;

public class Task<T> {
    private final T mResult;
    private final Exception mException;

    public Task(T result, Exception exception) {
        this.mResult = result;
        this.mException = exception;
    }

    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(mException))
            throw exceptionType.cast(mException);
        if (mException != null)
            throw new RuntimeException(mException);
        return mResult;
    }
}
