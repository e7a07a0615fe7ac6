/*
 * Holds one achievement task as plain fields with a getter and setter each, plus a nested
 * CompletedProgress with counts and flags for that task's progress. Nothing here derives one field
 * from another: is_completed, is_took and the counts are stored exactly as set, and unset ints
 * read as 0 while unset strings and objects read as null. task_code and task_pcode are the same
 * pair of codes that ClaimScoreRequestBean carries.
 */
package com.quasanex.app.huov7.task.model;

public class AchievementTaskBean {

    /**
     * Null until set, so callers reading its counts must check it first.
     */
    private CompletedProgress completed_progress;
    private String description;
    private int is_all_completed;  // 是否全部 (大类 下面的任务都完成)全部完成了 1=是 0=否
    private String remark;
    private String rule;
    private int score;  // 数量
    /**
     * sort is stored as given; nothing in this class orders tasks by it.
     */
    private int sort;
    private String task_code;
    private String task_pcode;

    public CompletedProgress getCompleted_progress() {
        return completed_progress;
    }

    public String getDescription() {
        return description;
    }

    public int getIs_all_completed() {
        return is_all_completed;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_all_completed(int is_all_completed) {
        this.is_all_completed = is_all_completed;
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
     * Progress of a single task, kept as raw numbers. For example, completed 2 and completedNeeded
     * 5 would leave 3 to go, but nothing here computes that gap, keeps completed at or below
     * completedNeeded, or ties is_completed to the counts.
     */
    public static class CompletedProgress {

        private int completed;
        private int completedNeeded;
        private int is_completed;
        private int is_took;// 1=已经领取

        public int getCompleted() {
            return completed;
        }

        public int getCompletedNeeded() {
            return completedNeeded;
        }

        public int getIs_completed() {
            return is_completed;
        }

        public int getIs_took() {
            return is_took;
        }

        public void setCompleted(int completed) {
            this.completed = completed;
        }

        public void setCompletedNeeded(int completedNeeded) {
            this.completedNeeded = completedNeeded;
        }

        public void setIs_completed(int is_completed) {
            this.is_completed = is_completed;
        }

        public void setIs_took(int is_took) {
            this.is_took = is_took;
        }
    }
}
