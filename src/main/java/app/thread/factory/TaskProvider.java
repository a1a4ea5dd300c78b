/*
 * Lets a caller read the running tasks of a pool without knowing its type.
 */
package app.thread.factory;

import java.util.List;

import app.task.priority.TaskInfo;

/**
 * A pool that can list the tasks it is running right now.
 */
public interface TaskProvider {

    List<TaskInfo> getTasks();
}
