/*
 * Wraps a single task-status object with three completion flags (daily tasks, newcomer tasks,
 * sign-in), read and written through plain getters and setters; each flag is false until set.
 */
package com.quasanex.app.huov7.task.model;

public class TaskStatusResultBean {
    private TaskStatusBean task;

    public TaskStatusBean getTask() {
        return task;
    }

    public void setTask(TaskStatusBean task) {
        this.task = task;
    }

    /**
     * A non-static inner class, so creating one directly needs an enclosing TaskStatusResultBean
     * instance; task stays null until setTask is called.
     */
    public class TaskStatusBean {
        private boolean dayTask_completed;
        private boolean newTask_completed;
        private boolean sign_completed;

        public boolean getDayTask_completed() {
            return dayTask_completed;
        }

        public boolean getNewTask_completed() {
            return newTask_completed;
        }

        public boolean getSign_completed() {
            return sign_completed;
        }

        public void setDayTask_completed(boolean dayTask_completed) {
            this.dayTask_completed = dayTask_completed;
        }

        public void setNewTask_completed(boolean newTask_completed) {
            this.newTask_completed = newTask_completed;
        }

        public void setSign_completed(boolean sign_completed) {
            this.sign_completed = sign_completed;
        }
    }

}
