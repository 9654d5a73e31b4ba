/*
 * Lets callers start any request task in the same way, through execute.
 */
package com.garrilin.streannott.background.retrofit.tasks;

/**
 * A single request that is built in its constructor and sent by execute. The result goes to the
 * listener the task was given.
 */
public interface RetrofitTask {
    void execute();
}
