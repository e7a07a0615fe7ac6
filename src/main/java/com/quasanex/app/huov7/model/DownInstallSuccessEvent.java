/*
 * Wraps the installed task's model in a public field that subscribers read directly; the
 * constructor stores it as given, null included.
 */
package com.quasanex.app.huov7.model;

import com.quasanex.app.huov7.down.TasksManagerModel;

/**
 * Posted when a downloaded game was installed, so the download lists drop its task.
 */
public class DownInstallSuccessEvent {

    public TasksManagerModel tasksManagerModel;

    public DownInstallSuccessEvent(TasksManagerModel tasksManagerModel) {
        this.tasksManagerModel = tasksManagerModel;
    }
}
