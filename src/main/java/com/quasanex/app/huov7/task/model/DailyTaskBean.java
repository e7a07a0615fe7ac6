/*
 * Holds one daily task as plain fields with getters and setters, plus a nested CompletedProgress
 * holding only two counts. Unlike the achievement bean, the completed and taken flags sit on the
 * task itself rather than in the progress object. Values are stored as set: unset ints read 0,
 * while unset strings and the progress object read null.
 */
package com.quasanex.app.huov7.task.model;

public class DailyTaskBean {

    /**
     * Null until set; check it before reading the counts.
     */
    private CompletedProgress completed_progress;
    /**
     * Kept apart from the counts: setting completed equal to completedNeeded does not change this
     * flag.
     */
    private int is_completed;
    private int is_took;
    private String remark;
    private String rule;
    private int score;
    private int sort;
    private String task_code;
    private String task_pcode;

    public CompletedProgress getCompleted_progress() {
        return completed_progress;
    }

    public int getIs_completed() {
        return is_completed;
    }

    public int getIs_took() {
        return is_took;
    }

    public String getRemark() {
        return remark;
    }

    public String getRule() {
        return rule;
    }

    public int getScore() {
        return score;
    }

    public int getSort() {
        return sort;
    }

    public String getTask_code() {
        return task_code;
    }

    public String getTask_pcode() {
        return task_pcode;
    }

    public void setCompleted_progress(CompletedProgress completed_progress) {
        this.completed_progress = completed_progress;
    }

    public void setIs_completed(int is_completed) {
        this.is_completed = is_completed;
    }

    public void setIs_took(int is_took) {
        this.is_took = is_took;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTask_code(String task_code) {
        this.task_code = task_code;
    }

    public void setTask_pcode(String task_pcode) {
        this.task_pcode = task_pcode;
    }

    /**
     * Two counts only, for example completed 1 and completedNeeded 3; no check keeps completed
     * within completedNeeded.
     */
    public static class CompletedProgress {

        private int completed;
        private int completedNeeded;

        public int getCompleted() {
            return completed;
        }

        public int getCompletedNeeded() {
            return completedNeeded;
        }

        public void setCompleted(int completed) {
            this.completed = completed;
        }

        public void setCompletedNeeded(int completedNeeded) {
            this.completedNeeded = completedNeeded;
        }
    }
}
